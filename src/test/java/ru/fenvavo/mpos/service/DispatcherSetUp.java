package ru.fenvavo.mpos.service;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.UUID;

import T_T.abouir.T_T.LoggersLevel;
import T_T.abouir.T_T.NetworkManager;
import ru.fenvavo.mpos.service.commons.data.ConfigurationSettings;
import ru.fenvavo.mpos.service.commons.data.NetworkConfiguration;
import standin.processing.ProcessingServer;

/** The set-up the dispatcher tests share: the processing-server stand-in and an init pointed at it. */
public final class DispatcherSetUp {
    private DispatcherSetUp() {
    }

    /** New, empty preferences of the application, as a host hands its own to init. */
    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(UUID.randomUUID().toString(),
                Context.MODE_PRIVATE);
    }

    /** Starts the stand-in. NetworkManager is made once per process; the next init makes it for this server. */
    public static ProcessingServer startServer() throws IOException {
        ProcessingServer server = new ProcessingServer();
        NetworkManager.instance = null;
        return server;
    }

    /** The settings, with the network configuration pointing at the server. */
    public static ConfigurationSettings settings(ProcessingServer server, ConfigurationSettings.Builder settings) {
        return settings.networkConfiguration(new NetworkConfiguration.Builder().serverUrl(server.url())
                .connectionTimeout(5).build()).build();
    }

    /** The dispatcher's init with those settings, handlers that do nothing and new preferences. */
    public static void init(ServiceDispatcher dispatcher, ProcessingServer server,
                            ConfigurationSettings.Builder settings) {
        dispatcher.init(RuntimeEnvironment.getApplication(), "ru", () -> { }, () -> { }, server.url(),
                settings(server, settings), message -> { }, preferences(), LoggersLevel.INFO, null, false,
                null);
    }
}
