// Stand-in for a string helper under its minified name: appends two strings and returns the result.
package androidx.appcompat.widget;

public final class b0_2 {
    private b0_2() {
    }

    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
