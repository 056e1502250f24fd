package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The stand-in server: it takes the place of the app's real backend, which cannot be had. A small
 * HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 over an in-memory store.
 *
 * Start it alone: {@code mvn -q compile exec:java} (port from the app's {@code base_url} string in
 * src/main/res/values/strings.xml). Tests: {@code StubServer.start(StubServer.port())} once per JVM,
 * {@code reset()} before each test.
 *
 * An area adds its paths in one class {@code XxxRoutes implements Routes} and one line in
 * {@link #areas()}. In {@code register(server)} (with {@code import static stubserver.StubServer.*}):
 * <pre>
 *   server.onUser("GET", "/some/list", req -> page(
 *           Store.filter(server.store().list("things"), req.params(), "companyId", "type"),
 *           req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
 *   server.onUser("POST", "/some/save", req -> {
 *       JsonObject thing = new JsonObject();
 *       thing.addProperty("name", req.param("name"));
 *       return ok(server.store().insert("things", thing));
 *   });
 * </pre>
 * onUser answers retCode 401 without a valid token; on() serves anyone. A handler returns the body (a
 * JsonElement or any object, written with Gson); ok, fail and page make the app's NetworklResult
 * envelope. A path ending in "*" matches by prefix. Unknown paths answer HTTP 404 (printed on the console).
 * Shared here: POST /file/upload and GET /files/..., newToken, newCode/checkCode (SMS codes on the console).
 *
 * Seed data: every stubs/server/seed/*.json holds an object {"collection": [records...]}; files add to
 * the same collection. "${base}" in a seed string becomes this server's base URL (http://127.0.0.1:port/).
 * Static files (images, apk) go in stubs/server/files/ and are served under /files/.
 */
public class StubServer {

    /** One handler per method and path: gets the request, returns the body. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** The areas' routes: each area adds one line here. */
    private static List<Routes> areas() {
        List<Routes> areas = new ArrayList<>();
        areas.add(new AccountRoutes());
        areas.add(new DeviceRoutes());
        areas.add(new MeetingRoutes());
        areas.add(new NoticeRoutes());
        areas.add(new BatRoutes());
        areas.add(new AttendanceRoutes());
        areas.add(new DeviceControlRoutes());
        areas.add(new VisitorRoutes());
        areas.add(new StartRoutes());
        areas.add(new PostRoutes());
        areas.add(new AddressRoutes());
        return areas;
    }

    public static final String SEED_DIR = "stubs/server/seed";
    public static final String FILES_DIR = "stubs/server/files";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsUser = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.createContext("/files/", this::serveFile);
        on("POST", "/file/upload", this::upload);
        for (Routes area : areas()) {
            area.register(this);
        }
        reset();
    }

    /** Starts the server on 127.0.0.1:port; a second call for the same port returns the running one. */
    public static synchronized StubServer start(int port) {
        if (running != null && running.boundPort() == port) {
            return running;
        }
        // A server started from another class loader (a second Robolectric sandbox) holds the port: stop it.
        Object other = System.getProperties().get("stubserver.stop");
        if (running == null && other instanceof Runnable) {
            ((Runnable) other).run();
        }
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            running = server;
            System.getProperties().put("stubserver.stop", (Runnable) server::stop);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start on port " + port, e);
        }
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** Reloads the store from the seed files and forgets tokens, SMS codes and uploads. */
    public void reset() {
        tokens.clear();
        codes.clear();
        uploads.clear();
        try {
            store.load(new File(SEED_DIR), baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed files in " + SEED_DIR, e);
        }
    }

    /** The port of the app's base_url setting (strings.xml), 8089 when it cannot be read. */
    public static int port() {
        try {
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("src/main/res/values/strings.xml")).getElementsByTagName("string");
            for (int i = 0; i < strings.getLength(); i++) {
                Element s = (Element) strings.item(i);
                if ("base_url".equals(s.getAttribute("name"))) {
                    int port = URI.create(s.getTextContent().trim()).getPort();
                    return port > 0 ? port : 8089;
                }
            }
        } catch (Exception e) {
            System.err.println("base_url not read (" + e + "), using port 8089");
        }
        return 8089;
    }

    private int boundPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ of this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + boundPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Registers a handler for a method and path ("*" at the end of the path: any path with that prefix). */
    public void on(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, handler);
    }

    /** Like {@link #on}, but without a valid token the answer is retCode 401 "登录已失效". */
    public void onUser(String method, String path, Handler handler) {
        on(method, path, handler);
        needsUser.put(method.toUpperCase() + " " + path, true);
    }

    // ---- envelope helpers (the app's NetworklResult: retCode 600 = success, message, data, total) ----

    public static JsonObject ok(Object data) {
        JsonObject o = fail(600, "成功");  // the same two fields, with the success code
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok(List<?> list, int total) {
        JsonObject o = ok(list);
        o.addProperty("total", total);
        return o;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("message", message);
        return o;
    }

    /** ok() with page pageNo (from 1; less counts as 1) of pageSize records (0 or less: all), total = all.size(). */
    public static JsonObject page(List<?> all, int pageNo, int pageSize) {
        if (pageSize <= 0) {
            return ok(all, all.size());
        }
        int from = Math.min((Math.max(pageNo, 1) - 1) * pageSize, all.size());
        return ok(all.subList(from, Math.min(from + pageSize, all.size())), all.size());
    }

    // ---- auth ----

    /** Hands out a new access token bound to the user id. */
    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The stored user of an "Authorization: &lt;type&gt; &lt;token&gt;" header, or null. */
    JsonObject userFor(String authorization) {
        if (authorization == null) {
            return null;
        }
        String[] parts = authorization.trim().split(" ");
        String userId = tokens.get(parts[parts.length - 1]);
        return userId == null ? null : store.find("users", "id", userId);
    }

    // ---- SMS codes (no SMS service: the code is printed on the console) ----

    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    public boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    // ---- uploads ----

    private Object upload(Req req) {
        Req.Upload file = req.file("file");
        if (file == null) {
            return fail(601, "没有文件");
        }
        String original = file.filename == null ? "" : file.filename;
        int dot = original.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? original.substring(dot) : "");
        uploads.put(name, file.bytes);
        return ok(baseUrl() + "files/" + name);
    }

    private void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = uploads.get(name);
        File f = new File(FILES_DIR, name);
        if (bytes == null && !name.contains("/") && !name.contains("..") && f.isFile()) {
            bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String key = ex.getRequestMethod().toUpperCase() + " " + ex.getRequestURI().getPath();
            String route = routes.containsKey(key) ? key : null;
            for (String k : routes.keySet()) {
                if (route == null && k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) {
                    route = k;
                }
            }
            if (route == null) {
                System.err.println("stand-in server: no route for " + key);
                send(ex, 404, "text/plain", "no route".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex, userFor(ex.getRequestHeaders().getFirst("Authorization")));
            Object body = needsUser.containsKey(route) && req.user() == null
                    ? fail(401, "登录已失效") : routes.get(route).handle(req);
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(port());
        System.out.println("Stand-in server ready on " + server.baseUrl());
    }
}
