package T_T.abouir.T_T;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.commons.data.MonitoringConfiguration;

/**
 * Sends the monitoring request to the configured monitoring server when one is wanted: the same scheme
 * as the processing server (POST monitoringServerUrl + "MONITORING", a JSON body), with the event and
 * the login. Nothing waits for the answer.
 */
public class MonitoringCollector {

    public final MonitoringConfiguration configuration;
    private final OkHttpClient client = new OkHttpClient();

    public MonitoringCollector(MonitoringConfiguration configuration) {
        this.configuration = configuration;
    }

    public void collect(RequestKind event, String login) {
        if (configuration == null || !configuration.isNeedMonitoringRequest()) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("event", event.name());
        data.put("login", login);
        String body = new Gson().toJson(new ProcessingRequest(RequestKind.MONITORING, null, data));
        Request request = new Request.Builder().url(configuration.getMonitoringServerUrl() + RequestKind.MONITORING)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.w("monitoring request failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
