// Stand-in for UMP's ConsentInformation (not served here): every update succeeds and asks for consent.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    /** The last request's parameters, and whether a consent form was shown since. */
    public ConsentRequestParameters parameters;
    public boolean formShown;
    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        // Always reports REQUIRED without a network call, unlike UMP, whose answer depends on
        // region and stored consent.
        this.parameters = parameters;
        consentStatus = ConsentStatus.REQUIRED;
        successListener.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int REQUIRED = 2;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
