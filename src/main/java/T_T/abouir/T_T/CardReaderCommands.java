/*
 * Runs card-reader commands and reports each outcome to the caller's handler as a BaseResult.
 * scanBarCode and loadTerminalKeys hand a task to the connector, which runs it on its own reader.
 * completeOperation is given the reader directly, so a CardReaderTask can call it. All three pass
 * the reader through connected(), so a null reader and a failing device both follow the same
 * IOException path to a WITH_ERROR result.
 */
package T_T.abouir.T_T;

import java.io.IOException;
import java.util.List;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;

/** Commands run on the card reader: bar-code scan, loading terminal keys and completing an operation. */
public class CardReaderCommands implements CardReaderCommandsInterface {
    public CardReaderCommands(DynamicDataHolder dynamicDataHolder) {
    }

    public void scanBarCode(CardReaderConnector connector, ScanBarCodeHandler handler,
            ScanBarCodeScreenDataInput screenData) {
        // The handler is called only from inside the task, so when it fires, and on which thread,
        // is up to the connector.
        connector.execute(reader -> {
            try {
                // A null reader ends here with a WITH_ERROR result and a null bar code.
                String barCode = connected(reader).scanBarCode(screenData);
                handler.onResult(new BaseResult(ResultType.SUCCESSFUL, null, null), barCode);
            } catch (IOException e) {
                handler.onResult(error(e), null);
            }
        });
    }

    public void loadTerminalKeys(List<TerminalKey> keys, CardReaderConnector connector,
            LoadTerminalKeysHandler handler) {
        connector.execute(reader -> {
            try {
                connected(reader).loadKeys(keys);
                handler.onResult(new BaseResult(ResultType.SUCCESSFUL, null, null));
            } catch (IOException e) {
                handler.onResult(error(e));
            }
        });
    }

    /**
     * Per the device contract, this throws when no operation is in progress, which also yields
     * WITH_ERROR.
     */
    public void completeOperation(CardReaderDevice reader, CardReaderOperationResultHandler handler) {
        try {
            connected(reader).completeOperation();
            handler.onResult(new BaseResult(ResultType.SUCCESSFUL, null, null));
        } catch (IOException e) {
            handler.onResult(error(e));
        }
    }

    /**
     * Turns a missing reader into an IOException, so callers need no separate null branch.
     */
    private static CardReaderDevice connected(CardReaderDevice reader) throws IOException {
        if (reader == null) {
            throw new IOException("no card reader");
        }
        return reader;
    }

    /**
     * The exception text becomes the third argument; for example, a null reader gives "no card
     * reader".
     */
    private static BaseResult error(IOException e) {
        return new BaseResult(ResultType.WITH_ERROR, null, e.getMessage());
    }
}
