/*
 * Supplies suppressed-exception support by checking that both throwables are non-null and then
 * adding the second to the first through the platform's Throwable method.
 */
package t9;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class a_2 extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }
}
