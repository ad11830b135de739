// Stand-in for Firebase Database's per-app component (not served here): one FirebaseDatabase (h_2) per database host.
package e6;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    private final v5.d_2 app;
    private final Map<String, h_2> databases = new HashMap<>();

    public i_2(v5.d_2 app) {
        this.app = app;
    }

    public synchronized h_2 a(j6.RepoInfo info) {
        return databases.computeIfAbsent(info.toString(), url -> new h_2(info, app));
    }
}
