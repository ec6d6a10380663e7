/*
 * The constructor builds one Gson from the config's adapters, and one OkHttp client with the
 * configured timeouts and optional retries. Retrofit wraps that client, and the WebSocket
 * controller connects with the same client. execute is asynchronous. It checks the network,
 * snapshots the language, and enqueues the POST. When the request succeeds, the callback records
 * the server time, parses the body, restarts the session timer and calls the handler. Any failure,
 * whether network, HTTP status or parsing, goes to the global error handler first and then to the
 * request's handler.
 */
package T_T.abouir.T_T;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import ru.fenvavo.logger.Logger;

/**
 * The SDK's one connection to the processing server: each request is POSTed as JSON to the base URL of the
 * Retrofit held now (serverUrl until setNewServerUrl) + its RequestKind, in the current language
 * (Accept-Language), and the JSON answer is read as the response class the caller names. Gson carries the type
 * adapters from the config; every response's Date header sets the server time, and an answer restarts the
 * session count of its request's group. With needCheckInternet set, a request made while the device has no
 * active network is not sent: it is answered here as refused.
 */
public class NetworkManager {
    public static NetworkManager instance;

    /** Replaced by setNewServerUrl; a request goes through the one held when it is sent. */
    public volatile Retrofit retrofit;
    private final Gson gson;
    private final NetworkManagerConfig config;

    /**
     * The answer is taken as a raw ResponseBody, so execute parses it with the caller's class. The
     * converter factory only serializes the request body with the same Gson.
     */
    interface ProcessingApi {
        @POST("{kind}")
        Call<ResponseBody> post(@Path("kind") String kind, @Header("Accept-Language") String language,
                                @Body Object request);
    }

    public NetworkManager(NetworkManagerConfig config) {
        this.config = config;
        HttpClientSettings settings = config.httpClientSettings;
        GsonBuilder gsonBuilder = new GsonBuilder();
        config.serializers.forEach(gsonBuilder::registerTypeAdapter);
        config.deserializers.forEach(gsonBuilder::registerTypeAdapter);
        gson = gsonBuilder.create();
        // One timeout value, in seconds, applies to connect, read and write alike.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(settings.connectionTimeout, TimeUnit.SECONDS)
                .readTimeout(settings.connectionTimeout, TimeUnit.SECONDS)
                .writeTimeout(settings.connectionTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(settings.repeatMode);
        // With repeatMode on, OkHttp's own connection retry and this interceptor both run.
        if (settings.repeatMode) {
            client.addInterceptor(chain -> repeat(chain, settings.repeatCount));
        }
        OkHttpClient httpClient = client.build();
        retrofit = new Retrofit.Builder().baseUrl(settings.serverUrl).client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
        config.webSocketController.connect(httpClient);
    }

    /**
     * Attempts count from 1. With repeatCount 3, IOExceptions on attempts 1 and 2 are retried and
     * the third is rethrown; a count of 0 or 1 allows one try. A cancelled call rethrows at once,
     * and HTTP error responses are returned, not retried.
     */
    private static okhttp3.Response repeat(Interceptor.Chain chain, int repeatCount) throws IOException {
        for (int attempt = 1; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (attempt >= repeatCount || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }

    public <R extends BaseResponse> void execute(BaseRequest request, Class<R> responseClass,
                                                 ResponseHandler<R> handler, SubscriptionStorage subscriptionStorage) {
        if (ConfigurationHolder.getInstance().needCheckInternet && !networkAvailable()) {
            // Parsing "{}" gives the caller's class with Gson defaults. The refusal reaches
            // handler.onResponse as an ERROR state, not onFailure, so apiGlobalErrorHandler is not
            // told.
            R refused = gson.fromJson("{}", responseClass);
            refused.state = ResponseState.ERROR;
            refused.description = "no active network";
            handler.onResponse(refused);
            return;
        }
        if (config.httpClientSettings.logRequests) {
            Logger.i("request " + request.requestKind);
        }
        ServiceLocator.getInstance();
        LanguageHolder languageHolder = ServiceLocator.languageHolder;
        String language;
        // The language is read under the holder's lock, so the request carries one consistent
        // value.
        synchronized (languageHolder) {
            language = languageHolder.language;
        }
        // The proxy is made from the Retrofit held at this moment, so a replaced Retrofit applies
        // from the next request on.
        ProcessingApi api = retrofit.create(ProcessingApi.class);
        api.post(request.requestKind.name(), language, request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The server time is taken from every response, failed or not, before the body is
                // parsed.
                Date date = response.headers().getDate("Date");
                if (date != null) {
                    synchronized (ServerTimeHolder.getInstance()) {
                        ServerTimeHolder.serverTime = date;
                    }
                }
                R parsed;
                // The body, or the error body on an HTTP error, is closed on every path. An HTTP
                // error or a parse exception is routed to onFailure.
                try (ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    parsed = gson.fromJson(body.charStream(), responseClass);
                } catch (Exception e) {
                    onFailure(call, e);
                    return;
                }
                // The session timer restarts only after a successful parse; the controller may be
                // null.
                if (subscriptionStorage.sessionExpiringController != null) {
                    subscriptionStorage.sessionExpiringController.restart();
                }
                handler.onResponse(parsed);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                if (config.apiGlobalErrorHandler != null) {
                    config.apiGlobalErrorHandler.onError(error);
                }
                handler.onFailure(error);
            }
        });
    }

    private static boolean networkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) AppContextHolder.supplier.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A missing active network counts as unavailable.
        return network != null && network.isConnected();
    }
}
