// Stand-in for Kotlin's Function2 under its minified name: a kotlin.jvm.functions.Function2.
package v9;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R q(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return q(p1, p2);
    }
}
