// Stand-in for PermissionsDispatcher's PermissionUtils under its minified name: hands on to it.
package pa;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean b(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
