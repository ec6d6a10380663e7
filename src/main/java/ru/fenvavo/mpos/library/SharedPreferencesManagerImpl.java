package ru.fenvavo.mpos.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.fenvavo.mpos.library.features.preferences.external.SharedPreferencesManager;

/**
 * SharedPreferencesManager over the SharedPreferences given to init: a String is kept as it is, any other value
 * as its JSON.
 */
public class SharedPreferencesManagerImpl implements SharedPreferencesManager {
    private final Gson gson = new Gson();
    private final SharedPreferences storage;

    public SharedPreferencesManagerImpl(SharedPreferences storage) {
        this.storage = storage;
    }

    @Override
    public <T> T loadData(String key, T defaultValue, Class<T> clazz) {
        String stored = storage.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        return clazz == String.class ? clazz.cast(stored) : gson.fromJson(stored, clazz);
    }

    @Override
    public ChainSaver chain() {
        return new Saver();
    }

    @Override
    public <T> ChainSaver chain(T value, String key, Class<T> clazz) {
        return new Saver().addData(value, key, clazz);
    }

    /**
     * Collects the values and writes them all at apply or commit; the storage writes at once either way.
     */
    public class Saver implements ChainSaver {
        private final Map<String, String> values = new LinkedHashMap<>();

        @Override
        public <T> ChainSaver addData(T value, String key, Class<T> clazz) {
            values.put(key, clazz == String.class ? (String) value : gson.toJson(value, clazz));
            return this;
        }

        @Override
        public void apply() {
            commit();
        }

        @Override
        public void commit() {
            SharedPreferences.Editor editor = storage.edit();
            values.forEach(editor::putString);
            editor.commit();
            values.clear();
        }
    }
}
