/*
 * Stand-in for the app's REST backend (RetrofitCreator.BASE_URL "https://api.example/", system property
 * "ride.api.url") and for the Google Directions web service ("https://maps.googleapis.com/", property
 * "ride.directions.url"), the app maker's and Google's own servers. It runs in-process on the JDK's HttpServer
 * and does the work in memory: accounts (verification codes, passwords, Google id tokens, access
 * tokens), bikes, ride records, messages, uploads, feedback and logs. The fault-code dictionary, app
 * versions, firmware files, message templates, the common config and its pages come from the data
 * files in stubs/server/data (property "ride.server.data" points elsewhere). Accounts and bikes start
 * empty; each new account gets the messages of messages.json.
 *
 * Envelope {"code":"0","message":..,"data":..,"error":null}. Business errors are HTTP 200 with the codes
 * utils/ErrorResult.kt maps (10002 unknown token, 20001 bad parameters, 20002 account exists, 30005
 * wrong or expired code, 30007 bike not found, 30009 wrong password, 30011/30012 email/phone not
 * registered, 40001 bike bound to someone else) and 40004 for "nothing found".
 *
 * Tests: RideServer.start() (127.0.0.1; the same port for each start in a JVM, since the app reads the
 * URL once), url(), stop(); lastCode(account) is the code "sent"
 * to an email or phone; addAccount/addBike/addMessage seed state; accounts(), bikes(), records(),
 * reports() and upload(key) read it. `java -cp ... com.quamenix.ride.server.RideServer [port]` runs it
 * alone and prints the codes it sends.
 */
