// Stand-in for ActivityCompat under its minified name: hands on to androidx.core.app.ActivityCompat.
package a0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class a_2 {
    private a_2() {
    }

    public static void e(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean f(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
