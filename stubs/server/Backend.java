/*
 * Stand-in for the app's backend API at the *.example hosts (api/ApiContants, utils/http): a small
 * JDK HTTP server on loopback, reached through the JVM's proxy settings (http.* and https.*, the
 * splash request and utils/http/HttpHelper's being HTTPS), which start() points at its proxy port
 * (Front).
 * Its data lives in memory (Store), loaded from a JSON seed file. Endpoints are registered per
 * feature (StartRoutes, ...): method, host ("*" for every API host) and path, a trailing "*" taking
 * the rest of the path as an id. Paths match ignoring case and slashes at either end.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    private static class Entry {
        final String method;
        final String host;
        final String path;
        final boolean prefix;
        final Route route;

        Entry(String method, String host, String path, Route route) {
            this.method = method.toUpperCase();
            this.host = host.toLowerCase();
            this.prefix = path.endsWith("*");
            this.path = trim(prefix ? path.substring(0, path.length() - 1) : path).toLowerCase();
            this.route = route;
        }
    }

    private final Store store;
    private final List<Entry> routes = new ArrayList<>();
    private HttpServer http;
    private Front front;
    private ExecutorService pool;

    private Backend(Store store) {
        this.store = store;
    }

    /**
     * Loads the seed, starts the server on free loopback ports and points the JVM's HTTP and HTTPS
     * proxy settings at it.
     */
    public static Backend start(String seedFile) {
        try {
            Backend b = new Backend(new Store(seedFile));
            StartRoutes.register(b);
            AccountRoutes.register(b);
            ProfileRoutes.register(b);
            HomeFeedRoutes.register(b);
            MarketRoutes.register(b);
            ShopRoutes.register(b);
            PublishRoutes.register(b);
            TradingRoutes.register(b);
            MyRoutes.register(b);
            SettingsRoutes.register(b);
            ChatRoutes.register(b);
            TaskRoutes.register(b);
            WorksRoutes.register(b);
            GalleryRoutes.register(b);
            b.listen();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start: " + e, e);
        }
    }

    private void listen() throws IOException {
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        };
        pool = Executors.newCachedThreadPool();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        http.createContext("/", handler);
        http.setExecutor(pool);
        http.start();
        front = new Front(http.getAddress().getPort());
        String port = String.valueOf(front.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.out.println("[backend] serving *.example through proxy 127.0.0.1:" + port);
    }

    /** The loopback port the JVM's proxy settings point at. */
    public int port() {
        return front.port();
    }

    public void stop() {
        front.stop();
        http.stop(0);
        pool.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint on every API host. */
    public void on(String method, String path, Route route) {
        on(method, "*", path, route);
    }

    /** Registers an endpoint on one host ("*" for any, "images.*" for every host so named). */
    public void on(String method, String host, String path, Route route) {
        routes.add(new Entry(method, host, path, route));
    }

    // ---- what a test may set: paid things stay unpaid unless a test's own call pays for them

    /** Gives or takes the VIP permission of the user's kind (personal-vip or enterprise-vip). */
    public void setVip(String account, boolean vip) {
        JsonObject user = store.userByAccount(account);
        if (user == null) {
            throw new IllegalArgumentException("no user " + account);
        }
        String kind = user.has("userTypes") && user.get("userTypes").getAsString().equals("1") ? "enterprise-vip" : "personal-vip";
        store.setPaid(user, kind, vip);
    }

    /** Marks a paid thing (a permission key, a version type, a bought item's id) as paid or not. */
    public void setPaid(String account, String key, boolean paid) {
        JsonObject user = store.userByAccount(account);
        if (user == null) {
            throw new IllegalArgumentException("no user " + account);
        }
        store.setPaid(user, key, paid);
    }

    /** The URL the app loads a stored file from. */
    public static String fileUrl(String id) {
        return "http://images.fashion.example/Image/business/" + id;
    }

    // ---- dispatch

    private static String trim(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static boolean hostMatches(String pattern, String host) {
        if (pattern.equals("*")) {
            return !host.startsWith("images.");
        }
        if (pattern.endsWith(".*")) {
            return host.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        return pattern.equals(host);
    }

    private Entry find(String method, String host, String path, StringBuilder rest) {
        String p = path.toLowerCase();
        Entry best = null;
        for (Entry e : routes) {
            if (!(e.method.equals("*") || e.method.equals(method)) || !hostMatches(e.host, host)) {
                continue;
            }
            if (!e.prefix && e.path.equals(p)) {
                return e;
            }
            if (e.prefix && (p.startsWith(e.path + "/") || e.path.isEmpty() || p.equals(e.path))
                    && (best == null || e.path.length() > best.path.length())) {
                best = e;
            }
        }
        if (best != null) {
            rest.append(path.length() > best.path.length() ? trim(path.substring(best.path.length())) : "");
        }
        return best;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod().toUpperCase();
        URI uri = exchange.getRequestURI();
        // Through TLS the request line holds only the path, where "//a/b" (a doubled slash the
        // app sends) would read as host "a": there the host is the Host header's.
        boolean pathOnly = uri.getScheme() == null;
        String host = pathOnly ? null : uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
        }
        host = host == null ? "" : host.split(":")[0].toLowerCase();
        String path = (pathOnly && uri.getAuthority() != null ? uri.getAuthority() + "/" : "") + (uri.getPath() == null ? "" : uri.getPath());
        path = trim(path);
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Req req = new Req(method, host, path, uri.getRawQuery(), exchange.getRequestHeaders(), body, store);
            StringBuilder rest = new StringBuilder();
            Entry e = find(method, host, path, rest);
            if (e == null) {
                reply = Reply.notFound(method + " " + host + "/" + path);
            } else {
                req.rest = rest.toString();
                reply = e.route.answer(req);
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", 500);
            o.addProperty("notification", "服务器异常: " + ex);
            reply = Reply.json(500, o);
        }
        System.out.println("[backend] " + method + " " + host + "/" + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }
}
