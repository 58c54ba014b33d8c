/*
 * Stand-in for the app's backend server (the hosts ending in ".example"), which can't be had: a
 * small in-memory HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) answering the
 * {code, msg, data} envelope, computed from what was stored or sent. Point the app at it with the
 * system property haoyi.server = baseUrl(). Here: login and account, the update check and the
 * download of the update package (GET /download/<name>, bytes a test put); every other path goes
 * to the endpoint classes of route() (one per part of the app, see the README).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Code of an answer without a valid login, as the app's AppConstant.TOKEN_INVALID_CODE. */
    public static final int TOKEN_INVALID_CODE = 10000;
    public static final int ERROR_CODE = 1;

    static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000L;
    static final long TOKEN_LIFETIME_MS = 7 * 24 * 60 * 60 * 1000L;

    private static final String API_PREFIX = "/api/v2";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    /** Signs the IM credentials; new for every server. */
    private final String imSecret = UUID.randomUUID().toString();

    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** "METHOD path" of every request received, in order (for tests). */
    private final List<String> requests = new ArrayList<>();
    /** The files served at GET /download/<name>, by name. */
    private final Map<String, byte[]> downloads = new HashMap<>();
    private long nextUserId = 10001;

    private AppVersion latestVersion;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a new server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            BackendServer backend = new BackendServer();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend server did not start", e);
        }
    }

    /** E.g. "http://127.0.0.1:12345", the value for the haoyi.server property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code issued for this mobile, as the SMS would carry it; null if none is pending. */
    public synchronized String lastSmsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    /** The mobile of the user this token was issued to, while it is valid; else null. */
    public synchronized String mobileOfToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        User user = session == null || session.expiresAt < System.currentTimeMillis() ? null : usersById.get(session.userId);
        return user == null ? null : user.mobile;
    }

    /** For tests: a user who can log in with this password (created if new). */
    public synchronized void addUser(String mobile, String password) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = new User(String.valueOf(nextUserId++), mobile);
            usersById.put(user.id, user);
            usersByMobile.put(mobile, user);
        }
        user.passwordHash = hash(user.id + ":" + password);
    }

    /** For tests: every token issued so far expires now, as if its lifetime had passed. */
    public synchronized void expireTokens() {
        for (Map.Entry<String, Session> entry : sessions.entrySet()) {
            Session session = entry.getValue();
            entry.setValue(new Session(session.token, session.userId, System.currentTimeMillis() - 1));
        }
    }

    /** For tests: "METHOD path" (without "/api/v2" and query) of every request so far. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The version the update check answers; a null version means no update (the default).
     * updateWay is "FORCE" or "PROMPT".
     */
    public synchronized void setLatestVersion(String version, String url, String versionExplain, String updateWay) {
        latestVersion = version == null ? null : new AppVersion(version, url, versionExplain, updateWay);
    }

    /**
     * For tests: serves these bytes at GET /download/&lt;name&gt; and returns that path, e.g.
     * baseUrl() + putDownload("app.apk", bytes) for the url of setLatestVersion.
     */
    public synchronized String putDownload(String name, byte[] bytes) {
        downloads.put(name, bytes.clone());
        return "/download/" + name;
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            Object answer;
            synchronized (this) {
                requests.add(call.method + " " + call.path);
                answer = call.method.equals("GET") && call.path.startsWith("/download/")
                        ? downloads.get(call.path.substring("/download/".length()))
                        : route(call);
            }
            if (answer == null) {
                send(exchange, 404, envelope(404, "接口不存在: " + call.method + " " + call.path, null));
            } else if (answer instanceof byte[]) {
                sendFile(exchange, (byte[]) answer);
            } else {
                send(exchange, 200, (JsonObject) answer);
            }
        } catch (Exception e) {
            send(exchange, 500, envelope(500, "服务器内部错误: " + e, null));
        } finally {
            exchange.close();
        }
    }

    /** The envelope for a call, or null when no endpoint matches. */
    private JsonObject route(Call call) {
        String path = call.path;
        String method = call.method;
        if (method.equals("POST") && path.equals("/ih-platuser/user/sendCode")) {
            return sendCode(call);
        }
        if (method.equals("POST") && path.equals("/ih-platuser/user/login/code")) {
            return loginByCode(call);
        }
        if (method.equals("POST") && path.equals("/ih-platuser/user/login/pwd")) {
            return loginByPassword(call);
        }
        if (method.equals("GET") && path.startsWith("/ih-chatservice/im/user/tx/")) {
            return imUserSig(call, path.substring("/ih-chatservice/im/user/tx/".length()));
        }
        if (method.equals("GET") && path.startsWith("/ih-platuser/user/p/getUserById/")) {
            return userById(call, path.substring("/ih-platuser/user/p/getUserById/".length()));
        }
        if (method.equals("PUT") && path.equals("/ih-platuser/user/p/updatePassword")) {
            return updatePassword(call);
        }
        if (method.equals("DELETE") && path.equals("/ih-platuser/user/p/cancel")) {
            return cancelAccount(call);
        }
        if (method.equals("GET") && path.startsWith("/ih-system-config/latest")) {
            // Either ".../latest?currentVersion=1.2.3" or the version glued on: ".../latest1.2.3".
            String current = call.param("currentVersion");
            if (current == null) {
                current = path.substring("/ih-system-config/latest".length());
            }
            return latest(current);
        }
        JsonObject home = HomeEndpoints.route(this, call); if (home != null) return home;
        JsonObject content = ContentEndpoints.route(this, call); if (content != null) return content;
        JsonObject mall = MallEndpoints.route(this, call); if (mall != null) return mall;
        JsonObject order = OrderEndpoints.route(this, call); if (order != null) return order;
        JsonObject family = FamilyEndpoints.route(this, call); if (family != null) return family;
        JsonObject monitor = MonitorEndpoints.route(this, call); if (monitor != null) return monitor;
        JsonObject address = AddressEndpoints.route(this, call); if (address != null) return address;
        JsonObject inquiry = InquiryEndpoints.route(this, call); if (inquiry != null) return inquiry;
        JsonObject evaluation = EvaluationEndpoints.route(this, call); if (evaluation != null) return evaluation;
        JsonObject web = WebEndpoints.route(this, call); if (web != null) return web;
        return null;
    }

    // ---- login and account ----

    private JsonObject sendCode(Call call) {
        String mobile = call.param("mobile");
        if (!isMobile(mobile)) {
            return error("请输入有效的手机号码");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_LIFETIME_MS));
        return envelope(0, "验证码已发送", null);
    }

    private JsonObject loginByCode(Call call) {
        String mobile = call.param("tel");
        if (!isMobile(mobile)) {
            return error("请输入有效的手机号码");
        }
        if (!useSmsCode(mobile, call.param("code"))) {
            return error("验证码错误或已过期");
        }
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = new User(String.valueOf(nextUserId++), mobile);
            usersById.put(user.id, user);
            usersByMobile.put(mobile, user);
        }
        return envelope(0, "登录成功", loginData(user, newSession(user)));
    }

    private JsonObject loginByPassword(Call call) {
        String mobile = call.param("tel");
        String pwd = call.param("pwd");
        User user = mobile == null ? null : usersByMobile.get(mobile);
        if (user == null) {
            return error("该手机号尚未注册，请使用验证码登录");
        }
        if (user.passwordHash == null) {
            return error("尚未设置密码，请使用验证码登录");
        }
        if (pwd == null || !user.passwordHash.equals(hash(user.id + ":" + pwd))) {
            return error("手机号或密码错误");
        }
        return envelope(0, "登录成功", loginData(user, newSession(user)));
    }

    /** The IM credential of the logged-in user only. */
    private JsonObject imUserSig(Call call, String userId) {
        User me = authorized(call);
        if (me == null) {
            return tokenInvalid();
        }
        if (!me.id.equals(userId)) {
            return error("无权获取该用户的IM凭证");
        }
        return envelope(0, "", gson.toJsonTree(hash(userId + ":" + imSecret)));
    }

    private JsonObject userById(Call call, String id) {
        User me = authorized(call);
        if (me == null) {
            return tokenInvalid();
        }
        if (!me.id.equals(id)) {
            return error("无权查看该用户信息");
        }
        return envelope(0, "", userData(me));
    }

    /** Sets (or resets) the password of the account with this mobile, proven by an SMS code. */
    private JsonObject updatePassword(Call call) {
        String mobile = call.param("mobile");
        String pwd1 = call.param("pwd1");
        String pwd2 = call.param("pwd2");
        User user = mobile == null ? null : usersByMobile.get(mobile);
        if (user == null) {
            return error("该手机号尚未注册");
        }
        if (pwd1 == null || pwd1.length() < 6) {
            return error("密码长度不能少于6位");
        }
        if (!pwd1.equals(pwd2)) {
            return error("两次输入的密码不一致");
        }
        if (!useSmsCode(mobile, call.param("validCode"))) {
            return error("验证码错误或已过期");
        }
        user.passwordHash = hash(user.id + ":" + pwd1);
        return envelope(0, "密码修改成功", null);
    }

    private JsonObject cancelAccount(Call call) {
        User me = authorized(call);
        if (me == null) {
            return tokenInvalid();
        }
        if (!me.id.equals(call.param("id"))) {
            return error("只能注销自己的账号");
        }
        usersById.remove(me.id);
        usersByMobile.remove(me.mobile);
        smsCodes.remove(me.mobile);
        sessions.values().removeIf(session -> session.userId.equals(me.id));
        return envelope(0, "账号已注销", null);
    }

    private JsonObject latest(String currentVersion) {
        if (latestVersion == null || compareVersions(latestVersion.version, currentVersion) <= 0) {
            return envelope(0, "当前已是最新版本", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", latestVersion.version);
        data.addProperty("url", latestVersion.url);
        data.addProperty("versionExplain", latestVersion.versionExplain);
        data.addProperty("updateWay", latestVersion.updateWay);
        return envelope(0, "", data);
    }

    // ---- helpers ----

    /** Checks and consumes the pending code of this mobile. */
    private boolean useSmsCode(String mobile, String code) {
        SmsCode pending = smsCodes.get(mobile);
        if (pending == null || code == null || !pending.code.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return pending.expiresAt >= System.currentTimeMillis();
    }

    private Session newSession(User user) {
        Session session = new Session(UUID.randomUUID().toString(), user.id,
                System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        sessions.put(session.token, session);
        return session;
    }

    /** The user of the call's "auth" header, or null when the token is unknown or expired. */
    User authorized(Call call) {
        String token = call.header("auth");
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            return null;
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return usersById.get(session.userId);
    }

    private JsonObject userData(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("mobile", user.mobile);
        data.addProperty("name", user.name);
        data.addProperty("nickName", user.nickName);
        data.addProperty("portrait", user.portrait);
        data.addProperty("gender", user.gender);
        data.addProperty("birthday", user.birthday);
        data.addProperty("idCard", user.idCard);
        data.addProperty("idType", user.idType);
        return data;
    }

    private JsonObject loginData(User user, Session session) {
        JsonObject data = userData(user);
        data.addProperty("token", session.token);
        // ISO-8601, which the app's default Gson reads into a java.util.Date.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        data.addProperty("tokenExpireIn", iso.format(new Date(session.expiresAt)));
        return data;
    }

    JsonObject tokenInvalid() {
        return envelope(TOKEN_INVALID_CODE, "登录已失效，请重新登录", null);
    }

    JsonObject error(String msg) {
        return envelope(ERROR_CODE, msg, null);
    }

    JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return body;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendFile(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        // -1: no body, for an empty file (0 would mean a chunked body).
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A seed file of the stand-in (a JSON object), relative to the working directory. */
    static JsonObject readJson(String path) {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed not readable: " + path, e);
        }
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** Compares dotted versions by number, e.g. "1.10.0" &gt; "1.9"; missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.trim().split("\\.");
        String[] right = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length ? number(left[i]) : 0;
            int y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- records ----

    static final class User {
        final String id;
        final String mobile;
        String passwordHash;
        String name;
        String nickName;
        String portrait;
        String gender;
        String birthday;
        String idCard;
        String idType;

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.nickName = "用户" + mobile.substring(mobile.length() - 4);
        }
    }

    static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final class Session {
        final String token;
        final String userId;
        final long expiresAt;

        Session(String token, String userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    static final class AppVersion {
        final String version;
        final String url;
        final String versionExplain;
        final String updateWay;

        AppVersion(String version, String url, String versionExplain, String updateWay) {
            this.version = version;
            this.url = url;
            this.versionExplain = versionExplain;
            this.updateWay = updateWay;
        }
    }

    /**
     * One request: the method, the path without the "/api/v2" prefix, the query and
     * url-encoded form params together (form wins), and the headers.
     */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        /** The request body as sent (JSON for OkGo's upJson). */
        final String body;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = exchange.getRequestURI().getPath();
            this.path = rawPath.startsWith(API_PREFIX + "/") ? rawPath.substring(API_PREFIX.length()) : rawPath;
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            body = readBody(exchange.getRequestBody());
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** The body parsed as JSON: an object, an array, or JsonNull when empty or not JSON. */
        JsonElement json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element == null ? JsonNull.INSTANCE : element;
            } catch (RuntimeException e) {
                return JsonNull.INSTANCE;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private static String readBody(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
