/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (JDK com.sun.net.httpserver)
 * on 127.0.0.1 answering the app's api paths from an in-memory Store seeded from the seed*.json
 * files in this folder. Answers are JSON (Gson) in the shapes the app's beans read; errors are
 * {"message":...,"status_code":...} with the same HTTP status, and a missing or unknown token on a
 * route that needs one is 401.
 *
 * Start: CrmServer.start(0) in a test (a free port; url() tells where), or
 *   java -cp target/classes:<gson> crmserver.CrmServer [port]   (prints the url).
 *
 * Adding endpoints: write a class of your own in this package implementing Routes, e.g.
 *
 *   final class HomeRoutes implements Routes {
 *       public void register(CrmServer s) {
 *           s.get("/api/customer/{id}", req -> {               // needs a valid token
 *               JsonObject row = req.store().find("customers", req.pathInt("id"));
 *               if (row == null) throw new ApiError(404, "客户不存在");
 *               return Json.data(row);                           // {"data": {...}}
 *           });
 *           s.publicPost("/api/newuser/login", req -> ...);     // no token needed
 *       }
 *   }
 *
 * and add one line for it to ROUTES below. Seed data of your own goes in a file seed-<area>.json
 * beside seed.json: {"table": [{"id": 1, ...}, ...], ...} (tables of the same name are joined).
 * Req gives the path variables, the params (query, form, multipart or JSON body), uploaded files,
 * the signed-in user (req.user(), 401 without a valid token) and req.page(rows) for list pages with
 * meta.pagination.
 */
package crmserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrmServer {
    /** Every area's routes, one line each. */
    static final List<Routes> ROUTES = Arrays.asList(
            new AccountRoutes(),
            new CommonRoutes(),
            new FileRoutes(),
            new WorkRoutes(),
            new ProjectRoutes(),
            new MessageRoutes(),
            new TaskRoutes(),
            new CustomerRoutes(),
            new WorkToolRoutes(),
            new HomeRoutes()
    );

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean needsToken;
        final Handler handler;

        Route(String method, String path, boolean needsToken, Handler handler) {
            this.method = method;
            this.needsToken = needsToken;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex + "/?");
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private CrmServer(int port, Store store) throws IOException {
        this.store = store;
        for (Routes r : ROUTES) r.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server with a fresh store seeded from the seed files, on the given port (0: a free one). */
    public static CrmServer start(int port) throws IOException {
        return new CrmServer(port, Store.seeded(dataDir()));
    }

    /** The folder holding seed*.json: system property crmserver.dir, else stubs/crmserver. */
    static File dataDir() {
        return new File(System.getProperty("crmserver.dir", "stubs/crmserver"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Every request received so far, as "METHOD /path". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public void get(String path, Handler h) { route("GET", path, true, h); }
    public void post(String path, Handler h) { route("POST", path, true, h); }
    public void put(String path, Handler h) { route("PUT", path, true, h); }
    public void delete(String path, Handler h) { route("DELETE", path, true, h); }
    public void patch(String path, Handler h) { route("PATCH", path, true, h); }
    public void publicGet(String path, Handler h) { route("GET", path, false, h); }
    public void publicPost(String path, Handler h) { route("POST", path, false, h); }

    public void route(String method, String path, boolean needsToken, Handler h) {
        routes.add(new Route(method, path, needsToken, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getRawPath();
            requests.add(ex.getRequestMethod() + " " + path);
            Route found = null;
            Matcher foundMatch = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                // a literal path wins over a pattern with variables
                if (r.method.equals(ex.getRequestMethod()) && (found == null || r.names.size() < found.names.size())) {
                    found = r;
                    foundMatch = m;
                }
            }
            if (found == null) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method Not Allowed" : "404 Not Found");
            Req req = new Req(ex, store);
            for (int i = 0; i < found.names.size(); i++) {
                req.pathVars.put(found.names.get(i), java.net.URLDecoder.decode(foundMatch.group(i + 1), "UTF-8"));
            }
            if (found.needsToken) req.user();
            answer = found.handler.handle(req);
            if (answer instanceof Req.Raw) {
                Req.Raw raw = (Req.Raw) answer;
                ex.getResponseHeaders().set("Content-Type", raw.contentType);
                send(ex, raw.status, raw.bytes);
                return;
            }
            if (answer == null) {
                send(ex, 204, null);
                return;
            }
        } catch (ApiError e) {
            status = e.status;
            answer = Json.error(e.getMessage(), e.status);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Json.error(String.valueOf(e), 500);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws Exception {
        CrmServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
