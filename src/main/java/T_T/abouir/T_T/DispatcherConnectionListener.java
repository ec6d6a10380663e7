/*
 * Reacts to a WebSocketController's connection events: opening is logged with the controller's
 * server URL, closing with the error's message, and each incoming text is posted to the MessageBus
 * of the current SettingsStore.
 */
package T_T.abouir.T_T;

import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.ServiceDispatcher;

/**
 * The dispatcher's side of its web socket: connection changes are logged and server messages go to
 * the host's MessageBus.
 */
public class DispatcherConnectionListener implements WebSocketController.ConnectionListener {
    public final ServiceDispatcher dispatcher;
    public final WebSocketController controller;

    public DispatcherConnectionListener(ServiceDispatcher dispatcher, WebSocketController controller) {
        this.dispatcher = dispatcher;
        this.controller = controller;
    }

    @Override
    public void onConnected() {
        Logger.i("web socket open: " + controller.serverUrl);
    }

    @Override
    public void onMessage(String text) {
        SettingsStore settings = SettingsStore.getInstance();
        // Before settings exist, or with no bus set, incoming messages are dropped.
        if (settings != null && settings.messageBus != null) {
            settings.messageBus.post(text);
        }
    }

    @Override
    public void onDisconnected(Throwable error) {
        // A close with no error logs an empty reason.
        Logger.i("web socket closed: " + (error == null ? "" : error.getMessage()));
    }
}
