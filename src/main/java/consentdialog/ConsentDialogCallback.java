/*
 * Receives the loaded consent form and shows it on the activity only when the consent status
 * matches; the show callback only logs an error and otherwise does nothing.
 */
package consentdialog;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

/**
 * Shows the loaded consent form when the activity's consent status equals requiredStatus.
 */
public final class ConsentDialogCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;
    public final int requiredStatus;

    public ConsentDialogCallback(MainActivity activity, int requiredStatus) {
        this.activity = activity;
        this.requiredStatus = requiredStatus;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The status is read when the form arrives rather than stored earlier, so any other status
        // leaves the loaded form unshown.
        if (activity.getConsentInformation().getConsentStatus() == requiredStatus) {
            consentForm.show(activity, formError -> {
                // The dismissal listener gets null when the form closed without error, so only a
                // real error is logged.
                if (formError != null) {
                    Log.w("Consent", "Consent form failed: " + formError.getMessage());
                }
            });
        }
    }
}
