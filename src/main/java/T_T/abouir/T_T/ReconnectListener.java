/*
 * Turns card-reader reconnect events into CardReaderTypesResult objects for the handler.
 */
package T_T.abouir.T_T;

import java.util.Collections;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** Listens to the card-reader connection and passes reconnect outcomes to its handler. */
public class ReconnectListener {
    private final ReconnectResultHandler resultHandler;

    public ReconnectListener(ReconnectResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void onReconnected(CardReaderInfo reader) {
        // A success wraps the single reader in a one-element list and takes the serial number from
        // that reader.
        resultHandler.onResult(new CardReaderTypesResult(ResultType.SUCCESSFUL, null,
                Collections.singletonList(reader), reader.serialNumber, null, null));
    }

    public void onReconnectFailed(String serialNumber, String description) {
        // A failure carries no reader list, only the serial number and description, with
        // Boolean.FALSE in the last argument.
        resultHandler.onResult(new CardReaderTypesResult(ResultType.WITH_ERROR, description, null, serialNumber,
                null, Boolean.FALSE));
    }
}
