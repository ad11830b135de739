/*
 * A stateless failure listener kept as one shared instance behind a private constructor; a failed
 * form load only logs the error's message as a warning under the "Consent" tag.
 */
package consentdefaults;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Logs a consent form that failed to load; nothing is shown then.
 */
public final class ConsentDefaultParams implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public static final ConsentDefaultParams INSTANCE = new ConsentDefaultParams();

    private ConsentDefaultParams() {
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Log.w("Consent", "Consent form load failed: " + formError.getMessage());
    }
}
