/*
 * Opens at most one OkHttp web socket to serverUrl at a time, and only when useWebsockets is true.
 * Open, text-message, close and failure events go to the current connectionListener. connect and
 * the close handling share the object's lock, and a close or failure clears the held socket so a
 * later connect can open a new one.
 */
package T_T.abouir.T_T;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ru.fenvavo.mpos.service.network.retrofit.SSLConfiguration;

/**
 * The optional web socket to the processing server's URL, opened only when useWebsockets is set; its
 * events go to connectionListener.
 */
public class WebSocketController {
    public final boolean useWebsockets;
    public final SSLConfiguration sslConfiguration;
    public final Integer connectionTimeout;
    public final String serverUrl;
    public volatile ConnectionListener connectionListener;
    private WebSocket webSocket;

    public interface ConnectionListener {
        void onConnected();

        void onMessage(String text);

        void onDisconnected(Throwable error);
    }

    public WebSocketController(boolean useWebsockets, SSLConfiguration sslConfiguration, Integer connectionTimeout,
                               String serverUrl) {
        this.useWebsockets = useWebsockets;
        this.sslConfiguration = sslConfiguration;
        this.connectionTimeout = connectionTimeout;
        this.serverUrl = serverUrl;
    }

    public synchronized void connect(OkHttpClient client) {
        // When disabled or already open, the call does nothing, so repeated connect calls never
        // open a second socket.
        if (!useWebsockets || webSocket != null) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(serverUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // The listener is read on each event, so one set after connect still gets later
                // events; OkHttp calls these on its own thread, hence the volatile field.
                connectionListener.onConnected();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                connectionListener.onMessage(text);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable error, Response response) {
                closed(error);
            }
        });
    }

    private synchronized void closed(Throwable error) {
        // The socket is cleared before the listener is told, so connect called from onDisconnected
        // opens a new socket; a null error means a normal close.
        webSocket = null;
        connectionListener.onDisconnected(error);
    }
}
