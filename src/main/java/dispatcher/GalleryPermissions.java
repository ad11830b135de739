/*
 * A holder of one constant array; the private constructor prevents instances, and the order
 * matches PermissionState.permissions.
 */
package dispatcher;

// Storage permissions the gallery asks for on start (request code 0).
public final class GalleryPermissions {
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private GalleryPermissions() {
    }
}
