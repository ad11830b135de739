// Stand-in for Kotlin's bound mutable property reference under its minified name.
package w9;

public abstract class j_2 {
    public final Object b;

    public j_2(Object receiver, Class<?> owner, String name, String signature) {
        this.b = receiver;
    }

    public abstract Object get();
}
