// Stand-in for view helpers under their minified name: ViewBindings.findChildViewById and EdgeToEdge.enable.
package c6;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBindings;

public final class g0_2 {
    private g0_2() {
    }

    public static View o(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void s(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
