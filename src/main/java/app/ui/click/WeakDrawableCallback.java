/*
 * Holds a pending share of a named drawable while referring to the image activity only weakly, so
 * the activity can be collected meanwhile; deliver shares only if the activity still exists.
 */
package app.ui.click;

import android.graphics.drawable.Drawable;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakDrawableCallback {
    public final WeakReference<ImageActivity> activityRef;
    public final Drawable drawable;
    public final String fileName;

    public WeakDrawableCallback(ImageActivity target, String fileName, Drawable drawable) {
        // The file name and drawable must be non-null, but the activity may be null, in which case
        // deliver does nothing.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.fileName = fileName;
        this.drawable = drawable;
        this.activityRef = new WeakReference<>(target);
    }

    public final void deliver() {
        ImageActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.shareImage(this.fileName, this.drawable);
        }
    }
}
