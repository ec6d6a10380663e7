package ru.fenvavo.mpos.service.network;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This installation's device id: read from the SharedPreferences, or made once and saved there.
 */
public class DeviceIdHolder {
    private static final String KEY = "device_id";

    public static volatile String deviceId;

    public static synchronized void init(SharedPreferences storage) {
        String id = storage.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            storage.edit().putString(KEY, id).apply();
        }
        deviceId = id;
    }
}
