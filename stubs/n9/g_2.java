// Stand-in for Kotlin's synchronized lazy under its minified name.
package n9;

import v9.a_2;

public final class g_2<T> {
    private a_2<T> initializer;
    private T value;

    public g_2(a_2<T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T a() {
        if (initializer != null) {
            value = initializer.d();
            initializer = null;
        }
        return value;
    }
}
