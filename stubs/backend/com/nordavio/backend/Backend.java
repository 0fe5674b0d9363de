// Stand-in for the app's REST backend server (not the real one): a small HTTP server on 127.0.0.1 doing
// the real work on an in-memory store seeded from stubs/backend/seed.json. Used by the start and the tests.
package com.nordavio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. {@code Backend.start()} (once per JVM) serves on a free port of 127.0.0.1 and points
 * {@code ApiClient.BASE_URL_SETTING} at it; tests call {@code reset()} in @Before and read {@code store()} and
 * {@code requests()}.
 *
 * Seed users (seed.json; the token is the Authorization value, sent verbatim; "Bearer " is also accepted):
 * <pre>
 *   role               e-mail / phone                     password   token
 *   client             client@nordavio.test / 0550000001  secret1    tok-client
 *   client             amel@nordavio.test                 secret1    tok-client2
 *   service_provider   provider@nordavio.test             secret1    tok-provider
 *   service_provider   provider2@nordavio.test            secret1    tok-provider2
 *   strategic_agent    agent@nordavio.test                secret1    tok-agent
 *   strategic_agent    agent2@nordavio.test               secret1    tok-agent2
 *   sub_agent          sub@nordavio.test                  secret1    tok-sub
 *   sub_agent          sub2@nordavio.test                 secret1    tok-sub2
 * </pre>
 * A login hands out the user's token (a new one after api/logout/). Lists that take {@code offset} are paged by it,
 * {@link #PAGE} rows a page. Each verification (sign-up, forgot password, new e-mail) "sends" a new 4-digit code,
 * which {@link #codeSentTo} reads; their flow tokens come back in the "token" key (upgrade_user returns its upgrade
 * token in "msg").
 * Cards: agent purchases from the admin are confirmed at once; a sub-agent's request stays pending until its agent
 * answers the "subagent_requests_cards_as" notification (api/request/); transfers move counts at once.
 * One server per class loader: Robolectric reuses its sandbox (and so this server and ApiClient's URL) across tests.
 * Errors: unknown/missing token → 401, missing field → 400, unknown id → 404 (all with {"success":false,"msg"}),
 * and business refusals (wrong password, taken e-mail, too few cards ...) → 200 with success:false and a msg.
 */
public final class Backend {

    public static final int PAGE = 10;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One received request: method, path (no leading slash), headers (lower-case names), params. */
    public static final class Request {
        public final String method, path;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Query, form fields and text parts, by name. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Parsed JSON body, or the JSON "params" part of a multipart body; null if none. */
        public JsonObject json;
        /** File parts: part name → file name. */
        public final Map<String, String> files = new LinkedHashMap<>();
        /** Values of {…} segments of the route. */
        public final Map<String, String> pathVars = new LinkedHashMap<>();

        Request(String method, String path) { this.method = method; this.path = path; }

        public String header(String name) { return headers.get(name); }
        public String param(String name) { return params.get(name); }
        public boolean has(String name) { String v = params.get(name); return v != null && !v.isEmpty(); }
        /** A required text parameter (query, form or part; else the JSON body); 400 when missing. */
        public String req(String name) {
            String v = params.get(name);
            if ((v == null || v.isEmpty()) && json != null && json.has(name) && !json.get(name).isJsonNull())
                v = json.get(name).getAsString();
            if (v == null || v.isEmpty()) throw new HttpError(400, "missing field " + name);
            return v;
        }
        public int reqInt(String name) {
            try { return Integer.parseInt(req(name).trim()); }
            catch (NumberFormatException e) { throw new HttpError(400, "bad number " + name); }
        }
        public int intOr(String name, int dflt) {
            try { return has(name) ? Integer.parseInt(params.get(name).trim()) : dflt; }
            catch (NumberFormatException e) { return dflt; }
        }
        public int pathInt(String name) {
            try { return Integer.parseInt(pathVars.get(name)); }
            catch (NumberFormatException e) { throw new HttpError(404, "not found"); }
        }
        /** The text of a JSON body field, or null. */
        public String jsonStr(String name) {
            return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
        @Override public String toString() { return method + " " + path + " " + params; }
    }

    /** Thrown by a handler to answer with an HTTP error status and {"success":false,"msg":…}. */
    public static final class HttpError extends RuntimeException {
        final int status;
        public HttpError(int status, String msg) { super(msg); this.status = status; }
    }

    public interface Handler { Object handle(Request r); }

    private static Backend instance;
    private final HttpServer server;
    private final Store store = new Store();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        AccountRoutes.register(this);
        ClientRoutes.register(this);
        ProviderRoutes.register(this);
        AgentRoutes.register(this);
        SubAgentRoutes.register(this);
        server.start();
    }

    /** Starts the server once per JVM, points the app's ApiClient at it and returns it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(com.nordavio.prosoft.nordavio.data.di.ApiClient.BASE_URL_SETTING, instance.url());
        }
        return instance;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    /** Reloads the store from the seed file and forgets the recorded requests. */
    public Backend reset() {
        synchronized (store) {
            store.load();
        }
        requests.clear();
        return this;
    }

    public Store store() { return store; }

    /** The requests received since the last reset, oldest first (a copy). */
    public List<Request> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** The last request to a path (given without leading slash, trailing slash optional), or null. */
    public Request lastRequest(String path) {
        String p = trim(path);
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) if (trim(all.get(i).path).equals(p)) return all.get(i);
        return null;
    }

    /** The last code "sent" to this e-mail or phone (what the user reads in the mail), or null. */
    public String codeSentTo(String emailOrPhone) {
        List<JsonObject> codes = store.findAll("codes", "emailOrPhone", emailOrPhone);
        return codes.isEmpty() ? null : Store.str(codes.get(codes.size() - 1), "code");
    }

    /** Registers a route: method and path as in ApiService ({name} segments match anything). */
    public void route(String method, String path, Handler h) { routes.put(method + " " + trim(path), h); }

    // ---- helpers for the route files ----

    /** The user the Authorization header names; 401 when missing or unknown. */
    public JsonObject user(Request r) {
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        JsonObject u = auth == null || auth.isEmpty() ? null : store.find("users", "token", auth);
        if (u == null) throw new HttpError(401, "Unauthorized");
        return u;
    }

    /** {"success":true,"msg":"ok"} plus the given key/value pairs. */
    public static JsonObject ok(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "ok");
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** {"success":false,"msg":msg}: a refusal the app shows. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** The page of rows that {@code offset} selects: the app sends the page's number (0 first), PAGE rows a page. */
    public static <T> List<T> page(List<T> rows, Request r) {
        int from = Math.max(0, Math.min(r.intOr("offset", 0) * PAGE, rows.size()));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    // ---- the server ----

    private static String trim(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private Handler match(Request r) {
        String[] segs = trim(r.path).split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            int sp = key.indexOf(' ');
            if (!key.substring(0, sp).equals(r.method)) continue;
            String[] pat = key.substring(sp + 1).split("/");
            if (pat.length != segs.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) {
                r.pathVars.putAll(vars);
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            Request r = parse(ex);
            requests.add(r);
            Handler h = match(r);
            if (h == null) throw new HttpError(404, "no route " + r.method + " " + r.path);
            synchronized (store) {
                reply = h.handle(r);
            }
        } catch (HttpError e) {
            status = e.status;
            reply = fail(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        Request r = new Request(ex.getRequestMethod(), raw.startsWith("/") ? raw.substring(1) : raw);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "");
        if (body.length == 0) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type, r);
        } else if (type.contains("json")) {
            r.json = toObject(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static JsonObject toObject(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            throw new HttpError(400, "bad JSON");
        }
    }

    private static void form(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts → params, JSON parts → params (text) and json ("params"), files → files. */
    private static void multipart(byte[] body, String type, Request r) {
        int b = type.indexOf("boundary=");
        if (b < 0) throw new HttpError(400, "no boundary");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps bytes 1:1, so binary parts survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name == null) continue;
            if (file != null) {
                r.files.put(name, file);
                continue;
            }
            String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // The gson converter writes strings and ints as JSON ("abc", 5): unquote such values.
            if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) text = JsonParser.parseString(text).getAsString();
            r.params.put(name, text);
            if (text.startsWith("{")) {
                JsonObject o = toObject(text);
                if (r.json == null || name.equals("params")) r.json = o;
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
