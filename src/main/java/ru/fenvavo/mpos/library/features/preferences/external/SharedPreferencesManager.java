/*
 * Typed key-value access: loadData reads a value with a default. chain starts a ChainSaver whose
 * addData calls link further writes, ended by apply or commit.
 */
package ru.fenvavo.mpos.library.features.preferences.external;

public interface SharedPreferencesManager {

    <T> T loadData(String key, T defaultValue, Class<T> clazz);

    ChainSaver chain();

    <T> ChainSaver chain(T value, String key, Class<T> clazz);

    interface ChainSaver {
        <T> ChainSaver addData(T value, String key, Class<T> clazz);

        void apply();

        void commit();
    }
}
