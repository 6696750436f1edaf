// Stand-in for the app's backend, for local runs and tests: the in-memory state and rules of
// backend.BackendServer (catalogue seeded from /backend/seed.json, users, payments, favourites).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory state for a backend, with a catalogue, users, payments and favourites, all answering
 * through Reply envelopes with numeric codes. The constructor joins relative picture, avatar and
 * video paths to baseUrl, and turns the seed's hoursAgo and daysAgo offsets into ISO timestamps
 * counted back from construction time. Several user and payment calls first consume a one-time
 * string: it comes from check() and is verified by consumeToken, so check() must come before them,
 * and each string works once within an hour. Subscriptions extend from the later of their current
 * end and now(). shiftClock moves now() so that expiry can be tested.
 */
final class Store {
    // Reply codes. 0 = success; 2/7/8/100/101 are the ones the app tells apart.
    static final int OK = 0, NO_PAYMENT = 1, WRONG_CREDENTIALS = 2, BAD_REQUEST = 3, EMAIL_REQUIRED = 4,
            BAD_STR = 5, SUBSCRIPTION_REQUIRED = 6, INVALID_EMAIL_OR_PASSWORD = 7, EMAIL_TAKEN = 8,
            PAYMENT_REFUSED = 9, UNKNOWN_PAYMENT = 10, UNKNOWN_EMAIL = 11, UNKNOWN_USER = 100,
            FAVORITES_PARTIAL = 101;
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    static final int PAID = 1, MAX_FAVORITES = 500;
    // TokenGenerator.kt's salts (placeholders in the app, so the same placeholders here).
    static final String SALT1 = "SALT_1_PLACEHOLDER", SALT2 = "SALT_2_PLACEHOLDER";
    static final Map<String, Long> PLAY_PRODUCTS = Map.of("subscr_month_with_free", 30 * DAY, "subscr_month", 30 * DAY,
            "subscr_three_months_with_free", 90 * DAY, "subscr_six_months", 180 * DAY, "subscr_year", 365 * DAY);
    static final Map<String, Long> YOMONEY_TYPES = Map.of("yomoney_month_trial", 30 * DAY, "yomoney_month", 30 * DAY,
            "yomoney_half_year", 180 * DAY, "yomoney_year", 365 * DAY);

    /** Fields marked so are kept server-side and never sent. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface Hidden {}

    /** A reply: the envelope's code, message and data (a list, or null). */
    record Reply(int code, String message, List<?> data) {
        static Reply ok(List<?> data) { return new Reply(OK, "ok", data); }
        static Reply ok(Object one) { return new Reply(OK, "ok", List.of(one)); }
        static Reply error(int code, String message) { return new Reply(code, message, null); }
    }

    static final class Category { int id; String name = "", description = ""; String picture; int isPaidStatus; }
    static final class Image { String imgLink = "", imgDescription; }
    static final class Article {
        int id; String name = "", description = "", date; int rating; String picture = ""; String videoLink = "";
        int idCategory, artType = 50, interest; String slug = ""; Integer idAuthor; List<Image> images;
        @Hidden double hoursAgo; @Hidden long time;
        boolean withVideo() { return videoLink != null && !videoLink.isBlank(); }
    }
    static final class Author { int id; String nickname = "", description = "", avatarUrl = "", createdTime; @Hidden int daysAgo; }
    static final class Promo { int id; String name = "", date; int rating; String picture = ""; int idCategory, artType = 50; @Hidden double hoursAgo; }
    static final class SeedUser { int id; String uuid, email, password; List<Integer> favorites; }
    static final class Seed {
        JsonObject config; List<Category> categories; List<Author> authors; List<Article> articles, adverts;
        List<Promo> promo; List<SeedUser> users;
    }
    static final class User {
        int id; String email = "", uuid; long subscriptionEndTime; boolean wasSubscribed;
        String salt, passwordHash; final Map<Integer, Long> favorites = new LinkedHashMap<>(); // id -> syncTime (s)
    }
    static final class Payment {
        String paymentId, confirmationUrl, status, paymentType; long subscriptionEndTime; boolean isActive;
        @Hidden String uuid, token;
    }

