// Stand-in for a string helper under its minified name: a StringBuilder holding the given text.
package android.support.v4.media;

public final class d_2 {
    private d_2() {
    }

    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
