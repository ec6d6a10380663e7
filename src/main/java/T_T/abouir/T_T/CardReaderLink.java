package T_T.abouir.T_T;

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
}
