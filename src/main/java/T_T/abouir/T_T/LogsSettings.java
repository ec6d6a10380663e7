package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.secure.GuardedValue;

/** The log settings the dispatcher takes from LogsConfiguration. */
public class LogsSettings {

    public final long maxFileLogSizeKb;
    public final String urlToSend;
    public final GuardedValue authTokenToSend;
    /** Whether log sending is on; the dispatcher attaches the writer only then. */
    public final boolean enabled;
    public final boolean needReadHarEntries;

    public LogsSettings(long maxFileLogSizeKb, String urlToSend, GuardedValue authTokenToSend, boolean enabled,
            boolean needReadHarEntries) {
        this.maxFileLogSizeKb = maxFileLogSizeKb;
        this.urlToSend = urlToSend;
        this.authTokenToSend = authTokenToSend;
        this.enabled = enabled;
        this.needReadHarEntries = needReadHarEntries;
    }
}
