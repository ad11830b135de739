// Stand-in for Kotlin's Lambda base under its minified name: hands on to kotlin.jvm.internal.Lambda.
package w9;

import kotlin.jvm.internal.Lambda;

public abstract class h_2<R> extends Lambda<R> {
    public h_2(int arity) {
        super(arity);
    }
}
