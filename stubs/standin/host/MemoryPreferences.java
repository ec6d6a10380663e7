package standin.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import T_T.abouir.T_T.PreferencesStorage;

/**
 * Stand-in for the host application's preferences store (SharedPreferences on a device), kept in memory.
 */
public class MemoryPreferences implements PreferencesStorage {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    @Override
    public String getString(String key, String defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }
}
