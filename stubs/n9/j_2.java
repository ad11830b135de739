// Stand-in for kotlin.Unit under its minified name: hands on to kotlin.Unit.INSTANCE.
package n9;

import kotlin.Unit;

public final class j_2 {
    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}
