/*
 * Stand-in for the mediation backend, the ad service that xmediator's HostSupplier / ApiHostManager
 * hosts point at (they are placeholders in the code). A plain JDK HTTP server on loopback that
 * answers the SDK's calls in the shapes of the request and response DTOs in the code:
 * POST xmediator/init (InitializationRequestDTO in, InitResponseDTO with PartnerInitDTO partners
 * out), xmediator/settings, xmediator/waterfall and xmediator/waterfall/next, xmediator/events,
 * xmediator/purchases (no USD amount in the answer), xmediator/error, xmediator/logs, GET xmediator/ping ({"status":"pong"}) and the CDN config
 * GET {configKey}/android/config.json.
 *
 * Apps are registered with the networks the init answer lists for them, and a waterfall answer
 * (asked for a placement through the x3m-placement-id header) lists the same networks unless the
 * placement was marked as having no fill, which gets an empty waterfall. An app's init answer takes
 * the fields put for it with putInitFields (its toggles among them: none unless put), and a
 * placement's waterfall answer the auto refresh and load delay set with setAutoRefresh. Each instance there has a
 * load timeout of INSTANCE_TIMEOUT_MS, its registration order as its priority and an eCPM falling
 * by that order. An init for a key that is
 * not registered (an empty key included) is answered with HTTP 403, a body that is not JSON with
 * HTTP 400. Every call is recorded so a run can show what the SDK sent.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class MediationBackend {

    /** One network the init answer lists for an app: its name, the adapter class and its params. */
    public static final class Network {
        public final String name;
        public final String className;
        public final Map<String, Object> params;

        public Network(String name, String className, Map<String, Object> params) {
            this.name = name;
            this.className = className;
            this.params = params;
        }
    }

    /** One call the server received. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String body;
        public final int status;

        Call(String method, String path, String body, int status) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status;
        }
    }

    private static final long INIT_TIMEOUT_MS = 5_000L;
    private static final long AUCTION_TIMEOUT_MS = 10_000L;
    private static final long INSTANCE_TIMEOUT_MS = 10_000L;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, List<Network>> apps = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> cdnConfigs = new ConcurrentHashMap<>();
    private final java.util.Set<String> noFillPlacements = ConcurrentHashMap.newKeySet();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> initFields = new ConcurrentHashMap<>();
    private final Map<String, long[]> autoRefresh = new ConcurrentHashMap<>();

    private MediationBackend(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static MediationBackend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        MediationBackend backend = new MediationBackend(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "mediation-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return backend;
    }

    /** The base URL the SDK's host setting takes, ending with a slash. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void registerApp(String appKey, Network... networks) {
        List<Network> list = new ArrayList<>();
        Collections.addAll(list, networks);
        apps.put(appKey, list);
    }

    public void unregisterApp(String appKey) {
        apps.remove(appKey);
    }

    /** Waterfalls for this placement come back with no instances. */
    public void setNoFill(String placementId) {
        noFillPlacements.add(placementId);
    }

    /** Fields added to (or overwriting) this app's init answer from now on; later calls merge. */
    public void putInitFields(String appKey, JsonObject fields) {
        initFields.compute(appKey, (key, old) -> {
            JsonObject merged = old == null ? new JsonObject() : old.deepCopy();
            fields.deepCopy().entrySet().forEach(entry -> merged.add(entry.getKey(), entry.getValue()));
            return merged;
        });
    }

    /** This placement's waterfall answers carry "auto_refresh" and "auto_load_delay" (seconds). */
    public void setAutoRefresh(String placementId, long autoRefreshSeconds, long autoLoadDelaySeconds) {
        autoRefresh.put(placementId, new long[] {autoRefreshSeconds, autoLoadDelaySeconds});
    }

    public void putCdnConfig(String configKey, JsonObject config) {
        cdnConfigs.put(configKey, config);
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = readBody(exchange);
        int status;
        JsonElement answer;
        try {
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (method.equals("POST") && path.equals("/xmediator/init")) {
                String appKey = appKeyOf(request);
                List<Network> networks = appKey == null ? null : apps.get(appKey);
                if (networks == null) {
                    status = 403;
                    answer = errorBody("Unknown app key: " + (appKey == null ? "" : appKey));
                } else {
                    status = 200;
                    answer = initAnswer(appKey, networks);
                }
            } else if (method.equals("POST") && path.equals("/xmediator/settings")) {
                String appKey = appKeyOf(request);
                if (appKey == null || !apps.containsKey(appKey)) {
                    status = 403;
                    answer = errorBody("Unknown app key: " + (appKey == null ? "" : appKey));
                } else {
                    status = 200;
                    answer = initAnswer(appKey, apps.get(appKey));
                }
            } else if (method.equals("POST") && (path.equals("/xmediator/waterfall") || path.equals("/xmediator/waterfall/next"))) {
                status = 200;
                answer = waterfallAnswer(appKeyOf(request), exchange.getRequestHeaders().getFirst("x3m-placement-id"));
            } else if (method.equals("POST") && (path.equals("/xmediator/events") || path.equals("/xmediator/purchases")
                    || path.equals("/xmediator/error")
                    || path.equals("/xmediator/logs"))) {
                status = 200;
                JsonObject accepted = new JsonObject();
                accepted.addProperty("status", "ok");
                accepted.addProperty("received", countOf(request));
                answer = accepted;
            } else if (method.equals("GET") && path.equals("/xmediator/ping")) {
                status = 200;
                JsonObject pong = new JsonObject();
                pong.addProperty("status", "pong");
                answer = pong;
            } else if (method.equals("GET") && path.endsWith("/android/config.json")) {
                String configKey = path.substring(1, path.length() - "/android/config.json".length());
                JsonObject config = cdnConfigs.get(configKey);
                status = config == null ? 404 : 200;
                answer = config == null ? errorBody("No config for " + configKey) : config;
            } else {
                status = 404;
                answer = errorBody("No such endpoint: " + method + " " + path);
            }
        } catch (JsonParseException | IllegalStateException e) {
            status = 400;
            answer = errorBody("Body is not a JSON object");
        }
        calls.add(new Call(method, path, body, status));
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** AppInfoDTO sends the key as app.app_key. */
    private static String appKeyOf(JsonObject request) {
        JsonElement app = request.get("app");
        if (app == null || !app.isJsonObject()) return null;
        JsonElement key = app.getAsJsonObject().get("app_key");
        return key == null || key.isJsonNull() ? null : key.getAsString();
    }

    /** InitResponseDTO: one PartnerInitDTO per registered network, then the app's put fields. */
    private JsonObject initAnswer(String appKey, List<Network> networks) {
        JsonArray partners = new JsonArray();
        for (Network network : networks) {
            JsonObject partner = new JsonObject();
            partner.addProperty("id", UUID.nameUUIDFromBytes(network.name.getBytes(StandardCharsets.UTF_8)).toString());
            partner.addProperty("name", network.name);
            partner.addProperty("classname", network.className);
            partner.add("params", gson.toJsonTree(network.params));
            partner.addProperty("init_timeout", INIT_TIMEOUT_MS);
            partner.addProperty("early_init", true);
            partner.addProperty("mode", "waterfall");
            partners.add(partner);
        }
        JsonObject answer = new JsonObject();
        answer.add("partners", partners);
        answer.addProperty("init_timeout", INIT_TIMEOUT_MS);
        answer.addProperty("auction_timeout", AUCTION_TIMEOUT_MS);
        answer.add("stats", new JsonObject());
        answer.add("toggles", new JsonArray());
        JsonObject fields = initFields.get(appKey);
        if (fields != null) {
            fields.entrySet().forEach(entry -> answer.add(entry.getKey(), entry.getValue().deepCopy()));
        }
        return answer;
    }

    /** WaterfallResponseDTO for a placement: the app's networks in registration order, none for a no-fill placement. */
    private JsonObject waterfallAnswer(String appKey, String placementId) {
        JsonArray instances = new JsonArray();
        List<Network> networks = appKey == null || (placementId != null && noFillPlacements.contains(placementId)) ? null : apps.get(appKey);
        if (networks != null) {
            for (int i = 0; i < networks.size(); i++) {
                Network network = networks.get(i);
                JsonObject instance = new JsonObject();
                instance.addProperty("id", UUID.randomUUID().toString());
                instance.addProperty("name", network.name);
                instance.addProperty("classname", network.className);
                instance.add("params", gson.toJsonTree(network.params));
                instance.addProperty("ecpm", (float) (networks.size() - i));
                instance.addProperty("timeout", INSTANCE_TIMEOUT_MS);
                instance.addProperty("priority", i);
                instances.add(instance);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("waterfall_id", UUID.randomUUID().toString());
        answer.add("instances", instances);
        long[] refresh = placementId == null ? null : autoRefresh.get(placementId);
        if (refresh != null) {
            answer.addProperty("auto_refresh", refresh[0]);
            answer.addProperty("auto_load_delay", refresh[1]);
        }
        return answer;
    }

    private static int countOf(JsonObject request) {
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            if (entry.getValue().isJsonArray()) return entry.getValue().getAsJsonArray().size();
        }
        return request.size() == 0 ? 0 : 1;
    }

    private static JsonObject errorBody(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    /** Bodies may come gzipped behind the SDK's toggle. */
    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }
}
