/*
 * Collects what NetworkManager needs to build its Gson, its HTTP client and its Retrofit: the
 * client settings, the WebSocket controller that gets the same client, type adapters, SSL settings
 * and an optional global error handler.
 */
package T_T.abouir.T_T;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.util.Map;

import ru.fenvavo.mpos.service.network.retrofit.SSLConfiguration;

/**
 * Everything NetworkManager is built from.
 */
public class NetworkManagerConfig {
    public final HttpClientSettings httpClientSettings;
    public final WebSocketController webSocketController;
    /**
     * Registered into the one Gson by class; they shape request bodies and parsed answers alike.
     */
    public final Map<Class<?>, JsonSerializer<?>> serializers;
    public final Map<Class<?>, JsonDeserializer<?>> deserializers;
    public final SSLConfiguration sslConfiguration;
    /**
     * May be null; when set, it hears each failure before the request's own handler does.
     */
    public final ApiGlobalErrorHandler apiGlobalErrorHandler;

    public NetworkManagerConfig(HttpClientSettings httpClientSettings, WebSocketController webSocketController,
                                Map<Class<?>, JsonSerializer<?>> serializers,
                                Map<Class<?>, JsonDeserializer<?>> deserializers,
                                SSLConfiguration sslConfiguration, ApiGlobalErrorHandler apiGlobalErrorHandler) {
        this.httpClientSettings = httpClientSettings;
        this.webSocketController = webSocketController;
        this.serializers = serializers;
        this.deserializers = deserializers;
        this.sslConfiguration = sslConfiguration;
        this.apiGlobalErrorHandler = apiGlobalErrorHandler;
    }
}
