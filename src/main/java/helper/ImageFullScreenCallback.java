/*
 * Runs when an interstitial is dismissed, in a fixed order: clear the ad flags, reset the stored
 * page count, then request a new ad with the same app, activity and preferences.
 */
package helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.raldabex.architecturedesign.App;
import com.raldabex.architecturedesign.R;

/**
 * When the viewer's interstitial is dismissed: frees its slot, restarts the page count and loads
 * the next one.
 */
public class ImageFullScreenCallback extends FullScreenContentCallback {
    public final App app;
    public final Activity activity;
    public final SharedPreferences preferences;

    public ImageFullScreenCallback(App app, Activity activity, SharedPreferences preferences) {
        this.app = app;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdLoaderKt.clearAdFlags(app, activity);
        // Preferences may be null; the count reset is then skipped, but the next ad still loads.
        if (preferences != null) {
            // apply writes in the background, so the reset does not hold up the dismissal
            // callback.
            preferences.edit().putInt(activity.getString(R.string.image_clicked), 0).apply();
        }
        InterstitialAdLoaderKt.loadInterstitialAd(app, activity, preferences);
    }
}