    final String baseUrl;
    final long started = System.currentTimeMillis();
    private long clockShift;
    private final SecureRandom random = new SecureRandom();
    final JsonObject config;
    final List<Category> categories;
    final List<Author> authors;
    final List<Article> articles, adverts;
    final List<Promo> promos;
    private final Map<Integer, Article> articleById = new HashMap<>();
    private final Map<String, User> usersByUuid = new HashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private int nextUserId = 1;
    private final Map<String, Long> issuedChecks = new HashMap<>();      // check-string tail -> issued at
    private final Map<String, Payment> payments = new LinkedHashMap<>(); // paymentId -> payment
    private final Map<String, String> playTokens = new HashMap<>();      // Play purchase token -> uuid
    private final Set<String> usedPaymentTokens = new HashSet<>();
    private final Map<String, String> resetTokens = new HashMap<>();     // reset token -> e-mail
    final Map<String, String> outbox = new HashMap<>();                  // e-mail -> last mail sent
    final List<JsonObject> interestLog = new ArrayList<>();

    Store(String baseUrl, Seed seed) {
        this.baseUrl = baseUrl;
        config = seed.config.deepCopy();
        if (config.has("web_article_url") && !config.get("web_article_url").isJsonNull())
            config.addProperty("web_article_url", url(config.get("web_article_url").getAsString()));
        categories = seed.categories;
        categories.forEach(c -> c.picture = c.picture == null ? null : url(c.picture));
        authors = seed.authors;
        authors.forEach(a -> { a.avatarUrl = url(a.avatarUrl); a.createdTime = iso(started - a.daysAgo * DAY); });
        articles = seed.articles;
        adverts = seed.adverts == null ? new ArrayList<>() : seed.adverts;
        for (Article a : concat(articles, adverts)) {
            a.time = started - Math.round(a.hoursAgo * HOUR);
            a.date = iso(a.time);
            a.picture = a.picture == null ? "" : url(a.picture);
            a.videoLink = a.videoLink == null ? "" : url(a.videoLink);
            if (a.images != null) a.images.forEach(i -> i.imgLink = url(i.imgLink));
        }
        articles.forEach(a -> articleById.put(a.id, a));
        promos = seed.promo == null ? new ArrayList<>() : seed.promo;
        promos.forEach(p -> { p.date = iso(started - Math.round(p.hoursAgo * HOUR)); p.picture = url(p.picture); });
        if (seed.users != null) for (SeedUser su : seed.users) {
            User u = newUser(su.uuid);
            u.id = su.id;
            nextUserId = Math.max(nextUserId, su.id + 1);
            if (su.email != null) { u.email = su.email.toLowerCase(Locale.ROOT); usersByEmail.put(u.email, u); }
            if (su.password != null) setPassword(u, su.password);
            if (su.favorites != null) su.favorites.forEach(id -> u.favorites.put(id, (started - DAY) / 1000));
        }
    }

    static Seed parseSeed(Gson gson, String json) { return gson.fromJson(json, Seed.class); }

    // ---- helpers -------------------------------------------------------------------------------

    long now() { return System.currentTimeMillis() + clockShift; }
    void shiftClock(long millis) { clockShift += millis; }
    static String iso(long millis) { return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString(); }
    String url(String s) { return s == null || s.isEmpty() || s.matches("^[a-z]+:.*") ? s : baseUrl + s; }
    @SafeVarargs static <T> List<T> concat(List<T>... lists) { List<T> r = new ArrayList<>(); for (List<T> l : lists) r.addAll(l); return r; }

