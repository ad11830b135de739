/*
 * On click, this takes the image at the gallery pager's current page and, if the first required
 * permission is granted, passes its source string to the activity's delete method. Without that
 * permission, a weak callback is parked in a shared static slot and permissions are requested with
 * code 1. Nothing happens if the view model has no image list or the page has no entry.
 */
package app.ui.click;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;

import adapter.ImageUrls;
import permission.PermissionState;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class SaveImageClickListener implements View.OnClickListener {
    public final GalleryImageActivity activity;

    public SaveImageClickListener(GalleryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        GalleryImageActivity activity = this.activity;
        int defaultState = GalleryImageActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getViewModel().imageUrls != null) {
            int position = activity.getBinding().viewPager.getCurrentItem();
            String src;
            try {
                // The source is read from the static URL list rather than the view model, so a
                // page index past its end is caught and treated as no image.
                src = ImageUrls.urls.get(position);
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
                src = null;
            }
            if (src != null) {
                String[] permissions = PermissionState.permissions;
                if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, 1))) {
                    activity.deleteImage(src);
                } else {
                    // run the action once the permission result arrives
                    PermissionState.stringCallback = new WeakStringCallback(activity, src);
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }
            }
        }
    }
}
