package testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** A loopback HTTP server standing in for the database host; a missing node answers "null". */
public final class JsonServer {
    private interface Body {
        byte[] at(String path) throws IOException;
    }

    private HttpServer server;

    /** Serves json by request path, e.g. "/homes.json"; returns the base URL (a free port). */
    public String start(Map<String, String> json) throws IOException {
        return start(0, path -> json.getOrDefault(path, "null").getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the files of folder (the node a/b is a/b.json) on port; returns the base URL. */
    public String serve(Path folder, int port) throws IOException {
        return start(port, path -> {
            Path file = folder.resolve(path.substring(1));
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : "null".getBytes(StandardCharsets.UTF_8);
        });
    }

    private String start(int port, Body body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.at(exchange.getRequestURI().getPath());
            // An empty body would give a length of 0, which HttpServer takes as chunked encoding,
            // and then nothing is written.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The port is read back from the bound address because port 0 is only resolved when the
        // server binds.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
