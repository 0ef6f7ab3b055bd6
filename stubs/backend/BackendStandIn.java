// Stand-in for the app's two servers, which are not rebuilt: Mapi (POST command/execute, command in
// the API-Execute-Command header, Base64 request data) and Qapi (GET command/execute?command=N).
// It answers every command from a data file the user edits: mapi/<command>.json (wrapped as the
// app's ResponseDataWrapper: code, encrypt "0", Base64 data, page ...) and qapi/<command>.json
// (sent as {code, message, data}). "{{SELF}}" in a data file becomes this server's own base URL.
// A command without a file answers an error the app shows. h5/<page>.html are served as they are
// (a small H5 page that calls the app's JS bridge). It keeps no accounts and judges no
// password; the payment status (600305) is unpaid unless a test calls setPaid.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendStandIn {

    /** Answer parts a Mapi data file may give besides code and data. */
    private static final String[] MAPI_EXTRAS = {"page", "metaData", "messageLevel", "messageData", "redirect"};

    private final HttpServer server;
    private final File dataDir;
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();

    /** Serves the data files of dataDir on 127.0.0.1:port (0 picks a free port). */
    public BackendStandIn(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/command/execute", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    mapi(exchange);
                } else {
                    qapi(exchange);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "{}");
            }
        });
        server.createContext("/h5/", exchange -> {
            File page = new File(new File(dataDir, "h5"), new File(exchange.getRequestURI().getPath()).getName());
            byte[] bytes = page.getName().matches("[\\w-]+\\.html") && page.isFile() ? Files.readAllBytes(page.toPath()) : new byte[0];
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:8500/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on 600305 answers this order as paid. */
    public void setPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** The last Mapi request of the command as sent (clientInfo, metaData ...), its data decoded; null when none came. */
    public JsonObject lastRequest(String command) {
        return lastRequests.get(command);
    }

    private void mapi(HttpExchange exchange) throws IOException {
        String command = exchange.getRequestHeaders().getFirst("API-Execute-Command");
        String request = "{}";
        JsonObject body = parse(read(exchange.getRequestBody()));
        if (body.has("data")) {
            request = new String(Base64.getMimeDecoder().decode(body.get("data").getAsString()), StandardCharsets.UTF_8);
        }
        System.out.println("mapi " + command + " " + request);
        body.add("data", parse(request));
        if (command != null) lastRequests.put(command, body);
        if ("600305".equals(command)) {
            JsonElement orderId = body.getAsJsonObject("data").get("orderId");
            JsonObject status = new JsonObject();
            status.addProperty("orderStatus", orderId != null && paidOrders.contains(orderId.getAsString()) ? "2" : "1");
            status.addProperty("period", "");
            send(exchange, 200, wrapper(0, status.toString()).toString());
            return;
        }
        JsonObject file = dataFile("mapi", command);
        if (file == null) {
            mapiError(exchange, 404, "404000001", "后台替身没有命令 " + command + " 的数据");
        } else if (file.has("error")) {
            JsonObject error = file.getAsJsonObject("error");
            mapiError(exchange, error.get("status").getAsInt(), error.get("code").getAsString(), error.get("message").getAsString());
        } else {
            JsonObject answer = wrapper(file.has("code") ? file.get("code").getAsInt() : 0,
                    file.has("data") ? file.get("data").toString() : "{}");
            for (String extra : MAPI_EXTRAS) {
                if (file.has(extra)) {
                    answer.add(extra, file.get(extra));
                }
            }
            send(exchange, 200, answer.toString());
        }
    }

    /** An error answer: the API-Error headers, and a body whose message the app shows as a toast. */
    private void mapiError(HttpExchange exchange, int status, String code, String message) throws IOException {
        exchange.getResponseHeaders().add("API-Error-Code", code);
        exchange.getResponseHeaders().add("API-Error-Message", URLEncoder.encode(message, "UTF-8"));
        JsonObject answer = wrapper(1, "{}");
        JsonObject messageData = new JsonObject();
        messageData.addProperty("content", message);
        answer.addProperty("messageLevel", 1000);
        answer.add("messageData", messageData);
        send(exchange, status, answer.toString());
    }

    private static JsonObject wrapper(int code, String data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("encrypt", "0");
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        answer.addProperty("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    private void qapi(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String command = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("command=")) {
                command = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
        }
        System.out.println("qapi " + command + " " + query);
        JsonObject file = dataFile("qapi", command);
        if (file == null) {
            file = new JsonObject();
            file.addProperty("code", 404);
            file.addProperty("message", "后台替身没有命令 " + command + " 的数据");
        }
        file.remove("about");
        if (!file.has("code")) {
            file.addProperty("code", 0);
        }
        if (!file.has("message")) {
            file.addProperty("message", "");
        }
        send(exchange, 200, file.toString());
    }

    /** The data file of the command with {{SELF}} replaced, or null when there is none. */
    private JsonObject dataFile(String api, String command) throws IOException {
        File file = new File(dataDir, api + "/" + command + ".json");
        if (command == null || !command.matches("\\d+") || !file.isFile()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return parse(text.replace("{{SELF}}", url()));
    }

    private static JsonObject parse(String json) {
        JsonElement element = new JsonParser().parse(json);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port, default 8500] [data directory, default stubs/backend]. Runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8500;
        File dir = new File(args.length > 1 ? args[1] : "stubs/backend");
        BackendStandIn standIn = new BackendStandIn(port, dir);
        System.out.println("Backend stand-in on " + standIn.url() + " serving " + dir.getAbsolutePath());
        System.out.println("Point the app at it with -D" + "zyzq.backend.url=" + standIn.url());
    }
}
