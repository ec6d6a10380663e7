package T_T.abouir.T_T;

import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * The SDK's persistent settings (a Paper book) with what init passes along: the host's message bus,
 * the enabled log levels, the socket availability and whether HTTP traffic records are read.
 */
public class SettingsStore {
    private static SettingsStore instance;

    public final MessageBus messageBus;
    public final LoggersLevel loggersLevel;
    public final WebSocketAvailabilityChecker webSocketAvailabilityChecker;
    public final boolean needReadHarEntries;
    private final Book book = Paper.book("settings");

    private SettingsStore(MessageBus messageBus, LoggersLevel loggersLevel,
                          WebSocketAvailabilityChecker webSocketAvailabilityChecker, boolean needReadHarEntries) {
        this.messageBus = messageBus;
        this.loggersLevel = loggersLevel;
        this.webSocketAvailabilityChecker = webSocketAvailabilityChecker;
        this.needReadHarEntries = needReadHarEntries;
    }

    public static synchronized void init(MessageBus messageBus, LoggersLevel loggersLevel,
                                         WebSocketAvailabilityChecker webSocketAvailabilityChecker,
                                         boolean needReadHarEntries) {
        instance = new SettingsStore(messageBus, loggersLevel, webSocketAvailabilityChecker, needReadHarEntries);
    }

    public static synchronized SettingsStore getInstance() {
        return instance;
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        return book.read(fileName(key), defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        book.write(fileName(key), value);
    }

    /** Paper keeps each key in a file of that name, so a key is stored as the hex of its UTF-8 bytes. */
    private static String fileName(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return name.toString();
    }
}
