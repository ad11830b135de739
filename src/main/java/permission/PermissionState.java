/*
 * Decides whether the gallery pager may refresh at once or must ask first. When it asks, it parks
 * the position in a static callback so the permission result with code 2 can run the refresh
 * later.
 */
package permission;

import androidx.core.app.ActivityCompat;

import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;

import app.ui.click.WeakIntCallback;
import app.ui.click.WeakStringCallback;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

// Storage permission of the gallery pager and the actions waiting for its result.
public final class PermissionState {
    public static final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    // Delete waiting for request code 1.
    public static WeakStringCallback stringCallback;
    // Refresh waiting for request code 2.
    public static WeakIntCallback intCallback;

    public static void requestStoragePermission(GalleryImageActivity activity, int position) {
        // copyOf(permissions, 1) keeps only the first entry, so the read permission alone decides
        // between refreshing now and asking.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, 1))) {
            activity.refreshImages(position);
        } else {
            // Replaces any earlier waiting refresh; in GalleryTest, granting code 2 makes the
            // pager open at this stored position.
            intCallback = new WeakIntCallback(activity, position);
            ActivityCompat.requestPermissions(activity, permissions, 2);
        }
    }
}
