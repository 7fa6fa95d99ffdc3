/*
 * Stand-in for the product's backend: the REST API behind the app's RestService and
 * ReservationRestService, served over HTTP on the loopback interface from in-memory state that is
 * seeded from backend-data.json (next to this file, or on the class path as backend/backend-data.json).
 * It does the work itself: verification codes per phone (printed to System.out, its stand-in for
 * SMS), access and refresh tokens, pass states and sharing, wallet, bills, reservations,
 * check-ins. Push messages it would send are printed and queued (takePushes) for the host to
 * deliver; each record it writes is printed too. Plain JDK (com.sun.net.httpserver) and Gson, no Android classes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static HttpServer server;
    private static ExecutorService pool;
    private static State state;
    private static Api api;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with fresh seeded state; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        state = new State(State.loadSeed());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(state);
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", BackendServer::exchange);
        http.start();
        server = http;
        log("listening on " + state.baseUrl);
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            log("stopped");
        }
    }

    // ---- State a test may read

    /** The last verification code sent to a phone (any format, e.g. "+20 100 123 4567"), or null. */
    public static String lastCodeFor(String phone) {
        State state = state();
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    /** A copy of a pass as the server keeps it (bookkeeping keys start with '_'; "_state" is its state), or null. */
    public static JsonObject pass(long id) {
        State state = state();
        synchronized (state) {
            JsonObject p = state.passes.get(id);
            return p == null ? null : p.deepCopy();
        }
    }

    /**
     * Copies of the records of a collection ("users", "passes", "identities", "cards", "transactions",
     * "notifications", "invoices", "reservations", "access_logs", "check_ins", "registrations", "transfers",
     * "issuers", "access_points", "store_items") as the server keeps them ('_'-keys included: "_user" or
     * "_holder" is the owner's id, "_state" a pass's state, "_access_point" an access log's access point,
     * "_device_token" a user's push token, "_hash_id" the hash id that profile/hash_id serves); with a phone,
     * only that user's records.
     */
    public static JsonArray records(String collection, String phone) {
        State state = state();
        synchronized (state) {
            Long owner = phone == null ? null : State.l(state.userByPhone(phone, false), "id");
            JsonArray out = new JsonArray();
            for (JsonObject o : state.collection(collection)) {
                if (owner == null || State.l(o, "_user") == owner || State.l(o, "_holder") == owner
                        || (collection.equals("users") && State.l(o, "id") == owner)
                        || (collection.equals("transactions") && (State.l(o, "_from") == owner || State.l(o, "_to") == owner))) {
                    out.add(o.deepCopy());
                }
            }
            return out;
        }
    }

    /** The access logs the app posted for an access point, oldest first (each the posted "access_log" object). */
    public static List<JsonObject> accessLogs(long accessPointId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records("access_logs", null)) {
            if (State.l(e.getAsJsonObject(), "_access_point") == accessPointId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The wallet balance of the user with that phone. */
    public static double balanceOf(String phone) {
        State state = state();
        synchronized (state) {
            return State.d(state.userByPhone(phone, false), "balance");
        }
    }

    /** Removes and returns the push messages (FCM data maps: "locals" and "message") queued for a phone. */
    public static List<Map<String, String>> takePushes(String phone) {
        State state = state();
        synchronized (state) {
            JsonObject user = state.userByPhone(phone, false);
            List<Map<String, String>> pushes = user == null ? null : state.pushes.remove(State.l(user, "id"));
            return pushes == null ? new ArrayList<>() : pushes;
        }
    }

    /** The phone that signed in to the web portal with a login code, "" while unused, null if unknown. */
    public static String webLoginOf(String code) {
        State state = state();
        synchronized (state) {
            return state.webLogins.get(code);
        }
    }

    private static synchronized State state() {
        if (state == null) {
            throw new IllegalStateException("BackendServer.start was not called");
        }
        return state;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Object result = api.dispatch(r);
            status = result == null ? 204 : 200;
            if (result instanceof JsonElement) {
                out = result.toString().getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof State.FileData) {
                out = ((State.FileData) result).bytes;
                type = ((State.FileData) result).type;
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = new byte[0];
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            log("error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            status = 500;
            out = Fail.body(null, "Server error: " + e).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        if (status != 204) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** An error answer: {"error_messages_sentence","errors"} (the sign-in and most screens), or {"errors"} for a plain 422. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, String message) {
            this(status, message, status != 422);
        }

        Fail(int status, String message, boolean withSentence) {
            super(message);
            this.status = status;
            this.body = body(withSentence ? message : null, message);
        }

        /** Adds a field to the error body (the reservation screens read "status"). */
        Fail with(String key, String value) {
            body.addProperty(key, value);
            return this;
        }

        static JsonObject body(String sentence, String error) {
            JsonObject o = new JsonObject();
            if (sentence != null) {
                o.addProperty("error_messages_sentence", sentence);
            }
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            o.add("errors", errors);
            return o;
        }
    }

    /** One multipart part. */
    static final class Part {
        String name;
        String fileName;
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One request: path (without the leading "/" and "cloud2/"), query, headers, body; path parameters once routed. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        List<String> params = new ArrayList<>();
        JsonObject user;
        JsonObject issuer;
        private JsonObject json;
        private Map<String, Part> parts;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            StringBuilder p = new StringBuilder();
            for (String seg : ex.getRequestURI().getRawPath().split("/")) {
                if (!seg.isEmpty()) {
                    p.append(p.length() == 0 ? "" : "/").append(decode(seg.replace("+", "%2B")));
                }
            }
            String raw = p.toString();
            path = raw.startsWith("cloud2/") ? raw.substring(7) : raw;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        long id(int i) {
            return Long.parseLong(params.get(i));
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int def) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Math.min(Integer.MAX_VALUE, Long.parseLong(v));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Bad number for " + name + ": " + v);
            }
        }

        String bearer() {
            String a = headers.get("authorization");
            return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "The request body is not JSON");
                }
            }
            return json;
        }

        Map<String, Part> parts() {
            if (parts == null) {
                parts = new LinkedHashMap<>();
                String ct = headers.getOrDefault("content-type", "");
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
                if (!m.find()) {
                    throw new Fail(400, "Expected a multipart body");
                }
                byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
                int pos = indexOf(body, delim, 0);
                while (pos >= 0) {
                    int start = pos + delim.length;
                    if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                        break;
                    }
                    start += 2; // CRLF after the delimiter
                    int next = indexOf(body, delim, start);
                    if (next < 0) {
                        break;
                    }
                    int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                    Part part = new Part();
                    for (String h : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                        String lower = h.toLowerCase(Locale.ROOT);
                        if (lower.startsWith("content-disposition")) {
                            Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h);
                            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                            part.name = n.find() ? n.group(1) : null;
                            part.fileName = f.find() ? f.group(1) : null;
                        } else if (lower.startsWith("content-type")) {
                            part.type = h.substring(h.indexOf(':') + 1).trim();
                        }
                    }
                    int dataEnd = next - 2; // CRLF before the next delimiter
                    part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                    if (part.name != null) {
                        parts.put(part.name, part);
                    }
                    pos = next;
                }
            }
            return parts;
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
    }

    /** Reads a whole stream (the seed file). */
    static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
