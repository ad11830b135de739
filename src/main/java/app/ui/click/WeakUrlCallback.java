/*
 * Keeps a URL and a weak reference to the image activity so a pending open can run later; deliver
 * opens the URL only if the activity is still reachable.
 */
package app.ui.click;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;

import java.lang.ref.WeakReference;

public final class WeakUrlCallback {
    public final WeakReference<ImageActivity> activityRef;
    public final String url;

    public WeakUrlCallback(ImageActivity target, String url) {
        this.url = url;
        this.activityRef = new WeakReference<>(target);
    }

    public final void deliver() {
        ImageActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.openUrl(this.url);
        }
    }
}
