/*
 * Static slots shared by every viewer instance; each holds at most one waiting callback, so
 * storing another one replaces it. Both arrays hold the same two permissions in the same order.
 */
package imagepermissions;

import app.ui.click.WeakDrawableCallback;
import app.ui.click.WeakUrlCallback;

/**
 * The viewer's permission requests (codes 3 and 4) and the one pending callback of each.
 */
public final class PermissionRequests {
    public static final String[] urlPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] sharePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static WeakUrlCallback pendingUrlCallback;
    public static WeakDrawableCallback pendingShareCallback;
}
