package standin.processing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the log-collection endpoint of the processing server (LogsConfiguration.urlToSend), to be mounted on
 * the processing-server stand-in. It takes a POST whose text body is the log files and whose header is
 * "Authorization: Bearer &lt;token&gt;": with the right token it stores the body and answers 200, else it answers
 * 401 and stores nothing.
 */
public class LogsEndpoint implements HttpHandler {

    public final List<String> received = new CopyOnWriteArrayList<>();
    public final String token;

    public LogsEndpoint(String token) {
        this.token = token;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status;
        if (("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            status = 200;
            answer = "stored".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 401;
            answer = "wrong token".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
