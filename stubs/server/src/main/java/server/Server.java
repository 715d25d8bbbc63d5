// Stand-in for the app's backend, which can't be had: HTTP server on 127.0.0.1 serving both base URLs.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Serves baseUrl's paths at "/" and baseUrl2's at "/api/" (case-insensitive), uploaded and seed
 * images at "/files/", share pages at "/share/". Every reply is {"code", "message", "result"}; code 0 is success, 1001 means
 * not logged in. The session is a cookie shared by both bases.
 */
public final class Server {

    public static final int DEFAULT_PORT = 8765;
    static final String COOKIE = "sid";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** One endpoint: returns the "result" value or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r);
    }

    /** A non-success reply. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String filename;
        final String type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters, file parts and session. */
    final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<Upload>> uploads = new LinkedHashMap<>();
        String sid;
        String setCookie;

        Req(String path) {
            this.path = path;
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        boolean en() {
            return "en".equalsIgnoreCase(s("lang"));
        }

        /** The session user's id, or null. */
        String uid() {
            return sid == null ? null : sessions.get(sid);
        }

        /** The session user's id, or a 1001 failure. */
        String need() {
            String id = uid();
            if (id == null || store.user(id) == null) {
                throw new Fail(1001, en() ? "Please log in" : "请先登录");
            }
            return id;
        }

        void login(String userId) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sessions.put(id, userId);
            sid = id;
            setCookie = COOKIE + "=" + id + "; Path=/; HttpOnly";
        }

        void logout() {
            if (sid != null) {
                sessions.remove(sid);
            }
            sid = null;
            setCookie = COOKIE + "=; Path=/; Max-Age=0";
        }

        /** Keeps an uploaded part's bytes and returns the path it is served under. */
        String save(Upload u) {
            String name = u.filename == null ? "" : u.filename;
            int dot = name.lastIndexOf('.');
            String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".jpg";
            String key = "up" + store.nextId("files") + ext;
            files.put(key, u.bytes);
            return "/files/" + key;
        }

        List<String> saveAll(String... partNames) {
            List<String> out = new ArrayList<>();
            for (String n : partNames) {
                List<Upload> list = uploads.get(n);
                if (list != null) {
                    for (Upload u : list) {
                        out.add(save(u));
                    }
                }
            }
            return out;
        }
    }

    private Server(int port, Store store) throws IOException {
        this.store = store;
        new Routes(this, store).register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port), with the state of seed.json. */
    public static Server start(int port) throws IOException {
        return new Server(port, Store.seeded());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Scheme, host and port, e.g. http://127.0.0.1:8765 (the value for -Dselmetix.server). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Port from args[0], else the system property selmetix.server.port, else 8765. */
    public static void main(String[] args) throws Exception {
        String p = args.length > 0 ? args[0] : System.getProperty("selmetix.server.port", "" + DEFAULT_PORT);
        Server s = start(Integer.parseInt(p.trim()));
        System.out.println("Stand-in server: " + s.url() + "/ (baseUrl) and " + s.url() + "/api/ (baseUrl2)");
        Thread.currentThread().join();
    }

    void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Registers a baseUrl2 path (served under /api/). */
    void route2(String path, Handler h) {
        route("api/" + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.replaceAll("^/+", "").replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            if (path.startsWith("share/")) {
                byte[] page = ("<html><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page);
                }
                return;
            }
            if (path.startsWith("files/")) {
                serveFile(ex, raw.substring(raw.indexOf("files/") + 6));
                return;
            }
            Req r = new Req(path);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null && !q.isEmpty()) {
                parseForm(q, r.params);
            }
            parseBody(ex, r);
            r.sid = cookie(ex);
            Handler h = routes.get(path);
            JsonObject reply = new JsonObject();
            if (h == null) {
                reply.addProperty("code", 404);
                reply.addProperty("message", "No such path: " + path);
                reply.add("result", JsonNull.INSTANCE);
            } else {
                try {
                    Object res;
                    synchronized (store) {
                        res = h.handle(r);
                    }
                    reply.addProperty("code", 0);
                    reply.addProperty("message", r.en() ? "success" : "成功");
                    reply.add("result", res instanceof JsonElement ? (JsonElement) res : GSON.toJsonTree(res));
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("message", f.getMessage());
                    reply.add("result", JsonNull.INSTANCE);
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            absolute(reply, "http://" + (host == null ? "127.0.0.1:" + port() : host));
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = ("{\"code\":500,\"message\":\"" + e + "\",\"result\":null}").replace("\n", " ").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** Stored paths "/files/..." and "/share/..." become absolute URLs on the host the client used. */
    private static void absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (isFile(v)) {
                    en.setValue(new JsonPrimitive(base + v.getAsString()));
                } else {
                    absolute(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isFile(a.get(i))) {
                    a.set(i, new JsonPrimitive(base + a.get(i).getAsString()));
                } else {
                    absolute(a.get(i), base);
                }
            }
        }
    }

    private static boolean isFile(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                && (v.getAsString().startsWith("/files/") || v.getAsString().startsWith("/share/"));
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] b = files.get(key);
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".gif") ? "image/gif" : "image/jpeg";
        if (b == null && key.startsWith("seed")) {
            b = Images.placeholder(key);
            // A seed ".apk" is the served app update: placeholder bytes under the package type.
            type = key.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
        ex.close();
    }

    private static String cookie(HttpExchange ex) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) {
            return null;
        }
        for (String line : all) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            parseMultipart(body, boundary, r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    static void parseForm(String s, Map<String, String> out) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            out.put(dec(kv[0]), kv.length > 1 ? dec(kv[1]) : "");
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            String ctype = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    r.uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(filename, ctype, content));
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
