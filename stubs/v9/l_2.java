// Stand-in for Kotlin's Function1 under its minified name: a kotlin.jvm.functions.Function1.
package v9;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R k(P p);

    @Override
    default R invoke(P p) {
        return k(p);
    }
}
