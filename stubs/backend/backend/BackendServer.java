// Stand-in for the app's backend server, which can't be had here (see README, stubs/). A small HTTP server on
// this machine: it keeps what the app sends, per user, and answers the app's API calls (POST /<method>, JSON)
// from what it keeps. Tests and the README's start command start it and point the app at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class BackendServer {
    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
    /** Every request the app made, in order: the route and its JSON body. */
    private final List<Map.Entry<String, JsonObject>> received = new ArrayList<>();
    /** What the app stored per user (uid), as the profile that getUser answers with. */
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonArray> wordActions = new HashMap<>();
    private final Map<String, JsonArray> streaks = new HashMap<>();
    /** Partner requests by id (their verification code), in the order they came. */
    private final Map<String, JsonObject> requests = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> timeDelayLinks = new HashMap<>();
    private final Map<String, String> authKeys = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private final List<JsonObject> playlists = new ArrayList<>();
    /** Routes that answer with an HTTP error status, as a failing server would. */
    private final Map<String, Integer> failing = new HashMap<>();

    public BackendServer() throws IOException {
        server = bind();
        server.createContext("/", this::handle);
        // One thread a request: a client slow to send its body holds up none of the others.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        routes.put("getUser", body -> success(user(str(body, "uid"))));
        routes.put("migrateAccountabilityPartner", body -> success(JsonNull.INSTANCE));
        // backend: every other TorleLioApiService route.
        addAccountRoutes();
        addPurchaseRoutes();
        addPartnerRoutes();
        addReportRoutes();
        addListRoutes();
        addStreakRoutes();
        addContentRoutes();
    }

    // ── User and account ──────────────────────────────────────────────────

    private void addAccountRoutes() {
        routes.put("setUserInformation", body -> {
            JsonObject u = user(str(body, "uid"));
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().equals("uid")) {
                    u.add(e.getKey(), e.getValue());
                }
            }
            return success(JsonNull.INSTANCE);
        });
        routes.put("setSwitch", body -> {
            JsonObject switches = child(user(str(body, "uid")), "switches");
            switches.add(str(body, "switchId").isEmpty() ? str(body, "type") : str(body, "switchId"), body);
            return success(JsonNull.INSTANCE);
        });
        routes.put("forceSwitchOff", body -> {
            child(user(str(body, "uid")), "forceSwitches").addProperty(str(body, "switchName"),
                    body.has("flag") && body.get("flag").getAsBoolean());
            return success(JsonNull.INSTANCE);
        });
        routes.put("deleteUserAccount", body -> {
            String uid = str(body, "uid");
            if (users.remove(uid) == null) {
                return status(404, "user not found", JsonNull.INSTANCE);
            }
            wordActions.remove(uid);
            streaks.remove(uid);
            return status(200, "account deleted", new JsonPrimitive(uid));
        });
        routes.put("updatePassword", body -> {
            String email = str(body, "email");
            if (findUserByEmail(email) == null || str(body, "newPassword").isEmpty()) {
                return named("status", "error", "message", "no account for " + email);
            }
            passwords.put(email, str(body, "newPassword"));
            return named("status", "success", "message", "password updated");
        });
        routes.put("getAuthenticationKey", body -> {
            String uid = str(body, "uid");
            if (uid.isEmpty()) {
                return status(400, "uid missing", JsonNull.INSTANCE);
            }
            return status(200, "", new JsonPrimitive(authKeys.computeIfAbsent(uid, k -> UUID.randomUUID().toString())));
        });
        routes.put("getUserNameOfUid", body -> {
            String uid = str(body, "uid");
            if (!str(body, "secretKey").equals(authKeys.get(uid))) {
                throw new Failure(401, status(401, "invalid secret key", JsonNull.INSTANCE));
            }
            String name = str(user(uid), "chatUserName");
            return name.isEmpty() ? status(404, "no user name", JsonNull.INSTANCE) : status(200, "", new JsonPrimitive(name));
        });
        routes.put("setUserNameOfUid", body -> {
            String uid = str(body, "uid");
            if (!str(body, "secretKey").equals(authKeys.get(uid))) {
                return status(401, "invalid secret key", JsonNull.INSTANCE);
            }
            String name = str(body, "userName");
            for (Map.Entry<String, JsonObject> e : users.entrySet()) {
                if (!e.getKey().equals(uid) && name.equalsIgnoreCase(str(e.getValue(), "chatUserName"))) {
                    return status(409, "", new JsonPrimitive("username already exist"));
                }
            }
            user(uid).addProperty("chatUserName", name);
            return status(200, "", new JsonPrimitive(name));
        });
        routes.put("setUserName", body -> {
            String name = str(body, "userName");
            if (name.isEmpty()) {
                return named("status", "error", "msg", "user name missing");
            }
            for (Map.Entry<String, JsonObject> e : users.entrySet()) {
                if (!e.getKey().equals(str(body, "uid")) && name.equalsIgnoreCase(str(e.getValue(), "chatUserName"))) {
                    return named("status", "error", "msg", "username already exist");
                }
            }
            JsonObject u = user(str(body, "uid"));
            u.addProperty("userName", name);
            u.addProperty("chatUserName", name);
            u.addProperty("avatarImage", str(body, "avatarImage"));
            return named("status", "success", "msg", name);
        });
    }

    // ── Purchases ─────────────────────────────────────────────────────────

    private void addPurchaseRoutes() {
        routes.put("pushPaymentData", body -> {
            String uid = str(body, "uid");
            if (uid.isEmpty() || str(body, "purchaseToken").isEmpty()) {
                return named("status", "error", "message", "uid and purchase token required");
            }
            JsonObject payment = body.deepCopy();
            payment.addProperty("time", System.currentTimeMillis());
            payments.add(payment);
            JsonObject premium = new JsonObject();
            premium.addProperty("premiumStatus", "active");
            premium.addProperty("paymentMethod", str(body, "paymentMethod"));
            premium.addProperty("purchaseToken", str(body, "purchaseToken"));
            premium.addProperty("planName", str(body, "planName"));
            premium.addProperty("commonDisplayPlan", str(body, "planName"));
            user(uid).add("premiumInformation", premium);
            return named("status", "success", "message", "");
        });
        Function<JsonObject, JsonElement> cancel = body -> {
            String token = str(body, "token");
            for (JsonObject u : users.values()) {
                JsonObject premium = u.getAsJsonObject("premiumInformation");
                if (premium != null && !token.isEmpty() && token.equals(str(premium, "purchaseToken"))) {
                    premium.addProperty("premiumStatus", "canceled");
                    return status(200, "subscription " + str(body, "subscriptionId") + " canceled", new JsonPrimitive("canceled"));
                }
            }
            return status(404, "no purchase with this token", JsonNull.INSTANCE);
        };
        routes.put("setGooglePurchaseCancel", cancel);
        routes.put("cancelGooglePurchase", cancel);
        routes.put("createStripeCustomerPortal", body -> {
            String customerId = str(body, "customerId");
            if (customerId.isEmpty()) {
                return status(400, "", JsonNull.INSTANCE);
            }
            user(str(body, "uid")).addProperty("stripeCustomerId", customerId);
            return status(200, url() + "portal/" + customerId, new JsonPrimitive(customerId));
        });
        routes.put("getPurchaseHistory", body -> {
            if (payments.isEmpty()) {
                throw new Failure(404, status(404, "no purchases", JsonNull.INSTANCE));
            }
            JsonObject last = payments.get(payments.size() - 1);
            long minutes = (System.currentTimeMillis() - last.get("time").getAsLong()) / 60_000;
            JsonObject u = user(str(last, "uid"));
            JsonObject h = new JsonObject();
            h.addProperty("countryCode", str(u, "deviceCountry"));
            h.addProperty("lastPurchaseOrRenewalDate", String.valueOf(last.get("time").getAsLong()));
            h.addProperty("nameOfCountry", str(u, "deviceCountry"));
            h.addProperty("priceAmount", 0.0);
            h.addProperty("priceCurrencyCode", str(u, "deviceCurrecyCode"));
            h.addProperty("symbolOfCurrency", str(u, "deviceCurrecyCode"));
            h.addProperty("timeSinceLastPurchase", minutes + " min");
            return status(200, "", h);
        });
    }

    // ── Accountability partner, partner requests and time-delay links ─────

    private void addPartnerRoutes() {
        routes.put("addRequest", body -> {
            if (str(body, "friendEmail").isEmpty()) {
                return named("status", "error", "message", "no accountability partner");
            }
            JsonObject r = newRequest(body, "verification_session_for_request");
            r.addProperty("requestData", str(body, "requestData"));
            return partnerAnswer(r);
        });
        routes.put("addPartner", body -> partnerAnswer(newRequest(body, "set_accountability_partner")));
        routes.put("removeAccountabilityPartner", body -> {
            if (str(user(str(body, "uid")), "accountabilityPartner").isEmpty()) {
                return named("status", "error", "message", "no accountability partner");
            }
            return partnerAnswer(newRequest(body, "remove_accountability_partner"));
        });
        routes.put("checkAccountabilityPartnerRequest", body -> {
            JsonObject pending = pendingPartnerRequest(str(body, "uid"));
            if (pending == null) {
                return status(200, "", JsonNull.INSTANCE);
            }
            String old = str(pending, "friendEmail");
            JsonObject o = status(old.equalsIgnoreCase(str(body, "friendEmail")) ? 300 : 500, str(pending, "_id"),
                    new JsonPrimitive(old));
            return o;
        });
        routes.put("removeSyncRequest", body -> {
            JsonObject r = requests.get(str(body, "verificationCode"));
            if (r == null || !str(r, "uid").equals(str(body, "uid"))) {
                return status(400, "no such request", JsonNull.INSTANCE);
            }
            requests.remove(str(r, "_id"));
            return status(200, "request removed", new JsonPrimitive(str(r, "_id")));
        });
        routes.put("removePartner", body -> {
            JsonObject u = user(str(body, "uid"));
            if (str(u, "accountabilityPartner").isEmpty()) {
                return named("status", "error", "message", "no accountability partner");
            }
            u.remove("accountabilityPartner");
            return named("status", "success", "message", "");
        });
        routes.put("syncRequests", body -> {
            JsonArray out = new JsonArray();
            if (body.has("requestIds")) {
                for (JsonElement id : body.getAsJsonArray("requestIds")) {
                    JsonObject r = requests.get(id.getAsString());
                    if (r != null) {
                        out.add(r);
                    }
                }
            }
            return status(200, "", out);
        });
        routes.put("createVerificationSession", body -> {
            String uid = str(body, "userId");
            for (JsonObject link : linkList(uid)) {
                if (str(link, "requestData").equals(str(body, "requestData"))) {
                    return status(250, "request already pending", new JsonPrimitive(str(link, "_id")));
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("_id", UUID.randomUUID().toString());
            link.addProperty("requestWork", "time_delay_for_request");
            link.addProperty("requestData", str(body, "requestData"));
            link.addProperty("requestType", str(body, "requestType"));
            link.addProperty("requestName", str(body, "requestName"));
            link.addProperty("apiHitTime", System.currentTimeMillis());
            linkList(uid).add(link);
            return status(200, "", new JsonPrimitive(str(link, "_id")));
        });
        routes.put("getTimeDelayLinks", body -> {
            JsonArray out = new JsonArray();
            for (JsonObject link : linkList(str(body, "uid"))) {
                JsonObject android = new JsonObject();
                android.add("TimeDelayLinks", link);
                JsonObject item = new JsonObject();
                item.add("android", android);
                out.add(item);
            }
            return status(200, "", out);
        });
        Function<JsonObject, JsonElement> dismiss = body -> {
            String id = str(body, "verificationLink");
            boolean removed = linkList(str(body, "userId")).removeIf(l -> str(l, "_id").equals(id));
            return removed ? status(200, "", new JsonPrimitive(id)) : status(404, "no such link", JsonNull.INSTANCE);
        };
        routes.put("setTimeDelayLinksParameterTrue", dismiss);
        routes.put("setVerificationLinkParameterTrue", dismiss);
    }

    /**
     * The partner's answer to a request, which on a device comes by the link in the partner's e-mail: approve_reject
     * is set, and an approved set or removal of the partner changes the user's profile.
     */
    public synchronized void answerRequest(String requestId, boolean approve) {
        JsonObject r = requests.get(requestId);
        r.addProperty("approve_reject", approve);
        JsonObject u = user(str(r, "uid"));
        if (approve && str(r, "request").equals("set_accountability_partner")) {
            u.addProperty("accountabilityPartner", str(r, "friendEmail"));
        } else if (approve && str(r, "request").equals("remove_accountability_partner")) {
            u.remove("accountabilityPartner");
        }
    }

    /** Requests a user sent, oldest first: partner requests, partner set and removal. */
    public synchronized List<JsonObject> requestsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : requests.values()) {
            if (str(r, "uid").equals(uid)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The time-delay links a user has open (the list is a copy, its links are the server's). */
    public synchronized List<JsonObject> links(String uid) {
        return new ArrayList<>(linkList(uid));
    }

    private List<JsonObject> linkList(String uid) {
        return timeDelayLinks.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private JsonObject newRequest(JsonObject body, String kind) {
        JsonObject r = new JsonObject();
        r.addProperty("_id", UUID.randomUUID().toString());
        r.addProperty("uid", str(body, "uid").isEmpty() ? str(body, "userId") : str(body, "uid"));
        r.addProperty("request", kind);
        r.addProperty("friendEmail", str(body, "friendEmail"));
        r.addProperty("userEmail", str(body, "userEmail"));
        r.add("approve_reject", JsonNull.INSTANCE);
        requests.put(str(r, "_id"), r);
        return r;
    }

    private JsonObject pendingPartnerRequest(String uid) {
        for (JsonObject r : requests.values()) {
            if (str(r, "uid").equals(uid) && str(r, "request").equals("set_accountability_partner")
                    && r.get("approve_reject").isJsonNull()) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject partnerAnswer(JsonObject request) {
        JsonObject data = new JsonObject();
        data.addProperty("verificationCode", str(request, "_id"));
        data.addProperty("friendEmail", str(request, "friendEmail"));
        return success(data);
    }

    // ── Reports and e-mails ───────────────────────────────────────────────

    private void addReportRoutes() {
        routes.put("getDailyReports", body -> {
            JsonArray sites = user(str(body, "uid")).has("reportSites")
                    ? user(str(body, "uid")).getAsJsonArray("reportSites") : new JsonArray();
            sites.add(body);
            user(str(body, "uid")).add("reportSites", sites);
            return named("status", "success", "message", "");
        });
        routes.put("sendDailyReport", body -> {
            JsonObject u = user(str(body, "uid"));
            JsonArray sites = u.has("reportSites") ? u.getAsJsonArray("reportSites") : new JsonArray();
            u.remove("reportSites");
            outbox.add(body);
            JsonObject o = named("status", "success", "message", "");
            o.addProperty("data", String.valueOf(sites.size()));
            return o;
        });
        routes.put("sendGeneralEmail", body -> {
            if (!str(body, "email").contains("@")) {
                return status(400, "invalid e-mail", JsonNull.INSTANCE);
            }
            outbox.add(body);
            return status(200, "e-mail sent", new JsonPrimitive(str(body, "email")));
        });
        routes.put("sendAccessibilityEmail", body -> {
            if (!str(body, "email").contains("@") && !str(body, "friendEmail").contains("@")) {
                return named("status", "error", "message", "no e-mail address");
            }
            outbox.add(body);
            return named("status", "success", "message", "");
        });
    }

    /** E-mails and reports the server sent for the app, oldest first. */
    public synchronized List<JsonObject> outbox() {
        return new ArrayList<>(outbox);
    }

    // ── Block lists ───────────────────────────────────────────────────────

    private void addListRoutes() {
        routes.put("getWordAction", body -> {
            JsonObject o = named("status", "success", "message", "");
            o.add("data", wordActions.computeIfAbsent(str(body, "uid"), k -> new JsonArray()));
            return o;
        });
        routes.put("setWordAction", body -> {
            String uid = str(body, "uid");
            JsonArray list = wordActions.computeIfAbsent(uid, k -> new JsonArray());
            String action = str(body, "action");
            if (action.equals("add")) {
                for (JsonElement e : list) {
                    if (sameItem(e.getAsJsonObject(), body)) {
                        return named("status", "error", "message", "already added");
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("_id", UUID.randomUUID().toString());
                for (String key : new String[] {"type", "category", "name", "packageName"}) {
                    if (body.has(key)) {
                        item.add(key, body.get(key));
                    }
                }
                item.addProperty("__v", 0);
                item.addProperty("uid", uid);
                list.add(item);
                JsonObject o = named("status", "success", "message", "added");
                o.addProperty("data", str(item, "_id"));
                return o;
            }
            if (action.equals("remove")) {
                for (int i = 0; i < list.size(); i++) {
                    JsonObject item = list.get(i).getAsJsonObject();
                    boolean byId = !str(body, "_id").isEmpty() && str(body, "_id").equals(str(item, "_id"));
                    if (byId || (str(body, "_id").isEmpty() && sameItem(item, body))) {
                        list.remove(i);
                        return named("status", "success", "message", "removed");
                    }
                }
                return named("status", "error", "message", "no such item");
            }
            return named("status", "error", "message", "unknown action " + action);
        });
    }

    private static boolean sameItem(JsonObject a, JsonObject b) {
        return str(a, "type").equals(str(b, "type")) && str(a, "category").equals(str(b, "category"))
                && str(a, "name").equals(str(b, "name")) && str(a, "packageName").equals(str(b, "packageName"));
    }

    // ── Streaks and goals ─────────────────────────────────────────────────

    private void addStreakRoutes() {
        routes.put("resetStreak", body -> {
            String uid = str(body, "uid");
            if (uid.isEmpty()) {
                return named("status", "error", "message", "uid missing");
            }
            JsonObject u = user(uid);
            long now = System.currentTimeMillis();
            JsonObject current = u.getAsJsonObject("currentStreak");
            long start = current != null && current.has("startTime") ? current.get("startTime").getAsLong()
                    : u.has("createdAt") ? u.get("createdAt").getAsLong() : now;
            JsonObject ended = new JsonObject();
            ended.addProperty("startTime", start);
            ended.addProperty("endTime", now);
            ended.addProperty("status", str(body, "type"));
            ended.addProperty("totalTime", now - start);
            streaks.computeIfAbsent(uid, k -> new JsonArray()).add(ended);
            JsonObject longest = u.getAsJsonObject("longestStreak");
            if (longest == null || longest.get("endTime").getAsLong() - longest.get("startTime").getAsLong() < now - start) {
                JsonObject l = new JsonObject();
                l.addProperty("startTime", start);
                l.addProperty("endTime", now);
                u.add("longestStreak", l);
            }
            JsonObject next = new JsonObject();
            next.addProperty("startTime", now);
            u.add("currentStreak", next);
            JsonObject data = new JsonObject();
            data.addProperty("_id", UUID.randomUUID().toString());
            data.addProperty("uid", uid);
            data.addProperty("startTime", String.valueOf(now));
            data.addProperty("status", str(body, "type"));
            JsonObject o = named("status", "success", "message", "");
            o.add("data", data);
            return o;
        });
        routes.put("getStreak", body -> {
            JsonArray board = new JsonArray();
            for (Map.Entry<String, JsonObject> e : users.entrySet()) {
                JsonObject longest = e.getValue().getAsJsonObject("longestStreak");
                if (longest == null) {
                    continue;
                }
                long max = longest.get("endTime").getAsLong() - longest.get("startTime").getAsLong();
                JsonObject row = new JsonObject();
                row.addProperty("uid", e.getKey());
                row.addProperty("maxStreak", max);
                row.addProperty("maxDays", max / 86_400_000f);
                row.addProperty("name", str(e.getValue(), "userName"));
                row.addProperty("country", str(e.getValue(), "deviceCountry"));
                board.add(row);
            }
            List<JsonElement> rows = new ArrayList<>();
            board.forEach(rows::add);
            rows.sort((a, b) -> Float.compare(b.getAsJsonObject().get("maxDays").getAsFloat(),
                    a.getAsJsonObject().get("maxDays").getAsFloat()));
            JsonArray ranked = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).getAsJsonObject().addProperty("rank", i + 1);
                ranked.add(rows.get(i));
            }
            JsonObject leaderboard = new JsonObject();
            leaderboard.addProperty("_id", "leaderboard");
            leaderboard.addProperty("time", System.currentTimeMillis());
            leaderboard.add("leaderboard", ranked);
            JsonObject data = new JsonObject();
            data.add("allStreak", streaks.computeIfAbsent(str(body, "uid"), k -> new JsonArray()));
            data.add("leaderboard", leaderboard);
            JsonObject o = new JsonObject();
            o.addProperty("response", "success");
            o.add("data", data);
            return o;
        });
        routes.put("setNewGoal", body -> {
            if (str(body, "uid").isEmpty()) {
                throw new Failure(400, named("status", "error", "message", "uid missing"));
            }
            user(str(body, "uid")).add("goalDays", body.get("day"));
            return named("status", "success", "message", "");
        });
    }

    // ── Content ───────────────────────────────────────────────────────────

    private void addContentRoutes() {
        routes.put("getYoutubePlaylistVideos", body -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : playlists) {
                if (str(p, "playListType").equals(str(body, "playListType"))
                        && (str(p, "language").isEmpty() || str(p, "language").equals(str(body, "language")))) {
                    out.add(p);
                }
            }
            JsonObject o = status(200, "", out);
            o.addProperty("playListType", str(body, "playListType"));
            return o;
        });
        routes.put("getPornAddiction", body -> new JsonPrimitive(url() + "porn-addiction-test"));
    }

    /** Adds a playlist to the server's video catalogue (content that the real backend's editors keep). */
    public synchronized void addPlaylist(JsonObject playlist) {
        playlists.add(playlist);
    }

    /** The port of the last server in this process: objects of the app keep their client for good, as on a device. */
    private static int lastPort;

    private static synchronized HttpServer bind() throws IOException {
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        } catch (BindException e) {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        lastPort = s.getAddress().getPort();
        return s;
    }

    /** Starts the server; the app's base URL is {@link #url()}. */
    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies the app sent to one route, oldest first. */
    public synchronized List<JsonObject> requests(String route) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : received) {
            if (e.getKey().equals(route)) {
                out.add(e.getValue());
            }
        }
        return out;
    }

    /** The profile kept for a user; created empty on first use. */
    public synchronized JsonObject user(String uid) {
        return users.computeIfAbsent(uid == null ? "" : uid, k -> {
            JsonObject u = new JsonObject();
            u.addProperty("deviceLanguageKeyword", "");
            u.addProperty("englishKeyword", "");
            u.addProperty("blockDomains", "");
            u.addProperty("forceUpdateVersion", 0);
            u.addProperty("createdAt", System.currentTimeMillis());
            return u;
        });
    }

    /** From now on the route answers with this HTTP status and no data. */
    public synchronized void fail(String route, int httpStatus) {
        failing.put(route, httpStatus);
    }

    private JsonObject findUserByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(str(u, "userEmail"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    /** An answer whose status is a number, as the models with an Int status read it. */
    private static JsonObject status(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject named(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    /** Thrown by a route to answer with an HTTP error status. */
    private static class Failure extends RuntimeException {
        final int code;
        final JsonObject body;

        Failure(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", "");
        o.add("data", data);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        JsonElement answer = null;
        int code = 200;
        synchronized (this) {
            received.add(Map.entry(route, body));
            Function<JsonObject, JsonElement> handler = routes.get(route);
            if (failing.containsKey(route)) {
                code = failing.get(route);
                answer = named("status", "error", "message", "server error");
            } else if (handler != null) {
                try {
                    answer = handler.apply(body);
                } catch (Failure f) {
                    code = f.code;
                    answer = f.body;
                }
            }
        }
        byte[] out = (answer == null ? "{\"status\":\"error\",\"message\":\"unknown route\"}"
                : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
