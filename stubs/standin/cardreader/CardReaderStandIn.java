package standin.cardreader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import T_T.abouir.T_T.CardReadData;
import T_T.abouir.T_T.CardReaderConnector;
import T_T.abouir.T_T.CardReaderDevice;
import T_T.abouir.T_T.CardReaderLink;
import T_T.abouir.T_T.CardReaderType;
import T_T.abouir.T_T.TerminalKey;
import T_T.abouir.T_T.TerminalKeyType;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;

/**
 * Stand-in for the external card readers in reach of the terminal (a device), found by the SDK through
 * ServiceLoader (META-INF/services) as its CardReaderLink. Readers are added, connected, disconnected and
 * reconnected by serial number; each reports its serial number and versions, stores the keys loaded into
 * it, and scans the bar code or reads the card the caller presents to it (each taken once; a card as its
 * CardReadData: how it was read, e.g. by chip or magnetic stripe, and the applications it holds). A command
 * needs the reader connected and leaves its operation in progress until completeOperation.
 * connector() runs the SDK's tasks on the reader connected last.
 */
public class CardReaderStandIn implements CardReaderLink {
    private static final Map<String, Reader> READERS = new LinkedHashMap<>();
    private static Reader current;

    /** Adds a disconnected reader in reach. */
    public static synchronized Reader add(String serialNumber, CardReaderType type) {
        Reader reader = new Reader(serialNumber, type);
        READERS.put(serialNumber, reader);
        return reader;
    }

    public static synchronized Reader reader(String serialNumber) {
        return READERS.get(serialNumber);
    }

    /** Takes every reader out of reach. */
    public static synchronized void clear() {
        READERS.clear();
        current = null;
    }

    /** A connector that runs each task on the reader connected last (null before any connection). */
    public static CardReaderConnector connector() {
        return task -> task.run(current());
    }

    private static synchronized Reader current() {
        return current;
    }

    @Override
    public synchronized List<CardReaderDevice> readers() {
        return new ArrayList<>(READERS.values());
    }

    public static class Reader implements CardReaderDevice {
        private final String serialNumber;
        private final CardReaderType type;
        private boolean connected;
        public final Map<String, String> versions = new LinkedHashMap<>();
        public final Map<TerminalKeyType, TerminalKey> keys = new LinkedHashMap<>();
        /** The operation in progress (SCAN, KEYS, CARD) or null. */
        public String operation;
        /** The last scan screen shown. */
        public ScanBarCodeScreenDataInput screen;
        private String presentedBarCode;
        private CardReadData presentedCard;

        Reader(String serialNumber, CardReaderType type) {
            this.serialNumber = serialNumber;
            this.type = type;
            versions.put("firmware", "1.4.2");
            versions.put("emv", "4.3");
        }

        @Override
        public CardReaderType type() {
            return type;
        }

        @Override
        public String serialNumber() {
            return serialNumber;
        }

        @Override
        public synchronized boolean isConnected() {
            return connected;
        }

        @Override
        public void connect() {
            synchronized (this) {
                connected = true;
            }
            synchronized (CardReaderStandIn.class) {
                current = this;
            }
        }

        public synchronized void disconnect() {
            connected = false;
            operation = null;
        }

        public synchronized void presentBarCode(String barCode) {
            presentedBarCode = barCode;
        }

        public synchronized void presentCard(CardReadData card) {
            presentedCard = card;
        }

        @Override
        public synchronized Map<String, String> versions() throws IOException {
            ready();
            return new LinkedHashMap<>(versions);
        }

        @Override
        public synchronized String scanBarCode(ScanBarCodeScreenDataInput screen) throws IOException {
            ready();
            this.screen = screen;
            operation = "SCAN";
            if (presentedBarCode == null) {
                throw new IOException("no bar code presented");
            }
            String barCode = presentedBarCode;
            presentedBarCode = null;
            return barCode;
        }

        @Override
        public synchronized void loadKeys(List<TerminalKey> keys) throws IOException {
            ready();
            operation = "KEYS";
            for (TerminalKey key : keys) {
                this.keys.put(key.type, key);
            }
        }

        @Override
        public synchronized CardReadData readCard() throws IOException {
            ready();
            operation = "CARD";
            if (presentedCard == null) {
                throw new IOException("no card presented");
            }
            CardReadData card = presentedCard;
            presentedCard = null;
            return card;
        }

        @Override
        public synchronized void completeOperation() throws IOException {
            ready();
            if (operation == null) {
                throw new IOException("no operation in progress");
            }
            operation = null;
        }

        private void ready() throws IOException {
            if (!connected) {
                throw new IOException("card reader " + serialNumber + " is not connected");
            }
        }
    }
}
