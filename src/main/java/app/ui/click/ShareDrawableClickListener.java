/*
 * Shares an image from the image activity, given its URL and loaded drawable. The share runs at
 * once when the first share permission is granted; otherwise a weak callback with the same values
 * replaces any pending share in a shared static slot, and permissions are requested with code 4.
 */
package app.ui.click;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;

import imagepermissions.PermissionRequests;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class ShareDrawableClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final Drawable drawable;
    public final String imageUrl;

    public ShareDrawableClickListener(String imageUrl, Drawable drawable, ImageActivity activity) {
        this.imageUrl = imageUrl;
        this.drawable = drawable;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        String imageUrl = this.imageUrl;
        Drawable drawable = this.drawable;
        ImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Either value may be null, for example before the image has loaded; then the click does
        // nothing, which also keeps the callback's non-null checks from throwing.
        if (imageUrl != null && drawable != null) {
            String[] permissions = PermissionRequests.sharePermissions;
            if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, 1))) {
                activity.shareImage(imageUrl, drawable);
            } else {
                PermissionRequests.pendingShareCallback = new WeakDrawableCallback(activity, imageUrl, drawable);
                ActivityCompat.requestPermissions(activity, permissions, 4);
            }
        }
    }
}
