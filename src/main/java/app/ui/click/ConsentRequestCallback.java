/*
 * Runs after consent information has been updated successfully: it builds a dialog callback bound
 * to the main activity and hands it, with the shared default parameters, to a chain of consent SDK
 * calls started from that same activity.
 */
package app.ui.click;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

import consentdefaults.ConsentDefaultParams;
import consentdialog.ConsentDialogCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentRequestCallback implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ConsentRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity activity = this.activity;
        int defaultState = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A new dialog callback is created on every success notification and tied to this activity
        // with the value 2.
        ConsentDialogCallback dialogCallback = new ConsentDialogCallback(activity, 2);
        ConsentDefaultParams defaultParams = ConsentDefaultParams.INSTANCE;
        zzc.zza(activity).zzb().zza(dialogCallback, defaultParams);
    }
}