    String randomString(int n) {
        String abc = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    static String sha256Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append("0123456789ABCDEF".charAt(b >> 4 & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id); m.put("email", u.email); m.put("uuid", u.uuid);
        m.put("subscriptionEndTime", u.subscriptionEndTime); m.put("serverTime", now()); m.put("wasSubscribed", u.wasSubscribed);
        return m;
    }

    boolean subscribed(User u) { return u != null && u.subscriptionEndTime >= now(); }
    User user(String uuid) { return uuid == null ? null : usersByUuid.get(uuid); }
    Category category(int id) { return categories.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    boolean isPaidCategory(int id) { Category c = category(id); return c != null && c.isPaidStatus == PAID; }

    private User newUser(String uuid) {
        User u = new User();
        u.id = nextUserId++;
        u.uuid = uuid != null ? uuid : UUID.randomUUID().toString();
        usersByUuid.put(u.uuid, u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.salt = randomString(16);
        u.passwordHash = sha256Hex(u.salt + password);
    }
    private static boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(sha256Hex(u.salt + password));
    }
    static boolean validEmail(String e) { return e != null && e.length() <= 100 && e.matches("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$"); }
    static boolean validPassword(String p) { return p != null && p.length() >= 6 && p.length() <= 64 && p.matches("[a-zA-Z0-9_\\-.,$@!%*#?&]+"); }

    // ---- check strings and signed tokens (header "str") ------------------------------------------

    /** POST user/check: a fresh one-time string, 5 random chars + a UUID (41 chars). */
    Reply check() {
        String tail = UUID.randomUUID().toString();
        issuedChecks.entrySet().removeIf(e -> e.getValue() < now() - HOUR);
        issuedChecks.put(tail, now());
        return Reply.ok(randomString(5) + tail);
    }

    /**
     * Verifies and consumes a token made by the app's TokenGenerator.makeSignedToken(check):
     * rand5 + check.substring(5) + rand4 + sha256(check.substring(5).trim() + salt1 + salt2)[0..24].
     */
    boolean consumeToken(String token) {
        if (token == null || token.length() != 5 + 36 + 4 + 24) return false;
        String tail = token.substring(5, 41), sign = token.substring(45);
        if (!issuedChecks.containsKey(tail)) return false;
        if (!sha256Hex(tail.trim() + SALT1 + SALT2.trim()).substring(0, 24).toLowerCase(Locale.ROOT).equals(sign)) return false;
        issuedChecks.remove(tail);
        return true;
    }

    // ---- users ------------------------------------------------------------------------------------

    Reply shortRegister(String str) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        return Reply.ok(userJson(newUser(null)));
    }

    Reply fullRegister(String str, String uuid, String email, String password) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        email = email == null ? null : email.trim().toLowerCase(Locale.ROOT);
        if (!validEmail(email) || !validPassword(password)) return Reply.error(INVALID_EMAIL_OR_PASSWORD, "invalid e-mail or password");
        if (usersByEmail.containsKey(email)) return Reply.error(EMAIL_TAKEN, "e-mail already registered");
        User u = user(uuid);
        if (u == null || !u.email.isEmpty()) u = newUser(null); // keep an anonymous user's uuid and subscription
        u.email = email;
        setPassword(u, password);
        usersByEmail.put(email, u);
        return Reply.ok(userJson(u));
    }

    Reply login(String email, String password) {
        User u = email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        if (u == null || !checkPassword(u, password)) return Reply.error(WRONG_CREDENTIALS, "wrong e-mail or password");
        return Reply.ok(userJson(u));
    }

    Reply logout(String uuid) {
        User u = user(uuid);
        return u == null ? Reply.error(UNKNOWN_USER, "unknown user") : Reply.ok(userJson(u));
    }

    Reply userInfo(String uuid) {
        User u = user(uuid);
        return u == null ? Reply.error(UNKNOWN_USER, "unknown user") : Reply.ok(userJson(u));
    }

    Reply changePassword(String uuid, String oldPassword, String newPassword) {
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        if (u.email.isEmpty()) return Reply.error(EMAIL_REQUIRED, "no e-mail registered");
        if (!checkPassword(u, oldPassword)) return Reply.error(INVALID_EMAIL_OR_PASSWORD, "wrong old password");
        if (!validPassword(newPassword)) return Reply.error(BAD_REQUEST, "invalid new password");
        setPassword(u, newPassword);
        return Reply.ok(userJson(u));
    }

