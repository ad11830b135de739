/*
 * Opens a URL from the image activity once permissions allow it. If the first required permission
 * is already granted, the URL opens at once; otherwise a weak callback holding the activity and
 * URL is stored in a shared static slot, replacing any earlier one, and permissions are requested
 * with code 3, leaving the open for later delivery.
 */
package app.ui.click;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;

import imagepermissions.PermissionRequests;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final String url;

    public OpenUrlClickListener(ImageActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View p0) {
        ImageActivity activity = this.activity;
        String url = this.url;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        String[] permissions = PermissionRequests.urlPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, 1))) {
            activity.openUrl(url);
        } else {
            PermissionRequests.pendingUrlCallback = new WeakUrlCallback(activity, url);
            ActivityCompat.requestPermissions(activity, permissions, 3);
        }
    }
}
