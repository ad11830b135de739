// Stand-in for Kotlin's platform implementations under its minified name.
package s9;

public class a_2 {
    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
