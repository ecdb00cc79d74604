// Stand-in for the app's backend server, which can't be had here (see README, stubs/). A small HTTP server on
// this machine: it keeps what the app sends, per user, and answers the app's API calls (POST /<method>, JSON)
// from what it keeps. Tests and the README's start command start it and point the app at it.
package backend;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class BackendServer {
    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
    /** Every request the app made, in order: the route and its JSON body. */
    private final List<Map.Entry<String, JsonObject>> received = new ArrayList<>();
    /** What the app stored per user (uid), as the profile that getUser answers with. */
    private final Map<String, JsonObject> users = new HashMap<>();

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        routes.put("getUser", body -> success(user(str(body, "uid"))));
        routes.put("migrateAccountabilityPartner", body -> success(JsonNull.INSTANCE));
        // account area (streak and goals, premium, content): what the app sends is kept on the user's profile
        routes.put("resetStreak", body -> {
            JsonObject next = new JsonObject();
            next.addProperty("startTime", System.currentTimeMillis());
            user(str(body, "uid")).add("currentStreak", next);
            return success(next);
        });
        routes.put("setNewGoal", body -> {
            user(str(body, "uid")).add("goalDays", body.get("day"));
            return success(JsonNull.INSTANCE);
        });
        routes.put("pushPaymentData", body -> {
            JsonObject premium = new JsonObject();
            premium.addProperty("paymentMethod", str(body, "paymentMethod"));
            premium.addProperty("premiumStatus", "active");
            premium.addProperty("planName", str(body, "planName"));
            premium.addProperty("purchaseToken", str(body, "purchaseToken"));
            user(str(body, "uid")).add("premiumInformation", premium);
            return success(premium);
        });
        routes.put("setUserName", body -> {
            String name = str(body, "userName");
            for (Map.Entry<String, JsonObject> e : users.entrySet()) {
                if (!e.getKey().equals(str(body, "uid")) && name.equalsIgnoreCase(str(e.getValue(), "chatUserName"))) {
                    JsonObject taken = success(JsonNull.INSTANCE);
                    taken.addProperty("msg", "username already exist");
                    return taken;
                }
            }
            user(str(body, "uid")).addProperty("chatUserName", name);
            JsonObject o = success(JsonNull.INSTANCE);
            o.addProperty("msg", name);
            return o;
        });
        routes.put("getStreak", body -> {
            com.google.gson.JsonArray board = new com.google.gson.JsonArray();
            for (Map.Entry<String, JsonObject> e : users.entrySet()) {
                JsonObject longest = e.getValue().getAsJsonObject("longestStreak");
                if (longest != null) {
                    long max = longest.get("endTime").getAsLong() - longest.get("startTime").getAsLong();
                    JsonObject row = new JsonObject();
                    row.addProperty("uid", e.getKey());
                    row.addProperty("maxStreak", max);
                    row.addProperty("maxDays", max / 86_400_000f);
                    row.addProperty("name", str(e.getValue(), "chatUserName"));
                    row.addProperty("country", str(e.getValue(), "deviceCountry"));
                    board.add(row);
                }
            }
            JsonObject leaderboard = new JsonObject();
            leaderboard.addProperty("_id", "leaderboard");
            leaderboard.addProperty("time", System.currentTimeMillis());
            leaderboard.add("leaderboard", board);
            JsonObject data = new JsonObject();
            data.add("allStreak", new com.google.gson.JsonArray());
            data.add("leaderboard", leaderboard);
            JsonObject o = new JsonObject();
            o.addProperty("response", "success");
            o.add("data", data);
            return o;
        });
        routes.put("getPornAddiction", body -> new JsonPrimitive(url() + "porn-addiction-test"));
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
            return u;
        });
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
        synchronized (this) {
            received.add(Map.entry(route, body));
            Function<JsonObject, JsonElement> handler = routes.get(route);
            if (handler != null) {
                answer = handler.apply(body);
            }
        }
        byte[] out = (answer == null ? "{\"status\":\"error\",\"message\":\"unknown route\"}"
                : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
