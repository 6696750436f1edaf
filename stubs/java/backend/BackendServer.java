// Stand-in for the app's backend, for local runs and tests: a small HTTP server on 127.0.0.1 that
// answers the app's Retrofit calls (net/api/*) with the JSON envelope {code, message, data}, plus
// the pictures and web pages the app opens. State is in memory (see Store), seeded from
// /backend/seed.json on the class path.
package backend;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ExclusionStrategy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {
    private static final Gson SEED_GSON = new GsonBuilder().setLenient().create();
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setExclusionStrategies(new ExclusionStrategy() {
                public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(Store.Hidden.class) != null; }
                public boolean shouldSkipClass(Class<?> c) { return false; }
            }).create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final boolean log;
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private BackendServer(int port, boolean log) throws IOException {
        this.log = log;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(baseUrlOf(server.getAddress().getPort()), Store.parseSeed(SEED_GSON, readSeed()));
        executor = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Boolean.getBoolean("backend.log"));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }
    /** The app's Retrofit base URL for this server, e.g. "http://127.0.0.1:8010/" (no path prefix). */
    public String baseUrl() { return baseUrlOf(port()); }
    public void stop() { server.stop(0); executor.shutdownNow(); }

    /** For tests: moves the server clock (subscription ends, "lastDays") forward by the given ms. */
    public void shiftClock(long millis) { synchronized (store) { store.shiftClock(millis); } }
    /** For tests: sets one key of the config that GET init and GET config serve (e.g. "android_yomoney"). */
    public void setConfig(String key, Object value) { synchronized (store) { store.config.add(key, OUT.toJsonTree(value)); } }
    /** For tests: the last mail "sent" to an address (the password-reset link), or null. */
    public String lastMail(String email) { synchronized (store) { return store.outbox.get(email.toLowerCase(Locale.ROOT)); } }
    /** For tests: the bodies POSTed to interest so far, as JSON text, oldest first. */
    public List<String> interests() { synchronized (store) { List<String> r = new ArrayList<>(); store.interestLog.forEach(o -> r.add(o.toString())); return r; } }
    /** For tests: adds an article to the catalogue (as the editors would), published the given hours ago. */
    public void addArticle(String name, int idCategory, Integer idAuthor, double hoursAgo) { synchronized (store) { store.addArticle(name, idCategory, idAuthor, hoursAgo); } }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8010;
        BackendServer s = new BackendServer(port, true);
        System.out.println("backend stand-in listening on " + s.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        new CountDownLatch(1).await();
    }

    private static String baseUrlOf(int port) { return "http://127.0.0.1:" + port + "/"; }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("/backend/seed.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- HTTP -----------------------------------------------------------------------------------------

    private static final class Req {
        final String method, path; final Map<String, String> query = new HashMap<>(); final HttpExchange ex; String body = "";
        Req(HttpExchange ex) {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(p.replaceAll("^/+|/+$", ""), StandardCharsets.UTF_8);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String q(String name) { return query.get(name); }
        Integer qInt(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return null;
            try { return Integer.valueOf(v.trim()); } catch (NumberFormatException e) { throw new BadRequest(name + " must be a number"); }
        }
        int qInt(String name, int dflt) { Integer v = qInt(name); return v == null ? dflt : v; }
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
            throw new BadRequest("a JSON object body is required");
        }
    }

    private static final class BadRequest extends RuntimeException { BadRequest(String m) { super(m); } }
    private record Resp(int status, String type, byte[] body) {}

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req req = new Req(ex);
        try (InputStream in = ex.getRequestBody()) {
            req.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            synchronized (store) { resp = route(req); }
        } catch (BadRequest e) {
            resp = json(envelope(Store.Reply.error(Store.BAD_REQUEST, e.getMessage())));
        } catch (RuntimeException e) {
            resp = new Resp(500, "application/json; charset=utf-8",
                    OUT.toJson(envelope(Store.Reply.error(500, String.valueOf(e)))).getBytes(StandardCharsets.UTF_8));
        }
        if (log) System.err.println("[backend] " + req.method + " " + ex.getRequestURI() + " -> " + resp.status
                + (resp.type.startsWith("application/json") ? " " + abbreviate(new String(resp.body, StandardCharsets.UTF_8)) : ""));
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(resp.body); }
    }

    private static String abbreviate(String s) { return s.length() > 160 ? s.substring(0, 160) + "…" : s; }

    private Resp route(Req r) {
        String key = r.method + " " + r.path;
        switch (key) {
            // common
            case "GET init": return json(init());
            case "GET config": return json(store.config);
            case "POST interest": return reply(store.interest(r.json()));
            // catalogue
            case "GET category": return reply(store.allCategories());
            case "GET author": return reply(store.authors());
            case "GET article": return reply(articles(r));
            case "GET article/advert": return reply(store.advertList());
            case "POST article/opened": return reply(store.opened(intField(r.json(), "idArticle")));
            // user
            case "POST user/check": return reply(store.check());
            case "POST user/reg": return reply(store.shortRegister(r.header("str")));
            case "POST user/fullreg": {
                JsonObject b = r.json();
                return reply(store.fullRegister(r.header("str"), r.header("uuid"), str(b, "email"), str(b, "password")));
            }
            case "POST user": { JsonObject b = r.json(); return reply(store.login(str(b, "email"), str(b, "password"))); }
            case "DELETE user": return reply(store.logout(r.header("uuid")));
            case "GET user": return reply(store.userInfo(r.header("uuid")));
            case "POST user/password": {
                JsonObject b = r.json();
                return reply(store.changePassword(r.header("uuid"), str(b, "oldPassword"), str(b, "newPassword")));
            }
            case "GET user/restore": return reply(store.restore(r.header("str"), r.q("email")));
            case "POST user/purchase/android": {
                JsonObject b = r.json();
                return reply(store.playPurchase(r.header("str"), r.header("uuid"), str(b, "purchaseToken"), str(b, "productId")));
            }
            // YoMoney
            case "GET user/yomoney": return reply(store.activePayment(r.header("uuid")));
            case "POST user/yomoney": {
                JsonObject b = r.json();
                Boolean active = b.has("isActive") && b.get("isActive").isJsonPrimitive() ? b.get("isActive").getAsBoolean() : null;
                if (active == null) throw new BadRequest("isActive is required");
                return reply(store.updatePayment(r.header("str"), r.header("uuid"), str(b, "paymentId"), active));
            }
            case "POST user/yomoney/create": {
                JsonObject b = r.json();
                return reply(store.createPayment(r.header("str"), r.header("uuid"), str(b, "purchaseToken"), str(b, "paymentType")));
            }
            case "GET user/yomoney/status": return reply(store.paymentStatus(r.header("str"), r.header("uuid"), r.q("paymentId")));
            // favourites
            case "GET user/favorites": return reply(store.favorites(r.header("uuid"), null, null));
            case "POST user/favorites": {
                JsonObject b = r.json();
                return reply(store.favorites(r.header("uuid"), intList(b, "added"), intList(b, "removed")));
            }
            // pages the app (or the payment SDK) opens
            case "GET offer/light": case "GET offer/dark": case "GET privacy/light": case "GET privacy/dark":
                return legalPage(r.path);
            case "GET yomoney/confirm": case "POST yomoney/confirm": return confirmPage(r);
            case "GET user/restore/confirm": case "POST user/restore/confirm": return resetPage(r);
            case "GET video": return html("Видео", "<p>Видео <b>" + esc(r.q("v")) + "</b></p>", false);
            default:
        }
        if (r.method.equals("GET") && r.path.matches("pictures/[A-Za-z0-9_-]+\\.png")) return png(r.path);
        if (r.method.equals("GET") && r.path.startsWith("web/article/")) {
            Store.Article a = store.articleBySlug(r.path.substring("web/article/".length()));
            if (a != null) return html(a.name, "<p><i>" + esc(a.date) + "</i></p><p>" + esc(a.description).replace("\n\n", "</p><p>") + "</p>", false);
        }
        boolean knownPath = Arrays.asList("init", "config", "interest", "category", "author", "article", "article/advert",
                "article/opened", "user/check", "user/reg", "user/fullreg", "user", "user/password", "user/restore",
                "user/purchase/android", "user/yomoney", "user/yomoney/create", "user/yomoney/status", "user/favorites").contains(r.path);
        return new Resp(knownPath ? 405 : 404, "application/json; charset=utf-8",
                OUT.toJson(envelope(Store.Reply.error(knownPath ? 405 : 404, (knownPath ? "method not allowed: " : "not found: ") + key)))
                        .getBytes(StandardCharsets.UTF_8));
    }

    /** GET article: the query parameters choose the listing, as ArticlesApi sends them. */
    private Store.Reply articles(Req r) {
        if (r.q("ids") != null) return store.byIds(r.q("ids"));
        if (r.q("popular") != null) return store.popular(r.qInt("popular", 0), r.qInt("lastDays"));
        if (r.q("recommendations") != null) return store.recommendations(r.qInt("recommendations", 0), r.qInt("idCurrentArticle"), r.qInt("idCategory"));
        if (r.q("partName") != null) return store.search(r.q("partName"));
        int startWith = r.qInt("startWith", 0), count = r.qInt("count", 20);
        if (r.q("idCategory") != null) return store.categoryFeed(startWith, count, r.qInt("idCategory"), r.header("uuid"));
        return store.feed(startWith, count, "true".equalsIgnoreCase(r.q("onlyWithVideo")), r.qInt("idAuthor"), r.header("uuid"));
    }

    private Map<String, Object> init() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", Store.OK);
        m.put("message", "ok");
        m.put("categories", store.categories);
        m.put("config", store.config);
        m.put("adverts", store.adverts);
        m.put("promo", store.promos);
        return m;
    }

    private static Map<String, Object> envelope(Store.Reply r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", r.code());
        m.put("message", r.message());
        m.put("data", r.data());
        return m;
    }

    private static Resp reply(Store.Reply r) { return json(envelope(r)); }
    private static Resp json(Object o) { return new Resp(200, "application/json; charset=utf-8", OUT.toJson(o).getBytes(StandardCharsets.UTF_8)); }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
    private static Integer intField(JsonObject o, String name) {
        try { String s = str(o, name); return s == null ? null : Integer.valueOf(s.trim()); }
        catch (NumberFormatException e) { throw new BadRequest(name + " must be a number"); }
    }
    private static List<Integer> intList(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return List.of();
        if (!e.isJsonArray()) throw new BadRequest(name + " must be an array of ids");
        List<Integer> r = new ArrayList<>();
        try { e.getAsJsonArray().forEach(x -> r.add(x.getAsInt())); } catch (RuntimeException ex) { throw new BadRequest(name + " must be an array of ids"); }
        return r;
    }

    // ---- pages ------------------------------------------------------------------------------------------

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Resp html(String title, String bodyHtml, boolean dark) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;"
                + (dark ? "background:#121212;color:#e0e0e0}a{color:#8ab4f8}" : "background:#fff;color:#212121}") + "</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + bodyHtml + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Resp legalPage(String path) {
        boolean dark = path.endsWith("/dark");
        if (path.startsWith("offer"))
            return html("Пользовательское соглашение", "<p>Приложение даёт доступ к новостям и статьям редакции. "
                    + "Материалы платных рубрик доступны по подписке; подписка продлевается, пока включено автопродление, "
                    + "и её можно отменить в любой момент в настройках подписки.</p><p>Копирование материалов без ссылки на источник запрещено.</p>", dark);
        return html("Политика конфиденциальности", "<p>Мы храним адрес электронной почты и идентификатор учётной записи, "
                + "чтобы синхронизировать закладки и подписку между устройствами. Данные не передаются третьим лицам.</p>"
                + "<p>Чтобы удалить учётную запись, напишите в поддержку.</p>", dark);
    }

    /** The 3-DS confirmation page a pending YoMoney payment points to. */
    private Resp confirmPage(Req r) {
        Map<String, String> form = r.method.equals("POST") ? formOf(r.body) : r.query;
        String id = form.getOrDefault("paymentId", r.q("paymentId"));
        Store.Payment p = store.payment(id);
        if (p == null) return html("Платёж не найден", "<p>Нет платежа " + esc(id) + ".</p>", false);
        String result = form.get("result");
        if (result != null) store.confirm(p, result.equals("succeeded"));
        if (!"pending".equals(p.status))
            return html("Платёж " + ("succeeded".equals(p.status) ? "подтверждён" : "отменён"), "<p>Статус: " + esc(p.status) + ". Можно вернуться в приложение.</p>", false);
        String q = "yomoney/confirm?paymentId=" + esc(p.paymentId) + "&amp;result=";
        return html("Подтверждение платежа", "<p>Тариф " + esc(p.paymentType) + ".</p><p><a href=\"/" + q + "succeeded\">Подтвердить</a> · "
                + "<a href=\"/" + q + "canceled\">Отклонить</a></p>", false);
    }

    /** The password-reset link's page: a form that sets a new password once. */
    private Resp resetPage(Req r) {
        String token = r.q("token");
        if (r.method.equals("POST")) {
            Map<String, String> form = formOf(r.body);
            token = form.getOrDefault("token", token);
            String error = store.applyReset(token, form.get("password"));
            if (error == null) return html("Пароль изменён", "<p>Войдите в приложении с новым паролем.</p>", false);
            if (!store.resetTokenValid(token)) return html("Ссылка недействительна", "<p>" + esc(error) + "</p>", false);
            return resetForm(token, error);
        }
        if (!store.resetTokenValid(token)) return html("Ссылка недействительна", "<p>Запросите восстановление пароля ещё раз.</p>", false);
        return resetForm(token, null);
    }

    private static Resp resetForm(String token, String error) {
        return html("Новый пароль", (error == null ? "" : "<p style=\"color:#c62828\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/user/restore/confirm\"><input type=\"hidden\" name=\"token\" value=\"" + esc(token) + "\">"
                + "<input type=\"password\" name=\"password\" placeholder=\"Новый пароль\"> <button type=\"submit\">Сохранить</button></form>", false);
    }

    private static Map<String, String> formOf(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- pictures: a solid-colour PNG per name ------------------------------------------------------------

    private Resp png(String path) {
        String name = path.substring("pictures/".length());
        byte[] bytes = pngCache.computeIfAbsent(name, n -> {
            boolean square = n.startsWith("avatar") || n.startsWith("category");
            int h = n.hashCode();
            return solidPng(square ? 96 : 320, square ? 96 : 180, 0x40 + (h & 0x7f), 0x40 + (h >> 8 & 0x7f), 0x40 + (h >> 16 & 0x7f));
        });
        return new Resp(200, "image/png", bytes);
    }

    static byte[] solidPng(int w, int h, int red, int green, int blue) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB pixels
                for (int x = 0; x < w; x++) { row[1 + 3 * x] = (byte) red; row[2 + 3 * x] = (byte) green; row[3 + 3 * x] = (byte) blue; }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
