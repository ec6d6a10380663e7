package standin.processing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the processing server: a small HTTP server on a free localhost port, over in-memory state.
 *
 * Protocol (the one scheme every request kind follows):
 *   POST {serverUrl}{RequestKind}       serverUrl = url() = "http://localhost:{port}/"
 *   body: the request as JSON; it also carries "requestKind"
 *   Accept-Language: the language the answer's texts are in, where the data has them (else English)
 *   200: a JSON object of the response class the SDK expects:
 *        {"state": "SUCCESS" | "ERROR", "code": ..., "description": ..., plus the kind's own fields}
 *   A refused request is still a 200 whose state is ERROR, with a code and a description.
 *   An unknown request kind gets 404; a body that is not a JSON object gets 400.
 * Every request kind has one handler, registered with handle(kind, handler).
 */
public class ProcessingServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonObject>> handlers = new ConcurrentHashMap<>();
    private final ThreadLocal<String> language = new ThreadLocal<>();
    /** Every security report received, in order. */
    public final List<JsonObject> securityReports = new CopyOnWriteArrayList<>();
    public final PaymentDesk payments = new PaymentDesk(this);
    /** The log endpoint, at {url()}logs. */
    public final LogsEndpoint logs = new LogsEndpoint("log-token");
    public final AuthorizationDesk authorizationDesk = new AuthorizationDesk(this);

    public ProcessingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.createContext("/logs", logs);
        handle("SECURITY_INFO", request -> securityReport(request, true));
        handle("UNAUTHORIZED_SECURITY_INFO", request -> securityReport(request, false));
        CardReaderDesk.register(this);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The Accept-Language of the request being handled; null when it names none. */
    public String language() {
        return language.get();
    }

    public void handle(String requestKind, Function<JsonObject, JsonObject> handler) {
        handlers.put(requestKind, handler);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static JsonObject success() {
        JsonObject response = new JsonObject();
        response.addProperty("state", "SUCCESS");
        return response;
    }

    public static JsonObject error(String code, String description) {
        JsonObject response = new JsonObject();
        response.addProperty("state", "ERROR");
        response.addProperty("code", code);
        response.addProperty("description", description);
        return response;
    }

    private JsonObject securityReport(JsonObject request, boolean authorized) {
        if (!request.has("deviceId")) {
            return error("NO_DEVICE", "the report names no device");
        }
        if (authorized && (!request.has("login") || request.get("login").getAsString().isEmpty())) {
            return error("NO_LOGIN", "an authorized report needs the session's login");
        }
        securityReports.add(request);
        return success();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring(1);
        Function<JsonObject, JsonObject> handler = handlers.get(kind);
        int status = 200;
        String body;
        if (!"POST".equals(exchange.getRequestMethod()) || handler == null) {
            status = 404;
            body = "no such request kind: " + kind;
        } else {
            JsonObject request;
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null) {
                status = 400;
                body = "the body is not a JSON object";
            } else {
                language.set(exchange.getRequestHeaders().getFirst("Accept-Language"));
                body = handler.apply(request).toString();
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
