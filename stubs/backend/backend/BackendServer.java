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
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** Every request the app made, in order: the route and its JSON body. */
    private final List<Map.Entry<String, JsonObject>> received = new ArrayList<>();
    /** What the app stored per user (uid), as the profile that getUser answers with. */
    private final Map<String, JsonObject> users = new HashMap<>();

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        routes.put("getUser", body -> success(user(str(body, "uid"))));
        routes.put("migrateAccountabilityPartner", body -> success(JsonNull.INSTANCE));
        // Blocking area: the blocklist (kept per user), the partner / time-delay gate and the blocking tab's pages.
        routes.put("getWordAction", body -> success(words(str(body, "uid"))));
        routes.put("setWordAction", body -> {
            JsonArray list = words(str(body, "uid"));
            if ("add".equals(str(body, "action"))) {
                JsonObject item = new JsonObject();
                item.addProperty("_id", "w" + (++wordIds));
                for (String key : new String[] {"type", "category", "name", "packageName", "uid"}) {
                    item.add(key, body.get(key));
                }
                list.add(item);
            } else {
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject item = list.get(i).getAsJsonObject();
                    if (str(item, "_id").equals(str(body, "_id"))) {
                        list.remove(i);
                    }
                }
            }
            return success(new JsonPrimitive(str(body, "action")));
        });
        routes.put("addRequest", body -> {
            JsonObject data = new JsonObject();
            data.addProperty("verificationCode", "v" + received.size());
            return success(data);
        });
        routes.put("createVerificationSession", body -> status(200, new JsonPrimitive("v" + received.size())));
        routes.put("sendDailyReport", body -> success(new JsonPrimitive(str(body, "uid"))));
        routes.put("sendAccessibilityEmail", body -> success(JsonNull.INSTANCE));
        routes.put("setSwitch", body -> success(JsonNull.INSTANCE));
        // A partner request waits for the partner (per user: its code and the partner's e-mail) until it is withdrawn.
        routes.put("addPartner", body -> {
            JsonObject pending = new JsonObject();
            pending.addProperty("verificationCode", "v" + received.size());
            pending.add("friendEmail", body.get("friendEmail"));
            pendingPartners.put(str(body, "uid"), pending);
            return success(pending);
        });
        routes.put("checkAccountabilityPartnerRequest", body -> {
            JsonObject pending = pendingPartners.get(str(body, "uid"));
            JsonObject o = status(pending == null ? 200 : 300, pending == null ? JsonNull.INSTANCE : pending.get("friendEmail"));
            o.addProperty("message", pending == null ? "" : str(pending, "verificationCode"));
            return o;
        });
        routes.put("removeSyncRequest", body -> {
            JsonObject pending = pendingPartners.get(str(body, "uid"));
            boolean known = pending != null && str(pending, "verificationCode").equals(str(body, "verificationCode"));
            if (known) {
                pendingPartners.remove(str(body, "uid"));
            }
            return status(known ? 200 : 400, JsonNull.INSTANCE);
        });
        routes.put("removeAccountabilityPartner", body -> {
            JsonObject data = new JsonObject();
            data.addProperty("verificationCode", "v" + received.size());
            return success(data);
        });
    }

    /** The keyword, website and app entries a user keeps (getWordAction / setWordAction). */
    private final Map<String, JsonArray> words = new HashMap<>();
    private int wordIds;
    private final Map<String, JsonObject> pendingPartners = new HashMap<>();

    private JsonArray words(String uid) {
        return words.computeIfAbsent(uid, k -> new JsonArray());
    }

    private static JsonObject status(int status, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", "");
        o.add("data", data);
        return o;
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
        JsonObject answer = null;
        synchronized (this) {
            received.add(Map.entry(route, body));
            Function<JsonObject, JsonObject> handler = routes.get(route);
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
