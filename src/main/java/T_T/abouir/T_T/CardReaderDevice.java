package T_T.abouir.T_T;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;

/**
 * One external card reader as its link shows it. Every command needs the reader connected and throws
 * IOException otherwise, or when the reader cannot carry it out. A command leaves its operation in
 * progress on the reader until completeOperation.
 */
public interface CardReaderDevice {
    CardReaderType type();

    String serialNumber();

    boolean isConnected();

    void connect() throws IOException;

    Map<String, String> versions() throws IOException;

    /** Shows the scan screen and returns the bar code presented to the reader. */
    String scanBarCode(ScanBarCodeScreenDataInput screen) throws IOException;

    void loadKeys(List<TerminalKey> keys) throws IOException;

    /** Reads the card presented to the reader. */
    CardReadData readCard() throws IOException;

    /** Ends the operation in progress; IOException when none is. */
    void completeOperation() throws IOException;
}
