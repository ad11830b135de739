// Stand-in for Firebase Performance's log wrapper under its minified name (not served here): the singleton.
package l7;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 e() {
        return INSTANCE;
    }
}
