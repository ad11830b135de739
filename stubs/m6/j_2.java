// Stand-in for Firebase Database's path validation (not served here).
package m6;

public final class j_2 {
    /** Throws for a root path holding a character Firebase forbids in keys: . # $ [ ] */
    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new e6.d_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
