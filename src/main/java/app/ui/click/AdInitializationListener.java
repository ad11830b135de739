/*
 * When the ads SDK reports that initialization is complete, this creates a banner ad view for the
 * held main activity, attaches it to the activity's web layout and requests an ad. Nothing is
 * built before that callback, so the banner can only appear after initialization has finished.
 */
package app.ui.click;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.raldabex.architecturedesign.R;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdInitializationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainActivity activity = this.activity;
        int defaultState = MainActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseAdView adView = new AdView(activity);
        // Size and unit id are both set before loadAd, because the ad view needs them in place
        // before it can request an ad.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.goog_banner_3));
        activity.getBinding().webLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
