// Stand-in for Firebase Database's URL parser (not served here).
package m6;

import java.net.URI;

public final class i_2 {
    public static e_2 d(String url) {
        URI uri = URI.create(url);
        return new e_2(new j6.RepoInfo(uri.getScheme(), uri.getRawAuthority()), new j6.i_2(uri.getRawPath()));
    }
}
