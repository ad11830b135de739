/*
 * One click handler class is shared by two screens: the mode picks which activity type the stored
 * target is cast to, and that activity is then finished. The clicked view is ignored, and the mode
 * and target are fixed at construction.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.raldabex.architecturedesign.ui.activity.GalleryActivity;
import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;

import dagger.android.support.DaggerAppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    // 0 closes the gallery, any other value closes the gallery image screen
    public final int mode;
    public final DaggerAppCompatActivity target;

    public FinishClickListener(DaggerAppCompatActivity value, int mode) {
        this.mode = mode;
        this.target = value;
    }

    @Override
    public final void onClick(View p0) {
        // The target must match the mode: for example, mode 0 with a gallery image activity fails
        // the cast and throws ClassCastException.
        switch (mode) {
            case 0:
                Activity galleryActivity = (GalleryActivity) target;
                int defaultState = GalleryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                galleryActivity.finish();
                return;
            default:
                Activity galleryImageActivity = (GalleryImageActivity) target;
                int defaultState2 = GalleryImageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galleryImageActivity, "this$0");
                galleryImageActivity.finish();
                return;
        }
    }
}
