/*
 * Stand-in for the SDK server that the DX and PK layers post to (it can't be had here). It listens
 * on loopback at the port that dx_config.json and pk_config.json name. Under Robolectric it is
 * driven through the application class loader (the sandbox's parent), so that every test meets
 * the one running server: see the example and the tests.
 *
 * sdk/init answers switch_status and game_status (0 unless a test's own call sets them);
 * user/login refuses an empty access_token and issues a publish_token; user/uprole and
 * order/create refuse a token that it didn't issue; user/uprole keeps the role by role_id;
 * order/create refuses a role that wasn't reported and answers a fresh order_sn, the order's
 * fields and the kept role.
 */
package sdkserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SdkServer {

    public static final int PORT = 18080;

    private static HttpServer server;
    private static volatile int switchStatus = 0;
    private static volatile int gameStatus = 0;
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, Map<String, String>> roles = new ConcurrentHashMap<>();
    private static final AtomicLong orders = new AtomicLong();

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.createContext("/", SdkServer::handle);
            server.start();
        }
    }

    /**
     * For a test: what sdk/init answers.
     */
    public static void setInitStatus(int switchStatus, int gameStatus) {
        SdkServer.switchStatus = switchStatus;
        SdkServer.gameStatus = gameStatus;
    }

    /**
     * @return the kept role as JSON, or null when none was reported under that id
     */
    public static String getRole(String roleId) {
        Map<String, String> role = roles.get(roleId);
        return role == null ? null : new Gson().toJson(role);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, Object> answer;
        switch (path) {
            case "sdk/init":
                answer = ok(Map.of("switch_status", switchStatus, "game_status", gameStatus));
                break;
            case "user/login":
                answer = login(params);
                break;
            case "user/uprole":
                answer = upRole(params);
                break;
            case "order/create":
                answer = createOrder(params);
                break;
            default:
                answer = refuse(404, "unknown service " + path);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> login(Map<String, String> params) {
        String accessToken = params.getOrDefault("access_token", "");
        String channelUserId = params.getOrDefault("channel_user_id", "");
        if (accessToken.isEmpty()) {
            return refuse(400, "access_token is empty");
        }
        String publishToken = UUID.randomUUID().toString();
        tokens.add(publishToken);
        Map<String, Object> user = new HashMap<>();
        user.put("publish_user_id", "pu_" + channelUserId);
        user.put("publish_username", "user_" + channelUserId);
        user.put("cp_user_token", UUID.randomUUID().toString());
        user.put("publish_token", publishToken);
        return ok(user);
    }

    private static Map<String, Object> upRole(Map<String, String> params) {
        if (!tokens.contains(params.getOrDefault("token", ""))) {
            return refuse(401, "token is invalid");
        }
        Map<String, String> role = new HashMap<>();
        for (String key : new String[]{"role_id", "role_name", "role_level", "zone_id", "zone_name", "vip", "balance", "party_name"}) {
            role.put(key, params.getOrDefault(key, ""));
        }
        roles.put(role.get("role_id"), role);
        return ok(Map.of());
    }

    private static Map<String, Object> createOrder(Map<String, String> params) {
        if (!tokens.contains(params.getOrDefault("token", ""))) {
            return refuse(401, "token is invalid");
        }
        Map<String, String> role = roles.get(params.getOrDefault("role_id", ""));
        if (role == null) {
            return refuse(400, "role is not reported");
        }
        Map<String, Object> roleInfo = new HashMap<>(role);
        roleInfo.keySet().retainAll(Set.of("role_id", "role_name", "role_level", "zone_id", "zone_name", "vip"));
        Map<String, Object> order = new HashMap<>();
        order.put("order_sn", "SN" + System.currentTimeMillis() + orders.incrementAndGet());
        order.put("product_id", params.get("product_id"));
        order.put("product_name", params.get("product_name"));
        order.put("amount", params.get("amount"));
        order.put("role_info", roleInfo);
        return ok(order);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 200);
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> refuse(int code, String msg) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