package com.quamenix.ride.server;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class RideServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{5,18}$");
    private static final Pattern DAY = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    /** UserBean's keys besides email, accessToken and enable. */
    private static final String[] USER_FIELDS = {"avatar", "avatarUrl", "nickname", "gender", "birthday", "country",
            "phone", "google_id", "google_email", "facebook_id", "apple_id", "apple_email", "createTime", "updateTime",
            "username", "external_id"};
    private static final Map<String, String> ERRORS = Map.of("10002", "Token lost, please log in again",
            "20001", "Parameter error", "20002", "User already exists", "30005", "Verification code error",
            "30007", "Bike not found", "30009", "Password error", "30011", "Email not registered",
            "30012", "Mobile not registered", "40001", "The bike is bound to another account", "40004", "Not found");
    private static final Object NO_ROUTE = new Object();
    private static volatile RideServer current;
    private static int lastPort;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Path data;
    private final boolean verbose;
    private final SecureRandom random = new SecureRandom();
    private final long codeTtlMillis = Long.getLong("ride.server.codeTtlSeconds", 600) * 1000;
    private final List<JsonObject> users = new ArrayList<>(), bikes = new ArrayList<>(), records = new ArrayList<>(),
            messages = new ArrayList<>(), reports = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();        // token -> user id
    private final Map<String, String[]> codes = new HashMap<>();       // account -> {code, expiry ms}
    private final Map<String, byte[]> uploads = new LinkedHashMap<>(); // key -> bytes (null until PUT)
    private final Map<String, JsonObject> firmware = new TreeMap<>();  // file name -> OTAVersionBean fields
    private final JsonObject config, dictionary;
    private final JsonArray versions, messageTemplates;
    private int nextId = 1;

    private static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static ApiError fail(String code) {
        return new ApiError(code, ERRORS.getOrDefault(code, "Error " + code));
    }

    private RideServer(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        data = dataDir();
        config = read("config.json").getAsJsonObject();
        dictionary = read("self_test_codes.json").getAsJsonObject();
        versions = read("versions.json").getAsJsonArray();
        messageTemplates = read("messages.json").getAsJsonArray();
        loadFirmware();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "RideServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- public API

    /**
     * Starts a fresh server (no accounts, no bikes) on 127.0.0.1, stopping one still running. The app reads
     * ride.api.url once per JVM, so it takes the port of the previous server in this JVM, else a free one.
     */
    public static synchronized RideServer start() {
        if (current != null) current.stop();
        try {
            current = new RideServer(lastPort, false);
        } catch (IOException e) {
            throw new IllegalStateException("RideServer did not start on port " + lastPort, e);
        }
        lastPort = current.http.getAddress().getPort();
        return current;
    }

    /** "http://127.0.0.1:PORT/", the value for the properties ride.api.url and ride.directions.url. */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The last code sent to an email or a phone ("+<cc><digits>") and not used yet, or null. */
    public static String lastCode(String account) {
        return locked(s -> {
            String[] c = s.codes.get(normal(account));
            return c == null ? null : c[0];
        });
    }

    /** Registers an email account and signs it in; returns the access token. */
    public static String addAccount(String email, String password) {
        return locked(s -> {
            if (s.findUser("email", normal(email)) != null) throw fail("20002");
            JsonObject u = s.newUser(normal(email), "");
            u.addProperty("password", password);
            return s.issueToken(u);
        });
    }

    /** Binds a bike (device_code = its BLE name) to an account (email or phone); returns the bike's id. */
    public static String addBike(String account, String deviceCode, String mac) {
        return locked(s -> str(s.bind(s.userOf(account), deviceCode, mac), "id"));
    }

    /** Adds an unread pushed message for an account; returns its notification id. */
    public static String addMessage(String account, String title, String content) {
        return locked(s -> {
            String id = UUID.randomUUID().toString();
            s.messages.add(s.message(s.userOf(account), title, content, id, true, LocalDateTime.now()));
            return id;
        });
    }

    public static List<Map<String, Object>> accounts() {
        return snapshot(s -> s.users);
    }

    public static List<Map<String, Object>> bikes() {
        return snapshot(s -> s.bikes);
    }

    public static List<Map<String, Object>> records() {
        return snapshot(s -> s.records);
    }

    /** Feedback ("kind": "feedback") and log uploads ("kind": "log"), oldest first. */
    public static List<Map<String, Object>> reports() {
        return snapshot(s -> s.reports);
    }

    /** The bytes PUT for an upload key, or null. */
    public static byte[] upload(String key) {
        return locked(s -> s.uploads.get(key));
    }

    public static void main(String[] args) throws Exception {
        current = new RideServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, true);
        System.out.println("RideServer at " + current.url() + " (data " + current.data + ")");
        Thread.currentThread().join();
    }

    private static <T> T locked(Function<RideServer, T> f) {
        RideServer s = current;
        if (s == null) throw new IllegalStateException("RideServer is not running");
        synchronized (s) {
            return f.apply(s);
        }
    }

    private static List<Map<String, Object>> snapshot(Function<RideServer, List<JsonObject>> f) {
        return locked(s -> GSON.fromJson(GSON.toJson(f.apply(s)), new TypeToken<List<Map<String, Object>>>() {}.getType()));
    }

    // ---- HTTP

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject pages = config.getAsJsonObject("pages");
            if (path.startsWith("/app/")) {
                Object result;
                String code = "0", message = "success";
                try {
                    synchronized (this) {
                        result = api(method, path, q, ex);
                    }
                } catch (ApiError e) {
                    result = null;
                    code = e.code;
                    message = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    result = null;
                    code = "50000";
                    message = "System error";
                }
                if (result == NO_ROUTE) send(ex, 404, "text/plain", new byte[0]);
                else sendJson(ex, obj("code", code, "message", message, "data", result, "error", null));
            } else if (method.equals("GET") && path.equals("/maps/api/directions/json")) {
                sendJson(ex, directions(q));
            } else if (method.equals("PUT") && path.startsWith("/upload/")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                boolean known;
                synchronized (this) {
                    known = uploads.containsKey(path.substring(8));
                    if (known) uploads.put(path.substring(8), body);
                }
                send(ex, known ? 200 : 404, "text/plain", new byte[0]);
            } else if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] b;
                synchronized (this) {
                    b = uploads.get(path.substring(7));
                }
                send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
            } else if (method.equals("GET") && path.startsWith("/firmware/") && firmware.containsKey(path.substring(10))) {
                send(ex, 200, "application/octet-stream", Files.readAllBytes(data.resolve("firmware/" + path.substring(10))));
            } else if (method.equals("GET") && path.startsWith("/pages/") && pages.has(path.substring(7))) {
                JsonObject p = pages.getAsJsonObject(path.substring(7));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title")
                        + "</title></head><body><h1>" + str(p, "title") + "</h1><p>" + str(p, "body") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", new byte[0]);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** One REST call, under the server's lock. Returns the envelope's data. */
    private Object api(String method, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        switch (method + " " + path) {
            case "GET /app/common/config": {
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("config").entrySet()) {
                    String v = e.getValue().getAsString();
                    out.addProperty(e.getKey(), v.startsWith("http") ? v : base + v);
                }
                return out;
            }
            case "POST /app/auth/send-code": return sendCode(json(ex));
            case "POST /app/auth/register": return register(json(ex));
            case "POST /app/auth/register-or-login": {
                JsonObject b = json(ex);
                String phone = account(str(b, "phone"), 1);
                useCode(phone, str(b, "code"));
                JsonObject u = findUser("phone", phone);
                return session(u != null ? u : newUser("", phone));
            }
            case "POST /app/auth/login": return login(json(ex));
            case "POST /app/auth/google-login": return googleLogin(json(ex));
            case "POST /app/auth/reset-password": return resetPassword(json(ex));
            case "POST /app/auth/logout": auth(ex); tokens.remove(token(ex)); return true;
            case "GET /app/auth/info": return userBean(auth(ex), token(ex));
            case "POST /app/auth/update": return updateProfile(auth(ex), json(ex));
            case "POST /app/auth/update-phone-email": return updateEmailOrPhone(auth(ex), json(ex));
            case "POST /app/auth/bind-google-account": {
                JsonObject u = auth(ex);
                String idToken = str(json(ex), "idToken");
                JsonObject other = findUser("google_id", idToken);
                if (idToken.isEmpty()) throw fail("20001");
                if (other != null && other != u) throw fail("20002");
                setGoogle(u, idToken);
                return "";
            }
            case "DELETE /app/auth/delete-account": return deleteAccount(auth(ex));
            case "GET /app/auth/refresh-token": {
                JsonObject u = auth(ex);
                tokens.remove(token(ex));
                return obj("access_token", issueToken(u));
            }
            case "POST /app/upload-url": {
                JsonObject u = auth(ex);
                String name = str(json(ex), "name").replaceAll("[^A-Za-z0-9._-]", "_");
                if (name.isEmpty()) throw fail("20001");
                String key = "u" + str(u, "id") + "-" + nextId++ + "-" + name;
                uploads.put(key, null);
                return obj("putUrl", base + "upload/" + key, "key", key);
            }
            case "POST /app/feedback": {
                JsonObject u = auth(ex), b = json(ex);
                int type = integer(b, "type", -1);
                if (type < 1 || type > 4 || str(b, "content").isEmpty()) throw fail("20001");
                for (String key : (str(b, "attachment") + "," + str(b, "log_file")).split(",")) {
                    if (!key.isEmpty() && !uploads.containsKey(key)) throw fail("20001");
                }
                return report(u, b, "feedback");
            }
            case "POST /app/app-log": {
                JsonObject u = auth(ex), b = json(ex);
                if (!uploads.containsKey(str(b, "file"))) throw fail("20001");
                return report(u, b, "log");
            }
            case "GET /app/version": auth(ex); return version(q.getOrDefault("platform", ""));
            case "GET /app/ebike/list": {
                JsonObject u = auth(ex);
                return bikesOf(u).stream().map(b -> deviceBean(b, u)).collect(Collectors.toList());
            }
            case "GET /app/ebike/check-bind": {
                JsonObject u = auth(ex), b = bike(q.getOrDefault("device_code", ""));
                if (q.getOrDefault("device_code", "").isEmpty()) throw fail("20001");
                return b == null || str(b, "app_user_id").isEmpty() || str(b, "app_user_id").equals(str(u, "id"));
            }
            case "POST /app/ebike/bind-ebike": {
                JsonObject u = auth(ex), b = json(ex);
                bind(u, str(b, "device_code"), str(b, "mac"));
                return true;
            }
            case "POST /app/ebike/update": return updateBike(auth(ex), json(ex));
            case "POST /app/ebike/update-current": {
                JsonObject u = auth(ex), b = ownBike(u, str(json(ex), "device_code"));
                u.addProperty("currentBike", str(b, "id"));
                return obj("device_code", str(b, "device_code"));
            }
            case "POST /app/ebike/unbind-ebike": {
                JsonObject u = auth(ex), body = json(ex), b = ownBike(u, str(body, "device_code"));
                b.addProperty("app_user_id", "");
                touch(b);
                if (bool(body, "delete_record")) records.removeIf(r -> mine(r, u) && str(r, "EbikeId").equals(str(b, "id")));
                return true;
            }
            case "GET /app/device-software/last-version": auth(ex); return lastVersion(q);
            case "POST /app/ride-record/add": return addRecord(auth(ex), form(ex));
            case "GET /app/ride-record/list": return recordList(auth(ex), q);
            case "GET /app/ride-record/map-detail": {
                JsonObject u = auth(ex);
                String id = q.getOrDefault("ride_record_id", "");
                JsonObject r = records.stream().filter(x -> mine(x, u) && str(x, "ID").equals(id)).findFirst()
                        .orElseThrow(() -> fail("40004"));
                return obj("content", str(r, "MapContent"));
            }
            case "GET /app/self-test-code": auth(ex); return faultCodes(q.get("lang"));
            case "GET /app/message/unread-count": {
                JsonObject u = auth(ex);
                return Long.toString(messagesOf(u).filter(m -> !bool(m, "is_read")).count());
            }
            case "GET /app/message/list": {
                JsonObject u = auth(ex);
                int page = num(q.getOrDefault("pageNo", "1")), size = num(q.getOrDefault("pageSize", "10"));
                if (page < 1 || size < 1) throw fail("20001");
                JsonArray list = new JsonArray();
                messagesOf(u).skip((long) (page - 1) * size).limit(size).forEach(m -> list.add(m.deepCopy()));
                return obj("total", messagesOf(u).count(), "list", list);
            }
            case "POST /app/message/read-all": messagesOf(auth(ex)).forEach(m -> m.addProperty("is_read", true)); return "";
            default: break;
        }
        if (method.equals("GET") && path.startsWith("/app/self-test-code/detail-by-code/")) {
            auth(ex);
            String code = path.substring(35);
            return faultCodes(q.get("lang")).stream()
                    .filter(c -> str(c, "code").equals(code) || (num(code) >= 0 && num(str(c, "code")) == num(code)))
                    .findFirst().orElseThrow(() -> fail("40004"));
        }
        if (method.equals("GET") && path.startsWith("/app/message/notification/")) {
            return messagesOf(auth(ex)).filter(m -> str(m, "notification_id").equals(path.substring(26))).findFirst()
                    .orElseThrow(() -> fail("40004"));
        }
        if (method.equals("POST") && path.startsWith("/app/message/update/")) {
            JsonObject u = auth(ex), b = json(ex);
            JsonObject m = messagesOf(u).filter(x -> str(x, "id").equals(path.substring(20))).findFirst()
                    .orElseThrow(() -> fail("40004"));
            m.addProperty("is_read", !b.has("is_read") || bool(b, "is_read"));
            return "";
        }
        return NO_ROUTE;
    }

    // ---- accounts

    private Object sendCode(JsonObject b) {
        String raw = str(b, "account"), account = account(raw, integer(b, "type", -1));
        if (!str(b, "token").equalsIgnoreCase(sha256(raw))) throw fail("20001"); // SignUtils.sign(account)
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, new String[]{code, Long.toString(System.currentTimeMillis() + codeTtlMillis)});
        if (verbose) System.out.println("code for " + account + ": " + code);
        return "";
    }

    private Object register(JsonObject b) {
        String email = account(str(b, "email"), 2), password = password(b);
        if (findUser("email", email) != null) throw fail("20002");
        useCode(email, str(b, "code"));
        JsonObject u = newUser(email, "");
        u.addProperty("password", password);
        return obj("id", str(u, "id"), "email", email);
    }

    /** Email (type 2) or phone (type 1) with a password, or with a code. */
    private Object login(JsonObject b) {
        boolean phone = integer(b, "type", 2) == 1 || b.has("phone");
        String raw = str(b, phone ? "phone" : "email"), account = account(raw.isEmpty() ? str(b, "account") : raw, phone ? 1 : 2);
        JsonObject u = findUser(phone ? "phone" : "email", account);
        if (u == null) throw fail(phone ? "30012" : "30011");
        String password = b.has("password") ? b.get("password").getAsString() : "";
        if (!password.isEmpty() && !password.equals(str(u, "password"))) throw fail("30009");
        if (password.isEmpty()) {
            if (str(b, "code").isEmpty()) throw fail("20001");
            useCode(account, str(b, "code"));
        }
        return session(u);
    }

    /** The id token's text names the Google account; one that is an email also finds that email's account. */
    private Object googleLogin(JsonObject b) {
        String idToken = str(b, "idToken"), email = EMAIL.matcher(idToken).matches() ? normal(idToken) : "";
        if (idToken.isEmpty()) throw fail("20001");
        JsonObject u = findUser("google_id", idToken);
        if (u == null) u = findUser("email", email);
        if (u == null) u = newUser(email, "");
        setGoogle(u, idToken);
        return session(u);
    }

    private void setGoogle(JsonObject u, String idToken) {
        u.addProperty("google_id", idToken);
        u.addProperty("google_email", EMAIL.matcher(idToken).matches() ? normal(idToken) : "");
        touch(u);
    }

    private Object resetPassword(JsonObject b) {
        int type = integer(b, "type", 2);
        String account = account(str(b, "account"), type), password = password(b);
        JsonObject u = findUser(type == 1 ? "phone" : "email", account);
        if (u == null) throw fail(type == 1 ? "30012" : "30011");
        useCode(account, str(b, "code"));
        u.addProperty("password", password);
        touch(u);
        return new JsonObject();
    }

    /** Any of nickname, gender, birthday (yyyy-MM-dd), country, avatar (an upload key or a URL), device_type. */
    private Object updateProfile(JsonObject u, JsonObject b) {
        if (!str(b, "birthday").isEmpty() && day(str(b, "birthday")) == null) throw fail("20001");
        for (String k : new String[]{"nickname", "gender", "birthday", "country", "avatar", "avatarUrl", "device_type"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) u.addProperty(k, str(b, k));
        }
        String avatar = str(b, "avatar");
        if (uploads.containsKey(avatar)) u.addProperty("avatarUrl", base + "files/" + avatar);
        else if (avatar.startsWith("http")) u.addProperty("avatarUrl", avatar);
        touch(u);
        return "";
    }

    private Object updateEmailOrPhone(JsonObject u, JsonObject b) {
        String field = b.has("email") ? "email" : "phone", account = account(str(b, field), b.has("email") ? 2 : 1);
        JsonObject other = findUser(field, account);
        if (other != null && other != u) throw fail("20002");
        useCode(account, str(b, "code"));
        if (str(u, "username").equals(str(u, field))) u.addProperty("username", account);
        u.addProperty(field, account);
        touch(u);
        return "";
    }

    private Object deleteAccount(JsonObject u) {
        users.remove(u);
        tokens.values().removeIf(str(u, "id")::equals);
        bikes.stream().filter(b -> mine(b, u)).forEach(b -> b.addProperty("app_user_id", ""));
        records.removeIf(r -> mine(r, u));
        messages.removeIf(m -> mine(m, u));
        return true;
    }

    private JsonObject newUser(String email, String phone) {
        String id = Integer.toString(nextId++), now = now();
        JsonObject u = obj("id", id, "password", "");
        for (String k : USER_FIELDS) u.addProperty(k, "");
        u.addProperty("email", email);
        u.addProperty("phone", phone);
        u.addProperty("username", email.isEmpty() ? phone : email);
        u.addProperty("nickname", !email.isEmpty() ? email.substring(0, email.indexOf('@'))
                : "Rider" + (phone.isEmpty() ? id : phone.substring(Math.max(0, phone.length() - 4))));
        u.addProperty("external_id", "ride-user-" + id);
        u.addProperty("createTime", now);
        u.addProperty("updateTime", now);
        users.add(u);
        for (JsonElement e : messageTemplates) {
            JsonObject m = e.getAsJsonObject();
            messages.add(message(u, str(m, "title"), str(m, "content"), str(m, "notification_id"), bool(m, "is_push"),
                    LocalDateTime.now().minusDays(integer(m, "days_ago", 0))));
        }
        return u;
    }

    private JsonObject userBean(JsonObject u, String token) {
        JsonObject o = obj("email", str(u, "email"), "accessToken", token);
        for (String k : USER_FIELDS) o.addProperty(k, str(u, k));
        o.addProperty("enable", true);
        return o;
    }

    private JsonObject session(JsonObject u) {
        return userBean(u, issueToken(u));
    }

    private String issueToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong());
        tokens.put(t, str(u, "id"));
        return t;
    }

    /** The Authorization header, with or without "Bearer ". */
    private static String token(HttpExchange ex) {
        String h = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private JsonObject auth(HttpExchange ex) {
        JsonObject u = findUser("id", tokens.get(token(ex)));
        if (u == null) throw fail("10002");
        return u;
    }

    private JsonObject findUser(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        return users.stream().filter(u -> str(u, field).equals(value)).findFirst().orElse(null);
    }

    private JsonObject userOf(String account) {
        JsonObject u = findUser(account.contains("@") ? "email" : "phone", normal(account));
        if (u == null) throw new IllegalArgumentException("no account " + account);
        return u;
    }

    /** Checks an email (type 2) or a phone (type 1); gives the form accounts are kept under. */
    private static String account(String raw, int type) {
        if (type == 2 && EMAIL.matcher(raw).matches()) return normal(raw);
        if (type == 1 && PHONE.matcher(raw).matches()) return raw;
        throw fail("20001");
    }

    private static String normal(String account) {
        String a = account.trim();
        return a.contains("@") ? a.toLowerCase(Locale.ROOT) : a;
    }

    private static String password(JsonObject b) {
        String p = b.has("password") ? b.get("password").getAsString() : "";
        if (p.length() < 6 || p.length() > 26) throw fail("20001");
        return p;
    }

    /** A code is good once, until it expires. */
    private void useCode(String account, String code) {
        String[] c = codes.get(account);
        if (c == null || !c[0].equals(code)) throw fail("30005");
        codes.remove(account);
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new ApiError("30005", "Verification code expired");
    }

    private static boolean mine(JsonObject o, JsonObject u) {
        String owner = str(o, o.has("AppUserId") ? "AppUserId" : "app_user_id");
        return owner.equals(str(u, "id"));
    }

    private static void touch(JsonObject o) {
        o.addProperty("updateTime", now());
    }

    private Object report(JsonObject u, JsonObject b, String kind) {
        JsonObject r = b.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj("kind", kind, "id", Integer.toString(nextId++), "app_user_id",
                str(u, "id"), "account", str(u, "username"), "createTime", now()).entrySet()) r.add(e.getKey(), e.getValue());
        reports.add(r);
        return "";
    }

    /** The highest approved version of a platform, versions compared number by number. */
    private Object version(String platform) {
        JsonObject best = null;
        for (JsonElement e : versions) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "platform").equalsIgnoreCase(platform) && integer(v, "approval_status", 0) == 1
                    && (best == null || compareVersions(str(v, "version"), str(best, "version")) > 0)) best = v;
        }
        if (platform.isEmpty()) throw fail("20001");
        if (best == null) throw new ApiError("40004", "No version for " + platform);
        return best;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ---- bikes

    private JsonObject bike(String code) {
        return bikes.stream().filter(b -> str(b, "device_code").equals(code)).findFirst().orElse(null);
    }

    private JsonObject ownBike(JsonObject u, String code) {
        JsonObject b = bike(code);
        if (b == null || !mine(b, u)) throw fail("30007");
        return b;
    }

    private List<JsonObject> bikesOf(JsonObject u) {
        return bikes.stream().filter(b -> mine(b, u)).sorted(Comparator.comparing(b -> str(b, "bindTime")))
                .collect(Collectors.toList());
    }

    /** The user's current bike: the one bound or chosen last, else the first bound. */
    private String currentBike(JsonObject u) {
        List<JsonObject> own = bikesOf(u);
        if (own.stream().anyMatch(b -> str(b, "id").equals(str(u, "currentBike")))) return str(u, "currentBike");
        return own.isEmpty() ? "" : str(own.get(0), "id");
    }

    /** Binds a bike known by its device_code, or a new one, to the user and makes it the current bike. */
    private JsonObject bind(JsonObject u, String code, String mac) {
        if (code.isEmpty()) throw fail("20001");
        JsonObject b = bike(code);
        if (b != null && !str(b, "app_user_id").isEmpty() && !mine(b, u)) throw fail("40001");
        if (b == null) {
            b = obj("id", Integer.toString(nextId++), "device_code", code, "nickname", code, "status", 1, "latitude", 0.0,
                    "longitude", 0.0, "bikeAddress", "", "active_at", now(), "createTime", now(), "bluetooth", "", "ebikeModel", null);
            for (JsonElement e : config.getAsJsonArray("ebikeModels")) {
                JsonObject m = e.getAsJsonObject();
                if (code.startsWith(str(m, "prefix"))) {
                    b.addProperty("bluetooth", str(m, "bluetooth"));
                    b.add("ebikeModel", obj("imageUrl", str(m, "imageUrl"), "code", str(m, "code"), "name", str(m, "name")));
                    break;
                }
            }
            bikes.add(b);
        }
        if (!mine(b, u)) b.addProperty("bindTime", now());
        b.addProperty("app_user_id", str(u, "id"));
        if (!mac.isEmpty()) b.addProperty("mac", mac);
        touch(b);
        u.addProperty("currentBike", str(b, "id"));
        return b;
    }

    /** DeviceInfoBean: current 2 for the current bike, else 1; odometer and calories summed from the rides. */
    private JsonObject deviceBean(JsonObject b, JsonObject u) {
        double km = 0, kcal = 0;
        for (JsonObject r : records) {
            if (mine(r, u) && str(r, "EbikeId").equals(str(b, "id"))) {
                km += dbl(str(r, "Odometer"));
                kcal += dbl(str(r, "Calories"));
            }
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "device_code", "mac", "app_user_id", "nickname"}) o.addProperty(k, str(b, k));
        o.add("status", b.get("status"));
        o.addProperty("current", str(b, "id").equals(currentBike(u)) ? 2 : 1);
        o.addProperty("odometer", decimal(km));
        o.addProperty("calories", decimal(kcal));
        o.add("latitude", b.get("latitude"));
        o.add("longitude", b.get("longitude"));
        for (String k : new String[]{"bikeAddress", "active_at", "createTime", "bindTime", "updateTime", "bluetooth"}) {
            o.addProperty(k, str(b, k));
        }
        o.add("ebikeModel", b.get("ebikeModel").deepCopy());
        return o;
    }

    /** nickname, mac, latitude, longitude (and bikeAddress), each when given. */
    private Object updateBike(JsonObject u, JsonObject body) {
        JsonObject b = ownBike(u, str(body, "device_code"));
        for (String k : new String[]{"nickname", "mac", "bikeAddress"}) if (!str(body, k).isEmpty()) b.addProperty(k, str(body, k));
        for (String k : new String[]{"latitude", "longitude"}) {
            if (str(body, k).isEmpty()) continue;
            try {
                b.addProperty(k, Double.parseDouble(str(body, k)));
            } catch (NumberFormatException e) {
                throw fail("20001");
            }
        }
        touch(b);
        return deviceBean(b, u);
    }

    // ---- firmware

    /** Reads each firmware file's header the way utils/OTAUtils.kt does. */
    private void loadFirmware() throws IOException {
        JsonObject notes = read("firmware/firmware.json").getAsJsonObject();
        try (Stream<Path> files = Files.list(data.resolve("firmware"))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".bin"))::iterator) {
                byte[] h = Files.readAllBytes(f);
                if (h.length < 136) continue;
                String sw = ascii(h, 14, 8, 112, 24), name = f.getFileName().toString();
                firmware.put(name, obj("device_type", h[23] & 0xff, "customer_code", ascii(h, 24, 8, 0, 0),
                        "software_version", sw, "hardware_version", ascii(h, 6, 8, 88, 24),
                        "check_software_version", sw.substring(0, Math.min(4, sw.length())), "file", name,
                        "file_type", h[22] & 0xff, "description", notes.has(name) ? notes.get(name).getAsString() : ""));
            }
        }
    }

    private static String ascii(byte[] h, int at, int n, int at2, int n2) {
        String s = new String(h, at, n, StandardCharsets.ISO_8859_1) + new String(h, at2, n2, StandardCharsets.ISO_8859_1);
        return s.replace("\u0000", "").replaceAll("\\?+$", "");
    }

    /** The newest file for the device and file type, customer and hardware whose version is the device's but for its last 2 characters. */
    private Object lastVersion(Map<String, String> q) {
        int deviceType = num(q.getOrDefault("device_type", "")), fileType = num(q.getOrDefault("file_type", ""));
        String customer = q.getOrDefault("customer_code", ""), hardware = q.getOrDefault("hardware_version", "");
        if (deviceType < 0 || fileType < 0 || customer.isEmpty() || hardware.isEmpty()) throw fail("20001");
        JsonObject best = null;
        for (JsonObject f : firmware.values()) {
            String sw = str(f, "software_version");
            if (integer(f, "device_type", 0) == deviceType && integer(f, "file_type", 0) == fileType
                    && str(f, "customer_code").equals(customer) && str(f, "hardware_version").equals(hardware)
                    && sw.length() >= 2 && sw.substring(0, sw.length() - 2).equals(q.get("check_software_version"))
                    && (best == null || sw.compareTo(str(best, "software_version")) > 0)) best = f;
        }
        if (best == null) throw new ApiError("40004", "No firmware for this device");
        JsonObject o = best.deepCopy();
        o.addProperty("file_url", base + "firmware/" + str(best, "file") + "?v=" + str(best, "software_version"));
        for (String k : new String[]{"deviceSoftVersion", "deviceHardVersion", "deviceCusCode", "readDeviceID",
                "upgradeDataType", "readFileVersion", "readFileLength", "readFileCrc16"}) o.addProperty(k, "");
        for (Map.Entry<String, JsonElement> e : obj("errorIsShowToast", false, "isCanUpgrade", false, "otaMaxFileLength",
                128, "otaCheckCount", 32, "otaCheckIsWait", 0).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    // ---- ride records

    private static final String[][] RECORD_PARTS = {{"EndAt", "end_at", ""}, {"Odometer", "odometer", "0"},
            {"MaxSpeed", "max_speed", "0"}, {"AverageSpeed", "average_speed", "0"},
            {"CyclingDuration", "cycling_duration", "0"}, {"HumanPercent", "human_percent", "0"},
            {"MotorPercent", "motor_percent", "0"}, {"Calories", "calories", "0"}, {"SaveCo2", "save_co2", "0"},
            {"MapContent", "map_content", ""}};

    /** ebike_id may be the bike's id or its device_code. */
    private String bikeId(JsonObject u, String given) {
        return bikesOf(u).stream().filter(b -> str(b, "id").equals(given) || str(b, "device_code").equals(given))
                .map(b -> str(b, "id")).findFirst().orElse(given);
    }

    private Object addRecord(JsonObject u, Map<String, String> f) {
        String bike = f.getOrDefault("ebike_id", "").trim(), begin = f.getOrDefault("begin_at", "").trim();
        if (bike.isEmpty() || day(begin) == null) throw fail("20001");
        JsonObject r = obj("ID", Integer.toString(nextId++), "CreatedAt", now(), "UpdatedAt", now(), "AppUserId",
                str(u, "id"), "EbikeId", bikeId(u, bike), "BeginAt", begin);
        for (String[] p : RECORD_PARTS) {
            String v = f.getOrDefault(p[1], "").trim();
            r.addProperty(p[0], v.isEmpty() ? p[2] : v);
        }
        r.addProperty("CyclingDuration", Long.toString(Math.round(dbl(str(r, "CyclingDuration")))));
        r.addProperty("MapType", Math.max(0, num(f.getOrDefault("map_type", "0").trim())));
        records.add(r);
        return obj("id", str(r, "ID"));
    }

    /** Records of one bike with begin_at <= day < end_at, by day, newest first, with the month's summary. */
    private Object recordList(JsonObject u, Map<String, String> q) {
        String bike = bikeId(u, q.getOrDefault("ebike_id", ""));
        LocalDate from = day(q.getOrDefault("begin_at", "")), to = day(q.getOrDefault("end_at", ""));
        TreeMap<LocalDate, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject r : records) {
            LocalDate d = day(str(r, "BeginAt"));
            if (mine(r, u) && str(r, "EbikeId").equals(bike) && d != null && (from == null || !d.isBefore(from))
                    && (to == null || d.isBefore(to))) days.computeIfAbsent(d, k -> new ArrayList<>()).add(r);
        }
        JsonArray dayList = new JsonArray();
        double trips = 0;
        long seconds = 0, count = 0;
        for (Map.Entry<LocalDate, List<JsonObject>> e : days.entrySet()) {
            List<JsonObject> list = e.getValue();
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "BeginAt")).reversed());
            double total = list.stream().mapToDouble(r -> dbl(str(r, "Odometer"))).sum();
            trips += total;
            count += list.size();
            seconds += list.stream().mapToLong(r -> Math.round(dbl(str(r, "CyclingDuration")))).sum();
            JsonArray items = new JsonArray();
            list.forEach(r -> items.add(r.deepCopy()));
            dayList.add(obj("Date", e.getKey().toString(), "Total", decimal(total), "List", items));
        }
        return obj("day", dayList, "summary", obj("Trips", decimal(trips), "Records", Long.toString(count), "Time",
                Long.toString(seconds)));
    }

    /** "yyyy-M-d" at the start of a text, month and day with or without a leading zero. */
    private static LocalDate day(String text) {
        Matcher m = DAY.matcher(text.trim());
        try {
            return m.find() ? LocalDate.of(num(m.group(1)), num(m.group(2)), num(m.group(3))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- messages, fault codes

    private JsonObject message(JsonObject u, String title, String content, String notificationId, boolean push, LocalDateTime at) {
        return obj("id", Integer.toString(nextId++), "app_user_id", str(u, "id"), "title", title, "content", content,
                "is_read", false, "is_push", push, "created_at", at.format(TIME), "notification_id", notificationId);
    }

    /** The user's messages, newest first. */
    private Stream<JsonObject> messagesOf(JsonObject u) {
        return messages.stream().filter(m -> mine(m, u)).sorted(Comparator.comparing((JsonObject m) -> str(m, "created_at"))
                .thenComparing(m -> num(str(m, "id"))).reversed());
    }

    /** The dictionary in "en" or "de" (other languages get "en"). */
    private List<JsonObject> faultCodes(String lang) {
        String l = lang == null || lang.length() < 2 ? "en" : lang.substring(0, 2).toLowerCase(Locale.ROOT);
        JsonArray a = dictionary.getAsJsonArray(dictionary.has(l) ? l : "en");
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            JsonObject c = a.get(i).getAsJsonObject(), o = obj("id", i + 1);
            for (String k : new String[]{"code", "title", "category", "description", "activityHub", "activityMid"}) {
                o.addProperty(k, str(c, k));
            }
            o.addProperty("createTime", str(dictionary, "updateTime"));
            o.addProperty("updateTime", str(dictionary, "updateTime"));
            out.add(o);
        }
        return out;
    }

    // ---- Google Directions

    /** A route on a street grid: along the origin's meridian to the destination's latitude, then along that parallel. */
    private static JsonObject directions(Map<String, String> q) {
        double[] o = point(q.get("origin")), d = point(q.get("destination"));
        if (o == null || d == null) {
            return obj("status", "INVALID_REQUEST", "routes", new JsonArray(), "error_message", "origin and destination must be lat,lng");
        }
        String mode = q.getOrDefault("mode", "walking").toLowerCase(Locale.ROOT);
        boolean bike = mode.startsWith("bicycl"), car = mode.startsWith("driv");
        double speed = bike ? 4.2 : car ? 11 : 1.4;
        List<double[]> corners = new ArrayList<>(List.of(o)), all = new ArrayList<>(List.of(o));
        double[] turn = {d[0], o[1]};
        if (meters(o, turn) >= 1 && meters(turn, d) >= 1) corners.add(turn);
        corners.add(d);
        JsonArray steps = new JsonArray();
        double total = 0;
        for (int i = 1; i < corners.size(); i++) {
            double[] a = corners.get(i - 1), b = corners.get(i);
            double m = meters(a, b);
            total += m;
            List<double[]> line = new ArrayList<>();
            int n = Math.max(1, (int) Math.ceil(m / 100));
            for (int k = 0; k <= n; k++) line.add(new double[]{a[0] + (b[0] - a[0]) * k / n, a[1] + (b[1] - a[1]) * k / n});
            all.addAll(line.subList(1, line.size()));
            String text = "Head <b>" + heading(a, b) + "</b>", maneuver = "";
            if (i > 1) {
                double[] p = corners.get(i - 2);
                maneuver = (a[1] - p[1]) * (b[0] - a[0]) - (a[0] - p[0]) * (b[1] - a[1]) > 0 ? "turn-left" : "turn-right";
                text = "Turn <b>" + maneuver.substring(5) + "</b> to head <b>" + heading(a, b) + "</b>";
            }
            steps.add(obj("distance", distance(m), "duration", duration(m / speed), "start_location", latLng(a),
                    "end_location", latLng(b), "html_instructions", text, "maneuver", maneuver,
                    "polyline", obj("points", encode(line)), "travel_mode", bike ? "BICYCLING" : car ? "DRIVING" : "WALKING"));
        }
        JsonObject leg = obj("distance", distance(total), "duration", duration(total / speed), "start_address",
                o[0] + "," + o[1], "end_address", d[0] + "," + d[1], "start_location", latLng(o), "end_location", latLng(d),
                "steps", steps);
        JsonObject bounds = obj("northeast", latLng(new double[]{Math.max(o[0], d[0]), Math.max(o[1], d[1])}),
                "southwest", latLng(new double[]{Math.min(o[0], d[0]), Math.min(o[1], d[1])}));
        JsonArray legs = new JsonArray(), routes = new JsonArray();
        legs.add(leg);
        routes.add(obj("bounds", bounds, "copyrights", "Computed by the RideServer stand-in", "legs", legs,
                "overview_polyline", obj("points", encode(all)), "summary", "", "warnings", new JsonArray()));
        return obj("geocoded_waypoints", new JsonArray(), "routes", routes, "status", "OK");
    }

    private static double[] point(String text) {
        String[] p = String.valueOf(text).split(",");
        try {
            double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
            return p.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double meters(double[] a, double[] b) {
        double f1 = Math.toRadians(a[0]), f2 = Math.toRadians(b[0]), df = f2 - f1, dl = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(df / 2), 2) + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String heading(double[] a, double[] b) {
        double north = b[0] - a[0], east = (b[1] - a[1]) * Math.cos(Math.toRadians(a[0]));
        if (Math.abs(north) >= Math.abs(east)) return north >= 0 ? "north" : "south";
        return east >= 0 ? "east" : "west";
    }

    private static JsonObject latLng(double[] p) {
        return obj("lat", p[0], "lng", p[1]);
    }

    private static JsonObject distance(double m) {
        return obj("text", m < 1000 ? Math.round(m) + " m" : String.format(Locale.US, "%.1f km", m / 1000), "value", Math.round(m));
    }

    private static JsonObject duration(double seconds) {
        long min = Math.max(1, Math.round(seconds / 60));
        String text = min < 60 ? min + (min == 1 ? " min" : " mins") : min / 60 + (min < 120 ? " hour " : " hours ") + min % 60 + " mins";
        return obj("text", text, "value", Math.round(seconds));
    }

    /** Google's encoded polyline (1e5 precision). */
    private static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---- plumbing

    private static Path dataDir() {
        String p = System.getProperty("ride.server.data");
        if (p != null) return Paths.get(p);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isDirectory(dir.resolve("stubs/server/data"))) return dir.resolve("stubs/server/data");
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dride.server.data");
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(name), StandardCharsets.UTF_8));
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        try {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("20001");
        }
    }

    /** multipart/form-data (Retrofit's @Part), urlencoded or JSON, as name -> text. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = ex.getRequestBody().readAllBytes();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            Map<String, String> out = new LinkedHashMap<>();
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                out.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return out;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) return query(new String(raw, StandardCharsets.UTF_8));
        try {
            Map<String, String> out = new LinkedHashMap<>();
            JsonObject o = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            o.keySet().forEach(k -> out.put(k, str(o, k)));
            return out;
        } catch (RuntimeException e) {
            throw fail("20001");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A JSON object from key, value pairs (values through Gson; null stays null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A member as trimmed text, "" when absent or null. */
    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static int integer(JsonObject o, String k, int dflt) {
        return str(o, k).isEmpty() ? dflt : num(str(o, k));
    }

    /** A whole number (also "2.0"), or -1. */
    private static int num(String v) {
        try {
            double d = Double.parseDouble(v.trim());
            return d == Math.rint(d) && Math.abs(d) < 1e9 ? (int) d : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean bool(JsonObject o, String k) {
        return str(o, k).equalsIgnoreCase("true") || str(o, k).equals("1");
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String decimal(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
