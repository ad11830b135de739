/*
 * Stores a source string and a weak reference to the gallery image activity; deliver passes the
 * string to the activity's delete method and does nothing once the activity is gone.
 */
package app.ui.click;

import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;

import java.lang.ref.WeakReference;

// Pending image action, kept without holding the activity alive
public final class WeakStringCallback {
    public final WeakReference<GalleryImageActivity> activityRef;
    public final String message;

    public WeakStringCallback(GalleryImageActivity target, String message) {
        this.message = message;
        this.activityRef = new WeakReference<>(target);
    }

    public final void deliver() {
        GalleryImageActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.deleteImage(this.message);
        }
    }
}
