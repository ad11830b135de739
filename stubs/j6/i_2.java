// Stand-in for Firebase Database's Path (not served here): slash-separated keys, "/" for the root.
package j6;

public final class i_2 {
    private final String path;

    public i_2(String path) {
        this.path = String.join("/", java.util.Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toList());
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
