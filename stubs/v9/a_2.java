// Stand-in for Kotlin's Function0 under its minified name: a kotlin.jvm.functions.Function0.
package v9;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R d();

    @Override
    default R invoke() {
        return d();
    }
}
