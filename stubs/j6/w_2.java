// Stand-in for Firebase Database's repo and repo manager (not served here): reads a node's JSON from <database URL>/<path>.json.
package j6;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class w_2 {
    private final RepoInfo info;

    private w_2(RepoInfo info) {
        this.info = info;
    }

    public static w_2 a(v5.d_2 config, RepoInfo info, e6.h_2 database) {
        return new w_2(info);
    }

    public String read(i_2 path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(info + path.toString() + ".json").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
