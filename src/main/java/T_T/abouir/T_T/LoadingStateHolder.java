/*
 * Keeps one process-wide holder, replaced by each init call, with a context supplier, a
 * SharedPreferences store and a loading flag.
 */
package T_T.abouir.T_T;

import android.content.SharedPreferences;

/**
 * Whether the terminal configuration is loaded during start-up (ConfigurationSettings.loadingConfiguration).
 */
public class LoadingStateHolder {
    private static LoadingStateHolder instance;

    public final ContextSupplier contextSupplier;
    public final SharedPreferences storage;
    /**
     * Volatile so a write from the start-up thread is seen by readers on other threads.
     */
    public volatile boolean loadingConfiguration;

    private LoadingStateHolder(ContextSupplier contextSupplier, SharedPreferences storage) {
        this.contextSupplier = contextSupplier;
        this.storage = storage;
    }

    public static synchronized void init(ContextSupplier contextSupplier, SharedPreferences storage) {
        instance = new LoadingStateHolder(contextSupplier, storage);
    }

    /**
     * Returns null until init has run.
     */
    public static synchronized LoadingStateHolder getInstance() {
        return instance;
    }
}
