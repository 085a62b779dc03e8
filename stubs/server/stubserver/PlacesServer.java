// Stand-in for the Google Places web service (nearbysearch, details, photo), answering from a local data file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class PlacesServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int MAX = 1600;
    private static final String DENIED = "{\"status\":\"REQUEST_DENIED\",\"results\":[]}";

    private final String apiKey;
    private final List<JsonObject> places = new ArrayList<>();
    private final Set<String> photoRefs = new HashSet<>();
    private HttpServer server;
    private ExecutorService pool;

    public PlacesServer(String apiKey, Path dataFile) throws IOException {
        this.apiKey = apiKey;
        JsonObject root = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            places.add(p);
            if (p.has("photos")) for (JsonElement ph : p.getAsJsonArray("photos")) photoRefs.add(str(ph.getAsJsonObject(), "ref"));
            if (p.has("reviews")) for (JsonElement r : p.getAsJsonArray("reviews")) photoRefs.add(str(r.getAsJsonObject(), "photo"));
        }
    }

    public PlacesServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = daemonPool();
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/maps/api/place/"; }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod()) || !path.startsWith("/maps/api/place/")) { send(ex, 404, "text/plain", bytes("not found")); return; }
            String op = path.substring("/maps/api/place/".length());
            if (op.startsWith("icon/") && op.endsWith(".png")) { send(ex, 200, "image/png", png(op, 32, 32)); return; }
            boolean known = op.equals("nearbysearch/json") || op.equals("details/json") || op.equals("photo");
            if (!known) { send(ex, 404, "text/plain", bytes("not found")); return; }
            if (!apiKey.equals(q.get("key"))) { send(ex, op.equals("photo") ? 403 : 200, "application/json; charset=UTF-8", bytes(DENIED)); return; }
            if (op.equals("photo")) photo(ex, q);
            else json(ex, op.equals("details/json") ? details(q) : nearby(q));
        }
    }

    private JsonObject nearby(Map<String, String> q) {
        double lat, lng, radius = -1;
        try {
            String[] ll = q.getOrDefault("location", "").split(",");
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
            if (ll.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException();
            // rankby=distance is accepted here without keyword, name or type, and any radius sent
            // with it is ignored, while the Places service answers INVALID_REQUEST to both.
            boolean byDistance = "distance".equals(q.get("rankby"));
            // Any non-negative radius is accepted here with no upper limit, while the Places
            // service allows at most 50 000 metres.
            if (!byDistance) radius = Double.parseDouble(q.get("radius"));
            if (!byDistance && radius < 0) throw new NumberFormatException();
        } catch (RuntimeException e) {
            return status("INVALID_REQUEST");
        }
        // Only keyword is read, and type, name and pagetoken are ignored here, though the Places
        // service uses them.
        String kw = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT).replace(" ", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : places) {
            if (!matches(p, kw)) continue;
            if (radius >= 0 && distance(lat, lng, p) > radius) continue;
            hits.add(p);
        }
        // With a radius, hits keep the data file's order, while the Places service ranks them by
        // prominence.
        if (radius < 0) hits.sort(Comparator.comparingDouble(p -> distance(lat, lng, p)));
        if (hits.isEmpty()) return status("ZERO_RESULTS");
        JsonArray results = new JsonArray();
        // At most 20 results and never a next_page_token, while the Places service can page on to
        // further results.
        for (JsonObject p : hits.subList(0, Math.min(20, hits.size()))) {
            JsonObject r = summary(p);
            r.addProperty("vicinity", str(p, "vicinity"));
            if (p.has("open_now")) r.add("opening_hours", hours(p, false));
            results.add(r);
        }
        JsonObject out = status("OK");
        out.add("html_attributions", new JsonArray());
        out.add("results", results);
        return out;
    }

    private JsonObject details(Map<String, String> q) {
        // A request with no place id gets NOT_FOUND here, while the Places service answers
        // INVALID_REQUEST when the id is missing.
        String id = q.getOrDefault("placeid", q.get("place_id"));
        JsonObject p = places.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
        if (p == null) return GSON.fromJson("{\"status\":\"NOT_FOUND\"}", JsonObject.class);
        JsonObject r = summary(p);
        r.addProperty("formatted_address", str(p, "address"));
        copy(p, "phone", r, "formatted_phone_number");
        copy(p, "intl_phone", r, "international_phone_number");
        copy(p, "website", r, "website");
        if (p.has("open_now") || p.has("periods")) r.add("opening_hours", hours(p, true));
        // Every review in the data file is returned, while the Places service returns at most
        // five.
        if (p.has("reviews")) {
            JsonArray reviews = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("reviews")) {
                JsonObject s = e.getAsJsonObject(), v = new JsonObject();
                copy(s, "author", v, "author_name");
                copy(s, "rating", v, "rating");
                copy(s, "ago", v, "relative_time_description");
                copy(s, "text", v, "text");
                v.addProperty("time", s.get("time").getAsLong());
                if (s.has("photo")) v.addProperty("profile_photo_url", baseUrl() + "photo?maxwidth=64&maxheight=64&photoreference=" + str(s, "photo") + "&key=" + apiKey);
                reviews.add(v);
            }
            r.add("reviews", reviews);
        }
        JsonObject out = new JsonObject();
        out.add("html_attributions", new JsonArray());
        out.add("result", r);
        out.addProperty("status", "OK");
        return out;
    }

    private void photo(HttpExchange ex, Map<String, String> q) throws IOException {
        String ref = q.get("photoreference");
        if (ref == null || !photoRefs.contains(ref)) { send(ex, 404, "text/plain", bytes("unknown photo")); return; }
        int maxW = intParam(q, "maxwidth"), maxH = intParam(q, "maxheight");
        // A request with no size at all is still served here, while the Places service rejects a
        // photo request that gives neither maxwidth nor maxheight.
        if (maxW == 0 && maxH == 0) maxW = maxH = 200;   // neither given: 200 x 200 at most
        else if (maxW == 0) maxW = MAX;                  // only one given: the other side is not limited
        else if (maxH == 0) maxH = MAX;
        int ow = MAX, oh = MAX;                          // original size from the data file (reviewer photos: square)
        for (JsonObject p : places)
            if (p.has("photos")) for (JsonElement e : p.getAsJsonArray("photos")) {
                JsonObject ph = e.getAsJsonObject();
                if (ref.equals(str(ph, "ref"))) { ow = ph.get("width").getAsInt(); oh = ph.get("height").getAsInt(); }
            }
        double scale = Math.min(1.0, Math.min(maxW / (double) ow, maxH / (double) oh));
        int w = Math.max(1, (int) Math.round(ow * scale)), h = Math.max(1, (int) Math.round(oh * scale));
        // The image is sent directly with status 200, while the Places photo service answers with
        // a redirect to the image.
        send(ex, 200, "image/png", png(ref, w, h));
    }

    // ---- helpers ----

    private JsonObject summary(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("place_id", str(p, "id"));
        r.addProperty("name", str(p, "name"));
        r.addProperty("reference", str(p, "id"));
        String type = p.getAsJsonArray("types").get(0).getAsString();
        r.addProperty("icon", baseUrl() + "icon/" + type + ".png");
        JsonObject loc = new JsonObject(), geo = new JsonObject();
        loc.add("lat", p.get("lat"));
        loc.add("lng", p.get("lng"));
        geo.add("location", loc);
        r.add("geometry", geo);
        copy(p, "rating", r, "rating");
        r.add("types", p.get("types"));
        if (p.has("photos")) {
            JsonArray photos = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("photos")) {
                JsonObject s = e.getAsJsonObject(), ph = new JsonObject();
                ph.addProperty("photo_reference", str(s, "ref"));
                ph.add("width", s.get("width"));
                ph.add("height", s.get("height"));
                ph.add("html_attributions", new JsonArray());
                photos.add(ph);
            }
            r.add("photos", photos);
        }
        return r;
    }

    private static JsonObject hours(JsonObject p, boolean full) {
        JsonObject h = new JsonObject();
        copy(p, "open_now", h, "open_now");
        if (full) {
            copy(p, "weekday_text", h, "weekday_text");
            copy(p, "periods", h, "periods");
        }
        return h;
    }

    private static boolean matches(JsonObject p, String kw) {
        // A place matches only if the lower-cased keyword with spaces removed equals one of its
        // keywords or lies in its name, while the Places service matches against far more indexed
        // content, such as address and reviews.
        if (kw.isEmpty()) return true;
        for (JsonElement k : p.getAsJsonArray("keywords"))
            if (k.getAsString().toLowerCase(Locale.ROOT).replace(" ", "").equals(kw)) return true;
        return str(p, "name").toLowerCase(Locale.ROOT).replace(" ", "").contains(kw);
    }

    /** Haversine distance in metres. */
    static double distance(double lat, double lng, JsonObject p) {
        double r = 6371000, la1 = Math.toRadians(lat), la2 = Math.toRadians(p.get("lat").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(p.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static int intParam(Map<String, String> q, String name) {
        try {
            return Math.max(0, Math.min(MAX, Integer.parseInt(q.get(name).trim())));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject status(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("status", s);
        o.add("results", new JsonArray());
        return o;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key) && !from.get(key).isJsonNull()) to.add(as, from.get(key));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A w x h PNG of one solid colour derived from the seed's hash. */
    static byte[] png(String seed, int w, int h) throws IOException {
        int hash = seed.hashCode();
        Color c = new Color(64 + ((hash >>> 16) & 0xFF) % 192, 64 + ((hash >>> 8) & 0xFF) % 192, 64 + (hash & 0xFF) % 192);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static ExecutorService daemonPool() {
        return Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static void json(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", bytes(GSON.toJson(body)));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
