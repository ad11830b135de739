// Stand-in for Glide's ApplicationVersionSignature under its minified name: the package-to-key map.
package k3;

import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.Key;

public final class b_2 {
    public static final ConcurrentHashMap<String, Key> a = new ConcurrentHashMap<>();

    private b_2() {
    }
}
