/*
 * A stateless singleton, so one instance serves every consent info update; a failure only writes a
 * warning carrying the error's message.
 */
package consent

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Logs a failed consent info update; the app then goes on without a consent form.
 */
object ConsentFailureListener : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.w("Consent", "Consent info update failed: " + formError.message)
    }
}
