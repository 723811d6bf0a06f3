package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's backend (not the real one): an HTTP server on 127.0.0.1 that answers
 * the paths the app's Retrofit interfaces declare, computed from stubs/server/data.json and the
 * request. The port is server.port in the app's settings file src/main/assets/environment.properties.
 */
public final class StubServer {

    /** The app's settings file, on the class path as the app packages it and in the source tree. */
    static final String SETTINGS = "assets/environment.properties";
    /** Where the app's web pages (BAMEN_H5_DOMAIN in the settings) are served. */
    static final String H5_PREFIX = "h5/";

    /**
     * The running server, kept in the system properties as {HttpServer, List of received requests}:
     * test sandboxes (Robolectric) load this class once each, and all of them must share one
     * server on the one port.
     */
    private static final String RUNNING = "stubserver.running";

    private final List<String> received;

    private StubServer(List<String> received) {
        this.received = received;
    }

    /** Starts the server on 127.0.0.1, or returns the one already running. */
    @SuppressWarnings("unchecked")
    public static StubServer start() {
        Properties shared = System.getProperties();
        synchronized (shared) {
            Object[] running = (Object[]) shared.get(RUNNING);
            if (running == null) {
                List<String> received = Collections.synchronizedList(new ArrayList<>());
                Backend backend = new Backend(Store.load(dataFile()), received);
                HttpServer http;
                try {
                    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
                } catch (IOException e) {
                    throw new IllegalStateException("stub server cannot listen on 127.0.0.1:" + port()
                            + " (another stub server or test run holds the port?)", e);
                }
                http.createContext("/", backend::serve);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                running = new Object[] {http, received};
                shared.put(RUNNING, running);
            }
            return new StubServer((List<String>) running[1]);
        }
    }

    /** Stops the running server (if any); the next start() begins again from data.json. */
    public static void stop() {
        Properties shared = System.getProperties();
        synchronized (shared) {
            Object[] running = (Object[]) shared.remove(RUNNING);
            if (running != null) ((HttpServer) running[0]).stop(0);
        }
    }

    /** The port from the settings file (key server.port). */
    public static int port() {
        return Integer.parseInt(settings().getProperty("server.port").trim());
    }

    /** "VERB path?query" of every request served since start, oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on http://127.0.0.1:" + port() + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private static Properties settings() {
        Properties p = new Properties();
        try (InputStream in = open(SETTINGS, Paths.get("src", "main", SETTINGS))) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SETTINGS, e);
        }
        return p;
    }

    private static Path dataFile() {
        String given = System.getProperty("stubserver.data");
        return given != null ? Paths.get(given) : Paths.get("stubs", "server", "data.json");
    }

    private static InputStream open(String resource, Path file) throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(resource);
        return in != null ? in : Files.newInputStream(file);
    }

    /** What answers the requests: the routes over the store, recording each request. */
    private static final class Backend {
        private final Store store;
        private final Router router = new Router();
        private final List<String> received;
        private final String host = "http://127.0.0.1:" + port();

        Backend(Store store, List<String> received) {
            this.store = store;
            this.received = received;
            Routes.register(router);
        }

        void serve(HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/").replaceFirst("^/", "");
            Request r = new Request(ex.getRequestMethod().toUpperCase(), URLDecoder.decode(path, "UTF-8"), store);
            parse(ex.getRequestURI().getRawQuery(), r.params);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = r.headers.getOrDefault("content-type", "");
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("application/x-www-form-urlencoded")) {
                parse(text, r.params);
            } else if (type.contains("json") && !text.isBlank()) {
                JsonElement body = JsonParser.parseString(text);
                if (body.isJsonObject()) r.body = body.getAsJsonObject();
            }
            String query = ex.getRequestURI().getRawQuery();
            received.add(r.method + " " + r.path + (query == null ? "" : "?" + query));
            // the cloud storage's objects (OSS_ENDPOINT) and the uploaded ones under static/
            if (OssRoutes.serve(ex, r, raw)) return;

