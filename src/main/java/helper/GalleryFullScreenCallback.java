/*
 * Inherits all of ImageFullScreenCallback's dismissal handling unchanged and passes its three
 * arguments straight through; only the type differs.
 */
package helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.raldabex.architecturedesign.App;

/**
 * The gallery pager's interstitial ends the same way; clearAdFlags picks the gallery's slot.
 */
public final class GalleryFullScreenCallback extends ImageFullScreenCallback {
    public GalleryFullScreenCallback(App app, Activity activity, SharedPreferences preferences) {
        super(app, activity, preferences);
    }
}
