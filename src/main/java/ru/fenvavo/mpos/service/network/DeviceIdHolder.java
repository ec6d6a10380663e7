package ru.fenvavo.mpos.service.network;

import java.util.UUID;

import T_T.abouir.T_T.PreferencesStorage;

/**
 * This installation's device id: read from the PreferencesStorage, or made once and saved there.
 */
public class DeviceIdHolder {
    private static final String KEY = "device_id";

    public static volatile String deviceId;

    public static synchronized void init(PreferencesStorage storage) {
        String id = storage.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            storage.putString(KEY, id);
        }
        deviceId = id;
    }
}