    /** GET user/restore: "mails" a reset link (kept in the outbox). Data carries no uuid. */
    Reply restore(String str, String email) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        email = email == null ? null : email.trim().toLowerCase(Locale.ROOT);
        if (!validEmail(email)) return Reply.error(INVALID_EMAIL_OR_PASSWORD, "invalid e-mail");
        User u = usersByEmail.get(email);
        if (u == null) return Reply.error(UNKNOWN_EMAIL, "no account with this e-mail");
        String token = randomString(32);
        resetTokens.put(token, email);
        outbox.put(email, "To reset your password open " + baseUrl + "user/restore/confirm?token=" + token);
        Map<String, Object> m = userJson(u);
        m.put("uuid", "");
        m.put("subscriptionEndTime", 0L);
        m.put("wasSubscribed", false);
        return Reply.ok(m);
    }

    /** The reset link's form: sets a new password once. Returns an error text or null. */
    String applyReset(String token, String password) {
        String email = token == null ? null : resetTokens.get(token);
        if (email == null) return "This link is not valid any more.";
        if (!validPassword(password)) return "The password must be 6 to 64 letters, digits or _-.,$@!%*#?&.";
        setPassword(usersByEmail.get(email), password);
        resetTokens.remove(token);
        return null;
    }
    boolean resetTokenValid(String token) { return token != null && resetTokens.containsKey(token); }

    private void extend(User u, long period) {
        u.subscriptionEndTime = Math.max(u.subscriptionEndTime, now()) + period;
        u.wasSubscribed = true;
    }

    /** POST user/purchase/android: a Google-Play purchase token binds to one account. */
    Reply playPurchase(String str, String uuid, String purchaseToken, String productId) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        if (purchaseToken == null || purchaseToken.isBlank() || productId == null) return Reply.error(BAD_REQUEST, "purchaseToken and productId required");
        Long period = PLAY_PRODUCTS.get(productId);
        if (period == null) return Reply.error(PAYMENT_REFUSED, "unknown product " + productId);
        String owner = playTokens.get(purchaseToken);
        if (owner != null && !owner.equals(u.uuid)) return Reply.error(PAYMENT_REFUSED, "purchase is attached to another account");
        if (owner == null) { playTokens.put(purchaseToken, u.uuid); extend(u, period); }
        return Reply.ok(userJson(u));
    }

    // ---- YoMoney payments ---------------------------------------------------------------------------

    /**
     * POST user/yomoney/create. The SDK token decides the outcome, like test cards: a token with
     * "decline" is refused (status canceled); one with "3ds" needs confirmation (status pending with
     * confirmationUrl, paid only after that page is confirmed); any other token is paid at once.
     */
    Reply createPayment(String str, String uuid, String purchaseToken, String paymentType) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        if (purchaseToken == null || purchaseToken.isBlank() || paymentType == null) return Reply.error(BAD_REQUEST, "purchaseToken and paymentType required");
        if (!YOMONEY_TYPES.containsKey(paymentType)) return Reply.error(PAYMENT_REFUSED, "unknown payment type " + paymentType);
        if (paymentType.equals("yomoney_month_trial") && u.wasSubscribed) return Reply.error(PAYMENT_REFUSED, "trial is for new subscribers only");
        if (!usedPaymentTokens.add(purchaseToken)) return Reply.error(PAYMENT_REFUSED, "payment token already used");
        Payment p = new Payment();
        p.paymentId = UUID.randomUUID().toString();
        p.paymentType = paymentType;
        p.uuid = u.uuid;
        p.token = purchaseToken;
        p.isActive = true;
        String t = purchaseToken.toLowerCase(Locale.ROOT);
        if (t.contains("decline")) { p.status = "canceled"; p.isActive = false; }
        else if (t.contains("3ds")) { p.status = "pending"; p.confirmationUrl = baseUrl + "yomoney/confirm?paymentId=" + p.paymentId; }
        else succeed(p);
        payments.put(p.paymentId, p);
        return Reply.ok(p);
    }

    private void succeed(Payment p) {
        User u = usersByUuid.get(p.uuid);
        extend(u, YOMONEY_TYPES.get(p.paymentType));
        for (Payment other : payments.values()) if (other.uuid.equals(p.uuid)) other.isActive = false; // one auto-renewal per user
        p.status = "succeeded";
        p.isActive = true;
        p.subscriptionEndTime = u.subscriptionEndTime;
        p.confirmationUrl = null;
    }

    Payment payment(String id) { return id == null ? null : payments.get(id); }

    /** The 3-DS page's answer: "succeeded" pays, anything else cancels. Only a pending payment changes. */
    void confirm(Payment p, boolean ok) {
        if (!"pending".equals(p.status)) return;
        if (ok) succeed(p); else { p.status = "canceled"; p.isActive = false; p.confirmationUrl = null; }
    }

    Reply paymentStatus(String str, String uuid, String paymentId) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        Payment p = payment(paymentId);
        if (p == null || !p.uuid.equals(u.uuid)) return Reply.error(UNKNOWN_PAYMENT, "unknown payment");
        return Reply.ok(p);
    }

    /** GET user/yomoney: the newest pending payment or paid one still running; none is code 1. */
    Reply activePayment(String uuid) {
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        Payment found = null;
        for (Payment p : payments.values())
            if (p.uuid.equals(u.uuid) && ("pending".equals(p.status) || ("succeeded".equals(p.status) && p.subscriptionEndTime >= now())))
                found = p;
        return found == null ? Reply.error(NO_PAYMENT, "no active payment") : Reply.ok(found);
    }

    /** POST user/yomoney: turns auto-renewal of a paid payment on or off. */
    Reply updatePayment(String str, String uuid, String paymentId, boolean isActive) {
        if (!consumeToken(str)) return Reply.error(BAD_STR, "bad str");
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        Payment p = payment(paymentId);
        if (p == null || !p.uuid.equals(u.uuid)) return Reply.error(UNKNOWN_PAYMENT, "unknown payment");
        if (!"succeeded".equals(p.status)) return Reply.error(PAYMENT_REFUSED, "payment is " + p.status);
        if (isActive) for (Payment other : payments.values()) if (other.uuid.equals(u.uuid)) other.isActive = false;
        p.isActive = isActive;
        return Reply.ok(p);
    }

    // ---- favourites -----------------------------------------------------------------------------------

    private List<Map<String, Object>> favoritesJson(User u) {
        List<Map<String, Object>> r = new ArrayList<>();
        u.favorites.forEach((id, t) -> { Map<String, Object> m = new LinkedHashMap<>(); m.put("idArticle", id); m.put("syncTime", t); r.add(m); });
        return r;
    }

    Reply favorites(String uuid, List<Integer> added, List<Integer> removed) {
        User u = user(uuid);
        if (u == null) return Reply.error(UNKNOWN_USER, "unknown user");
        if (u.email.isEmpty()) return Reply.error(EMAIL_REQUIRED, "register with an e-mail to sync favorites");
        boolean partial = false;
        long nowSec = now() / 1000;
        if (removed != null) removed.forEach(u.favorites::remove);
        if (added != null) for (Integer id : added) {
            if (u.favorites.containsKey(id)) continue;
            if (!articleById.containsKey(id) || u.favorites.size() >= MAX_FAVORITES) { partial = true; continue; }
            u.favorites.put(id, nowSec);
        }
        List<Map<String, Object>> data = favoritesJson(u);
        return partial ? new Reply(FAVORITES_PARTIAL, "some favorites were not stored", data) : Reply.ok(data);
    }

    // ---- catalogue ------------------------------------------------------------------------------------

    private static final Comparator<Article> NEWEST = Comparator.comparingLong((Article a) -> a.time).reversed().thenComparing(a -> -a.id);
    private static final Comparator<Article> MOST_READ = Comparator.comparingInt((Article a) -> a.rating).reversed().thenComparing(NEWEST);
    private static final Comparator<Article> MOST_INTERESTING = Comparator.comparingInt((Article a) -> a.interest).reversed().thenComparing(MOST_READ);

    private List<Article> select(Predicate<Article> filter, Comparator<Article> order, int from, int count) {
        return articles.stream().filter(filter).sorted(order).skip(Math.max(0, from)).limit(Math.max(0, count)).collect(Collectors.toList());
    }
    /** Articles of paid categories are shown only to a user with a running subscription. */
    private Predicate<Article> visibleTo(User u) { boolean sub = subscribed(u); return a -> sub || !isPaidCategory(a.idCategory); }

    Reply feed(int startWith, int count, boolean onlyWithVideo, Integer idAuthor, String uuid) {
        if (startWith < 0 || count < 0) return Reply.error(BAD_REQUEST, "startWith and count must be >= 0");
        Predicate<Article> f = visibleTo(user(uuid));
        if (onlyWithVideo) f = f.and(Article::withVideo);
        if (idAuthor != null) f = f.and(a -> idAuthor.equals(a.idAuthor));
        return Reply.ok(select(f, NEWEST, startWith, Math.min(count, 100)));
    }

    Reply categoryFeed(int startWith, int count, int idCategory, String uuid) {
        if (startWith < 0 || count < 0) return Reply.error(BAD_REQUEST, "startWith and count must be >= 0");
        if (category(idCategory) == null) return Reply.error(BAD_REQUEST, "unknown category " + idCategory);
        if (isPaidCategory(idCategory) && !subscribed(user(uuid))) return Reply.error(SUBSCRIPTION_REQUIRED, "subscription required");
        return Reply.ok(select(a -> a.idCategory == idCategory, NEWEST, startWith, Math.min(count, 100)));
    }

    Reply popular(int n, Integer lastDays) {
        if (n < 0) return Reply.error(BAD_REQUEST, "popular must be >= 0");
        Predicate<Article> f = visibleTo(null);
        if (lastDays != null && lastDays > 0) { long since = now() - lastDays * DAY; f = f.and(a -> a.time >= since); }
        return Reply.ok(select(f, MOST_READ, 0, Math.min(n, 100)));
    }

    Reply recommendations(int n, Integer idCurrent, Integer idCategory) {
        if (n < 0) return Reply.error(BAD_REQUEST, "recommendations must be >= 0");
        Predicate<Article> f = visibleTo(null).and(a -> idCurrent == null || a.id != idCurrent);
        Comparator<Article> order = idCategory == null ? MOST_INTERESTING
                : Comparator.comparing((Article a) -> a.idCategory != idCategory).thenComparing(MOST_INTERESTING);
        return Reply.ok(select(f, order, 0, Math.min(n, 100)));
    }

    Reply search(String partName) {
        String q = partName == null ? "" : partName.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return Reply.error(BAD_REQUEST, "partName is empty");
        return Reply.ok(select(visibleTo(null).and(a -> a.name.toLowerCase(Locale.ROOT).contains(q)), NEWEST, 0, 50));
    }

    Reply byIds(String ids) {
        List<Article> r = new ArrayList<>();
        String[] parts = ids == null ? new String[0] : ids.split(",");
        if (parts.length == 0 || parts.length > 50) return Reply.error(BAD_REQUEST, "ids: 1 to 50 comma-separated ids");
        for (String s : parts) {
            try { Article a = articleById.get(Integer.parseInt(s.trim())); if (a != null && !r.contains(a)) r.add(a); }
            catch (NumberFormatException e) { return Reply.error(BAD_REQUEST, "bad id " + s); }
        }
        return Reply.ok(r);
    }

    Reply opened(Integer idArticle) {
        Article a = idArticle == null ? null : articleById.get(idArticle);
        if (a == null) return Reply.error(BAD_REQUEST, "unknown article");
        a.rating++;
        return Reply.ok(a);
    }

    Reply interest(JsonObject body) {
        JsonElement id = body == null ? null : body.get("idArticle");
        Article a = id == null || !id.isJsonPrimitive() ? null : articleById.get(id.getAsInt());
        if (a == null) return Reply.error(BAD_REQUEST, "unknown article");
        interestLog.add(body);
        a.interest++;
        return Reply.ok(a);
    }

    void addArticle(String name, int idCategory, Integer idAuthor, double hoursAgo) {
        Article a = new Article();
        a.id = articles.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        a.name = name; a.idCategory = idCategory; a.idAuthor = idAuthor; a.slug = "article-" + a.id;
        a.time = started - Math.round(hoursAgo * HOUR); a.date = iso(a.time);
        a.picture = url("pictures/article-" + a.id + ".png");
        articles.add(a);
        articleById.put(a.id, a);
    }

    Reply authors() { return Reply.ok(authors); }
    Reply allCategories() { return Reply.ok(categories); }
    Reply advertList() { return Reply.ok(adverts); }
    Article articleBySlug(String slug) { return articles.stream().filter(a -> a.slug.equals(slug)).findFirst().orElse(null); }
}