            // static files, and the trading notes' pictures (the app's h5 pages + transaction/wenan/images/<n>.png)
            if (r.method.equals("GET") && (r.path.startsWith("static/") || r.path.startsWith(H5_PREFIX + "bamen-h5/transaction/wenan/images/"))) {
                if (r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                    send(ex, 200, "image/png", PLACEHOLDER_PNG);
                } else {
                    sendFile(ex, r.path, Apks.of(store, r.path), r.headers.get("range"));
                }
                return;
            }
            if (r.method.equals("GET") && r.path.startsWith(H5_PREFIX)) {
                JsonObject page = store.first("h5Pages", p -> r.path.substring(H5_PREFIX.length()).equals(Store.str(p, "path")));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        html(page == null ? "页面不存在" : Store.str(page, "title"),
                                page == null ? "没有这个页面：" + r.path : Store.str(page, "body"),
                                page == null || !page.has("buttons") ? new JsonArray() : page.getAsJsonArray("buttons")));
                return;
            }
            Reply reply;
            String json;
            // one request at a time: handlers change the records they read
            synchronized (store) {
                reply = answer(r);
                // data.json writes addresses on this server as {host}/...
                json = Json.GSON.toJson(reply.body).replace("{host}", host);
            }
            send(ex, reply.code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        private Reply answer(Request r) {
            try {
                Router.Handler h = router.find(r);
                if (h == null) {
                    return new Reply(404, Json.envelope(404, "stub server has no answer for " + r.method + " " + r.path, null));
                }
                Object content = h.handle(r);
                TaskRoutes.progress(r);
                return new Reply(200, content instanceof Json.Raw ? ((Json.Raw) content).body : Json.envelope(200, "成功", content));
            } catch (ApiError e) {
                return new Reply(200, Json.envelope(e.status, e.getMessage(), null));
            } catch (RuntimeException e) {
                return new Reply(500, Json.envelope(500, String.valueOf(e), null));
            }
        }
    }

    /** An HTTP status and the JSON answered with it. */
    private record Reply(int code, JsonElement body) {
    }

    /**
     * Any other static/ address answers the APK of the package that downloads from it (apk, see
     * Apks), else (a video, an unknown file) 64 KiB made from its path, from the offset a
     * "Range: bytes=N-" header asks for, so downloads can show progress and resume.
     */
    private static void sendFile(HttpExchange ex, String path, byte[] apk, String range) throws IOException {
        byte[] seed = path.getBytes(StandardCharsets.UTF_8);
        byte[] file = apk != null ? apk : new byte[64 * 1024];
        for (int i = 0; apk == null && i < file.length; i++) file[i] = seed[i % seed.length];
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-.*")) {
            from = Math.min(file.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, from > 0 ? 206 : 200, "application/octet-stream", Arrays.copyOfRange(file, from, file.length));
    }

    /** A web page of the app (BAMEN_H5_DOMAIN): its title and its paragraphs (one a line). */
    private static byte[] html(String title, String body, JsonArray buttons) {
        StringBuilder out = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : body.split("\n")) out.append("<p>").append(escape(line)).append("</p>");
        // a page's buttons call the app's JavaScript bridge: {"text": ..., "js": "android.method(args)"}
        for (JsonElement b : buttons) {
            JsonObject button = b.getAsJsonObject();
            out.append("<button onclick=\"").append(escape(Store.str(button, "js")).replace("\"", "&quot;")).append("\">")
                    .append(escape(Store.str(button, "text"))).append("</button>");
        }
        // addresses on this server are written {host}/..., as in the answers
        return out.append("</body></html>").toString().replace("{host}", "http://127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The picture every static/ address answers: an 8x8 grey PNG. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGM4gwMwDC0JAMg9mQEkEhIxAAAAAElFTkSuQmCC");

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
