// Stand-in for Glide's ApplicationVersionSignature under its minified name: the package-to-key map.
package k3;

import java.util.concurrent.ConcurrentHashMap;

import p2.f_2;

public final class b_2 {
    public static final ConcurrentHashMap<String, f_2> a = new ConcurrentHashMap<>();

    private b_2() {
    }
}
