package t9;

import w9.g_2;

public class a_2 extends s9.a_2 {
    @Override
    public final void a(Throwable cause, Throwable exception) {
        g_2.d(cause, "cause");
        g_2.d(exception, "exception");
        // Passing the same Throwable as both arguments makes addSuppressed throw
        // IllegalArgumentException.
        cause.addSuppressed(exception);
    }
}
