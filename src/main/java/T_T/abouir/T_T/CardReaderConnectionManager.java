package T_T.abouir.T_T;

import java.io.IOException;

import io.paperdb.Paper;

/**
 * Connection of the external card reader: reconnect by serial number, with a listener of the outcome.
 * It also remembers (in a Paper book) the serial number of the reader chosen to use.
 */
public class CardReaderConnectionManager {
    private volatile ReconnectListener listener;

    public static String selectedSerialNumber() {
        return Paper.book("card_reader").read("selected", null);
    }

    public static void select(String serialNumber) {
        Paper.book("card_reader").write("selected", serialNumber);
    }

    /**
     * Connects the reader in reach with this serial number again, then asks the connector's reader for
     * its serial number and versions: the reconnect succeeds when that reader is the one named and answers.
     */
    public void reconnect(CardReaderConnector connector, String serialNumber) {
        CardReaderDevice device = CardReaderLink.inReach(serialNumber);
        try {
            if (device == null) {
                throw new IOException("no card reader " + serialNumber + " in reach");
            }
            device.connect();
        } catch (IOException e) {
            failed(serialNumber, e);
            return;
        }
        connector.execute(reader -> {
            try {
                if (reader == null || !serialNumber.equals(reader.serialNumber())) {
                    throw new IOException("the connector's reader is not " + serialNumber);
                }
                reader.versions();
            } catch (IOException e) {
                failed(serialNumber, e);
                return;
            }
            ReconnectListener current = listener;
            if (current != null) {
                current.onReconnected(new CardReaderInfo(reader.type(), serialNumber));
            }
        });
    }

    public void setConnectionListener(ReconnectListener listener) {
        this.listener = listener;
    }

    private void failed(String serialNumber, IOException e) {
        ReconnectListener current = listener;
        if (current != null) {
            current.onReconnectFailed(serialNumber, e.getMessage());
        }
    }
}
