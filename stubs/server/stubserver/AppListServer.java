// Stand-in for the app maker's "more apps" list service (POST packagename -> list of apps with icon URLs).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;

/**
 * Runs a loopback HTTP service that answers a POST carrying packagename with the app list read at
 * construction, giving each entry an icon URL on this same server, and serves those icons as 48 by
 * 48 images from PlacesServer.png. Construct it with a JSON file whose top-level object has an
 * "apps" array, call start() before port() or baseUrl(), and call stop() when done. The
 * packagename of the last accepted POST is kept so callers can check what was sent.
 */
public class AppListServer {
    private final JsonArray apps;
    /**
     * Volatile because handlers write it on pool threads while another thread reads it.
     */
    private volatile String lastPackageName;
    private HttpServer server;
    private ExecutorService pool;

    public AppListServer(Path dataFile) throws IOException {
        apps = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("apps");
    }

    public AppListServer start() throws IOException {
        // Port 0 lets the system pick a free port, so port() must read the bound address after
        // this.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = PlacesServer.daemonPool();
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The packagename sent with the last POST, or null if none yet. */
    public String lastPackageName() { return lastPackageName; }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        // Try-with-resources closes the exchange on every path, including the early 400 return.
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if ("POST".equals(method)) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String pkg = PlacesServer.query(body.trim()).get("packagename");
                // A missing or empty packagename gets a 400 and leaves lastPackageName unchanged.
                if (pkg == null || pkg.isEmpty()) {
                    PlacesServer.send(ex, 400, "application/json; charset=UTF-8", PlacesServer.bytes("{\"error\":\"packagename missing\"}"));
                    return;
                }
                lastPackageName = pkg;
                JsonArray data = new JsonArray();
                for (JsonElement e : apps) {
                    JsonObject a = e.getAsJsonObject(), o = new JsonObject();
                    String name = a.get("PkgName").getAsString();
                    o.add("AppName", a.get("AppName"));
                    o.addProperty("PkgName", name);
                    o.addProperty("AppIcon", baseUrl() + "icon/" + name + ".png");
                    data.add(o);
                }
                JsonObject out = new JsonObject();
                out.add("data", data);
                PlacesServer.send(ex, 200, "application/json; charset=UTF-8", PlacesServer.bytes(PlacesServer.GSON.toJson(out)));
            } else if ("GET".equals(method) && path.startsWith("/icon/") && path.endsWith(".png") && path.length() > 10) {
                // For "/icon/a.png" (length 11) this takes substring(6, 7), giving "a".
                String pkg = path.substring(6, path.length() - 4);
                PlacesServer.send(ex, 200, "image/png", PlacesServer.png(pkg, 48, 48));
            } else {
                PlacesServer.send(ex, 404, "text/plain", PlacesServer.bytes("not found"));
            }
        }
    }
}
