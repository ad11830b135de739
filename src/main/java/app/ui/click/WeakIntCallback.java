/*
 * Keeps a page position for a pending refresh of the gallery image activity, held through a weak
 * reference; deliver refreshes at that position only while the activity has not been collected.
 * The activity must be non-null when the callback is created.
 */
package app.ui.click;

import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakIntCallback {
    public final WeakReference<GalleryImageActivity> activityRef;
    public final int position;

    public WeakIntCallback(GalleryImageActivity target, int position) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.position = position;
        this.activityRef = new WeakReference<>(target);
    }

    public final void deliver() {
        GalleryImageActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.refreshImages(this.position);
        }
    }
}
