package T_T.abouir.T_T;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

/** The link to the external card readers in reach of the terminal, found through ServiceLoader. */
public interface CardReaderLink {
    List<CardReaderDevice> readers();

    /** The readers in reach; none when the terminal has no link. */
    static List<CardReaderDevice> inReach() {
        CardReaderLink link = ServiceLoader.load(CardReaderLink.class).findFirst().orElse(null);
        return link == null ? Collections.emptyList() : link.readers();
    }

    /** The reader in reach with this serial number, or null. */
    static CardReaderDevice inReach(String serialNumber) {
        for (CardReaderDevice reader : inReach()) {
            if (reader.serialNumber().equals(serialNumber)) {
                return reader;
            }
        }
        return null;
    }

    /** The connected reader of this type in reach, the one chosen to use first; IOException when none is connected. */
    static CardReaderDevice connected(CardReaderType type) throws IOException {
        String selected = CardReaderConnectionManager.selectedSerialNumber();
        CardReaderDevice found = null;
        for (CardReaderDevice reader : inReach()) {
            if (reader.type() == type && reader.isConnected()
                    && (found == null || reader.serialNumber().equals(selected))) {
                found = reader;
            }
        }
        if (found == null) {
            throw new IOException("no connected card reader of type " + type);
        }
        return found;
    }
}
