package T_T.abouir.T_T;

/** Keeps the log writer that the dispatcher attaches to Logger, and sends the log files to the log server. */
public class LogsService implements LogsServiceInterface {

    public final LogsSettings settings;
    public final ContextSupplier contextSupplier;
    public final LoggersLevel loggersLevel;
    public final LogWriter writer = new LogWriter();

    public LogsService(LogsSettings settings, ContextSupplier contextSupplier, LoggersLevel loggersLevel) {
        this.settings = settings;
        this.contextSupplier = contextSupplier;
        this.loggersLevel = loggersLevel;
    }

    public void sendLogs(SendLogsRequest request, SendLogsCallback callback) {
        throw new UnsupportedOperationException("issue 10");
    }
}
