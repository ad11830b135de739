// Stand-in for Kotlin's Intrinsics under its minified name (null checks, lateinit access).
package w9;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
