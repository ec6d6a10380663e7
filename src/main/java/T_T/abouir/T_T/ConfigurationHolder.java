/*
 * Holds a single shared set of start-up flags. Each flag is volatile, so a write is visible to
 * other threads. The five flags are still read and written one by one, not as one snapshot.
 */
package T_T.abouir.T_T;

/**
 * Process-wide start-up flags, copied from ConfigurationSettings by every init.
 */
public class ConfigurationHolder {
    private static final ConfigurationHolder INSTANCE = new ConfigurationHolder();

    public volatile boolean needCheckInternet;
    public volatile boolean needFinalRequest;
    public volatile boolean lazyTerminalConfiguration;
    public volatile boolean forbidCachingTerminalKeys;
    public volatile boolean useLegacyDynamicQrType;

    public static ConfigurationHolder getInstance() {
        return INSTANCE;
    }
}
