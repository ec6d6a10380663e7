package T_T.abouir.T_T;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.RejectedExecutionException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.result.Result;

/**
 * Keeps the log writer that the dispatcher attaches to Logger, and sends the log files to the log server: one POST
 * to urlToSend whose text body is the log files, the previous one first, with the header
 * "Authorization: Bearer &lt;authTokenToSend&gt;".
 */
public class LogsService implements LogsServiceInterface {

    public final LogsSettings settings;
    public final LogWriter writer;
    private final OkHttpClient client = new OkHttpClient();

    public LogsService(LogsSettings settings, ContextSupplier contextSupplier, LoggersLevel loggersLevel) {
        this.settings = settings;
        this.writer = new LogWriter(settings.maxFileLogSizeKb, contextSupplier, loggersLevel);
    }

    /**
     * Runs on the writer's executor, after the entries already handed to it are in the file. Without a valid address
     * and token, or after shutdown, the callback hears WITH_EXCEPTION.
     */
    public void sendLogs(SendLogsRequest request, SendLogsCallback callback) {
        try {
            writer.executor.execute(() -> callback.onResult(upload()));
        } catch (RejectedExecutionException e) {
            callback.onResult(new Result<>(ResultType.WITH_EXCEPTION, e.toString()));
        }
    }

    private Result<?, ?> upload() {
        try {
            ByteArrayOutputStream logs = new ByteArrayOutputStream();
            for (File file : writer.logFiles()) {
                logs.write(Files.readAllBytes(file.toPath()));
            }
            Request post = new Request.Builder()
                    .url(settings.urlToSend)
                    .header("Authorization", "Bearer " + new String(settings.authTokenToSend.getValue()))
                    .post(RequestBody.create(MediaType.get("text/plain; charset=utf-8"), logs.toByteArray()))
                    .build();
            try (Response response = client.newCall(post).execute()) {
                if (response.isSuccessful()) {
                    return new Result<>(ResultType.SUCCESSFUL);
                }
                return new Result<>(ResultType.WITH_ERROR, response.body().string(), String.valueOf(response.code()));
            }
        } catch (IOException | RuntimeException e) {
            return new Result<>(ResultType.WITH_EXCEPTION, e.toString());
        }
    }
}
