// Stand-in for UMP's internal form loader entry (not served here): zza(context).zzb().zza(...) loads the consent form.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class zzc {
    private final ConsentInformation consentInformation;

    private zzc(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public static zzc zza(Context context) {
        return new zzc(UserMessagingPlatform.getConsentInformation(context));
    }

    public zzc zzb() {
        return this;
    }

    // Loading never fails here, so the failure listener is not called.
    public void zza(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        successListener.onConsentFormLoadSuccess(new ConsentForm(consentInformation));
    }
}
