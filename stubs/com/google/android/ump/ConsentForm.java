// Stand-in for UMP's ConsentForm (not served here): showing it marks the ConsentInformation and dismisses at once.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    private final ConsentInformation consentInformation;

    public ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No form appears, unlike UMP, where the user dismisses it.
        consentInformation.formShown = true;
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
