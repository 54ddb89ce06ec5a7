/*
 * Stand-in for the operator's REST API (restapi/v1..v3), the server every job past the splash
 * talks to. A small working server on the JDK's HTTP server, bound to 127.0.0.1 on a free port,
 * holding its players, sessions, balances, limits, bonuses, documents and payments in memory.
 * Translations, constants, provinces, banners, promotions and the casino layout come from the
 * plain JSON files in stubs/data (system property pelvevan.stubs.data names another folder).
 *
 * Every answer uses the app's envelope {Success, Code, Message, Data}; an error carries the HTTP
 * status in Code and the app's error code in Data.Code, as ApiResponseMappingInterceptor reads it.
 * The session is the cookie "session"; a call that needs it answers 401 without one.
 *
 * start() starts it (once) and sets the system property pelvevan.api.baseUrl to its base URL,
 * the setting the app reads for its API base URL. The deposit cashier is billing: a payment
 * stays unpaid unless a test calls markDepositPaid.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** The setting (system property) that holds the API base URL for the app. */
    public static final String BASE_URL_SETTING = "pelvevan.api.baseUrl";
    /** The setting that sends the address service's requests here instead of its outside host. */
    public static final String ADDRESS_URL_SETTING = "pelvevan.address.baseUrl";
    /** The setting that holds the live socket's address for the app (the socket stand-in, LiveSocket). */
    public static final String SOCKET_URL_SETTING = "pelvevan.socket.url";
    /** The setting naming the folder of the data files. */
    public static final String DATA_SETTING = "pelvevan.stubs.data";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private static ApiServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Path dataDir;
    final Operator operator;
    final String baseUrl;
    final LiveSocket socket;

    private ApiServer() throws IOException {
        dataDir = Paths.get(System.getProperty(DATA_SETTING, "stubs/data"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        operator = new Operator(this);
        socket = new LiveSocket(operator, executor, Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "live-socket-pings");
            t.setDaemon(true);
            return t;
        }));
        ContentRoutes.register(this);
        SportsbookRoutes.register(this);
        AuthRoutes.register(this);
        AccountRoutes.register(this);
        MoneyRoutes.register(this);
        AddressRoutes.register(this);
    }

    /** Starts the server if it is not running and points the setting at it; returns its base URL. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in could not start", e);
            }
            running.http.start();
        }
        // Set each time: the setting is the JVM's, and another copy of this class (a plain JUnit
        // test's, outside Robolectric's class loader) clears it when it stops.
        System.setProperty(BASE_URL_SETTING, running.baseUrl);
        System.setProperty(ADDRESS_URL_SETTING, running.baseUrl);
        System.setProperty(SOCKET_URL_SETTING, running.socket.url);
        return running.baseUrl;
    }

    /** Stops the server and drops all its state. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.socket.stop();
            running.executor.shutdownNow();
            System.clearProperty(BASE_URL_SETTING);
            System.clearProperty(ADDRESS_URL_SETTING);
            System.clearProperty(SOCKET_URL_SETTING);
            running = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:40123/, or null when not running. */
    public static synchronized String baseUrl() {
        return running == null ? null : running.baseUrl;
    }

    /** Test's own call: the player pays the deposit (the cashier never does it by itself). */
    public static synchronized void markDepositPaid(String requestId) {
        require().operator.payDeposit(requestId);
    }

    /** Test's own call: the cashier holds the deposit until the player is verified (nothing is paid). */
    public static synchronized void markDepositUnverified(String requestId) {
        require().operator.deposits.get(requestId).status = Codes.DEPOSIT_UNVERIFIED;
    }

    /**
     * Test's own call, standing in for the casino game server reporting a finished round: the
     * player's stake leaves the casino wallet and the win is paid into it, both as transactions.
     */
    public static synchronized void settleGameRound(String loginOrEmail, BigDecimal bet, BigDecimal win) {
        require().operator.settleRound(loginOrEmail, bet, win);
    }

    /**
     * Test's own call, standing in for the operator publishing new terms and conditions: every
     * player must accept them again (tnc_required) before playing on.
     */
    public static synchronized void publishTerms() {
        require().operator.termsVersion++;
    }

    /**
     * Test's own call, standing in for the operator publishing app versions: the version file's
     * minimum (an installed version below it must update) and latest version codes.
     */
    public static synchronized void publishAppVersion(int minimum, int latest) {
        JsonObject version = ContentRoutes.content(require()).getAsJsonObject("app_version");
        version.addProperty("minimumSupportedVersion", minimum);
        version.addProperty("currentVersion", latest);
    }

    /** Test's own call, standing in for the operator putting a player on its blacklist (is_blacklisted). */
    public static synchronized void blacklist(String loginOrEmail) {
        require().operator.find(loginOrEmail).blacklisted = true;
    }

    /**
     * Test's own call, standing in for the operator asking a player to verify the account: the
     * sign-in answers with the verification's id (verification_id) instead of a session.
     */
    public static synchronized void requireVerification(String loginOrEmail, int verificationId) {
        require().operator.find(loginOrEmail).pendingVerification = verificationId;
    }

    /**
     * Test's own call: the last code sent to a player's e-mail or phone (2FA, e-mail verification,
     * password reset), as the player would read it there. Null when none was sent.
     */
    public static synchronized String lastCode(String loginOrEmail) {
        return require().operator.codes.get(loginOrEmail.toLowerCase());
    }

    /** Test's own call: the last contact-us message the operator received, as its fields; null when none. */
    public static synchronized Map<String, Object> lastContactMessage() {
        List<Map<String, Object>> messages = require().operator.contactMessages;
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Test's own call: the login last sent to this e-mail address (forgot username); null when none. */
    public static synchronized String lastLoginReminder(String email) {
        return require().operator.loginReminders.get(email.toLowerCase());
    }

    /**
     * Test's own call, standing in for the operator's socket sending [messageJson] (any JSON value)
     * as a "message" event to the player's sockets, as it came.
     */
    public static synchronized void sendOnSocket(String loginOrEmail, String messageJson) {
        require().socket.publish(require().operator.find(loginOrEmail), messageJson);
    }

    private static ApiServer require() {
        if (running == null) throw new IllegalStateException("API stand-in is not running");
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---- routing ----

    interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean session;
        final Handler handler;

        Route(String method, String template, boolean session, Handler handler) {
            this.method = method;
            this.session = session;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** A route open to anyone. */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A route that needs the session cookie (401 without a valid one). */
    void user(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    /** A body sent as it is, outside the envelope (web pages, static files, images). */
    record Raw(String contentType, byte[] body) {
        Raw(String contentType, String text) {
            this(contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        Call call = new Call(this, ex.getRequestMethod(), path, ex.getRequestHeaders(), body,
                parseQuery(ex.getRequestURI().getRawQuery()));
        int status = 200;
        Object out;
        synchronized (this) {
            try {
                out = dispatch(call);
                if (!(out instanceof Raw)) out = envelope(true, 200, "OK", out == null ? new LinkedHashMap<>() : out);
            } catch (ApiError e) {
                status = e.status;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("Code", e.dataCode);
                data.putAll(e.extra);
                out = envelope(false, e.status, e.getMessage(), data);
            } catch (RuntimeException e) {
                status = 500;
                out = envelope(false, 500, "Internal error: " + e, obj("Code", 500));
            }
        }
        Headers h = ex.getResponseHeaders();
        call.cookies.forEach(c -> h.add("Set-Cookie", c));
        byte[] bytes;
        if (out instanceof Raw raw) {
            h.set("Content-Type", raw.contentType());
            bytes = raw.body();
        } else {
            h.set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Call call) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method)) continue;
            for (int i = 0; i < r.names.size(); i++) {
                call.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            if (!r.session) return r.handler.handle(call);
            call.player = operator.requireSession(call);
            Map<String, Object> before = operator.playStatus(call.player);
            try {
                return r.handler.handle(call);
            } finally {
                socket.statusChanged(call.player, before);
            }
        }
        throw pathKnown ? new ApiError(405, 405, "Method not allowed") : new ApiError(404, 404, "Not found");
    }

    private static Map<String, Object> envelope(boolean success, int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", success);
        m.put("Code", code);
        m.put("Message", message);
        m.put("Data", data);
        return m;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    // ---- data files ----

    private final Map<String, JsonElement> dataCache = new HashMap<>();

    /**
     * A data file from stubs/data, parsed once. An address in it that starts with images/ is this
     * server's own (ContentRoutes serves the images) and gets the base URL in front.
     */
    JsonElement data(String name) {
        return dataCache.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(Files.readString(dataDir.resolve(n), StandardCharsets.UTF_8)
                        .replace("\"images/", "\"" + baseUrl + "images/"));
            } catch (IOException e) {
                throw new IllegalStateException("missing data file " + dataDir.resolve(n), e);
            }
        });
    }

    // ---- helpers shared by the route classes ----

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** One request as the handlers see it. */
    static final class Call {
        final ApiServer s;
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, List<String>> query;
        final Map<String, String> params = new HashMap<>();
        final List<String> cookies = new ArrayList<>();
        Player player;
        private JsonObject json;

        Call(ApiServer s, String method, String path, Headers headers, byte[] body, Map<String, List<String>> query) {
            this.s = s;
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.query = query;
        }

        /** The JSON body (an empty object when there is none or it is not JSON). */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        String str(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String required(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) throw ApiError.invalid(name + " is required");
            return v.trim();
        }

        BigDecimal amount(String name) {
            String v = required(name);
            try {
                BigDecimal d = new BigDecimal(v);
                if (d.signum() <= 0) throw ApiError.invalid(name + " must be above zero");
                return d.setScale(2, java.math.RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw ApiError.invalid(name + " is not a number");
            }
        }

        Long lng(String name) {
            String v = str(name);
            try {
                return v == null || v.isBlank() ? null : Long.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw ApiError.invalid(name + " is not a number");
            }
        }

        String queryParam(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String cookie(String name) {
            List<String> all = headers.get("Cookie");
            if (all == null) return null;
            for (String line : all) {
                for (String part : line.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            }
            return null;
        }

        void setCookie(String cookie) {
            cookies.add(cookie);
        }

        /** The form fields of a multipart body, name to value (files give their file name). */
        Map<String, String> multipart() {
            Map<String, String> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            if (type == null || !type.contains("boundary=")) return parts;
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            Pattern disposition = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");
            for (String part : text.split(Pattern.quote(boundary))) {
                Matcher m = disposition.matcher(part);
                int split = part.indexOf("\r\n\r\n");
                if (!m.find() || split < 0) continue;
                String value = m.group(2) != null ? m.group(2) : part.substring(split + 4).replaceAll("\r\n$", "");
                parts.put(m.group(1), value);
            }
            return parts;
        }
    }

    /** A refused call: HTTP status, the app's error code (Data.Code) and a readable message. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int dataCode;
        final Map<String, Object> extra = new LinkedHashMap<>();

        ApiError(int status, int dataCode, String message) {
            super(message);
            this.status = status;
            this.dataCode = dataCode;
        }

        ApiError with(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        /** 422 with Data.Code 0: wrong credentials (the login mappers' "incorrect credentials"). */
        static ApiError wrongCredentials() {
            return new ApiError(422, Codes.WRONG_CREDENTIALS, "Wrong login or password");
        }

        static ApiError invalid(String message) {
            return new ApiError(422, Codes.INVALID, message);
        }

        static ApiError forbidden(int dataCode, String message) {
            return new ApiError(403, dataCode, message);
        }

        static ApiError notFound(String what) {
            return new ApiError(404, 404, what + " not found");
        }
    }
}
