package T_T.abouir.T_T;

/**
 * How the HTTP client reaches the processing server. Timeouts are in seconds; with repeatMode a request
 * that fails to connect is tried again, at most repeatCount times.
 */
public class HttpClientSettings {
    public final String serverUrl;
    public final boolean logRequests;
    public final int connectionTimeout;
    public final int repeatCount;
    public final boolean repeatMode;
    public final boolean cipherMode;

    public HttpClientSettings(String serverUrl, boolean logRequests, int connectionTimeout, int repeatCount,
                              boolean repeatMode, boolean cipherMode) {
        this.serverUrl = serverUrl;
        this.logRequests = logRequests;
        this.connectionTimeout = connectionTimeout;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
        this.cipherMode = cipherMode;
    }
}
