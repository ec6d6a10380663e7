/*
 * Adds card-data and application-selection events to the transaction-flow and reader-reconnect
 * callbacks, all sharing result type T.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import java.util.List;

import ru.fenvavo.mpos.library.features.transactions.external.dto.ApplicationIdForManualSelection;
import ru.fenvavo.mpos.library.features.transactions.external.dto.OnlineCardData;
import ru.fenvavo.mpos.service.result.Result;

public interface CardTransactionFlowCallbackHandler<T extends Result> extends
        TransactionFlowCallbackHandler<T>, TryToReconnectToCardReaderCallbackHandler<T> {
    /**
     * The boolean tells the implementer whether the delivered OnlineCardData needs confirming.
     */
    void onReceiveCardData(OnlineCardData onlineCardData, boolean needsConfirmation);

    /**
     * Identical to CardReadingCallbackHandler's method, so one implementation serves a class that
     * implements both.
     */
    void onRequiredApplicationSelection(
            List<ApplicationIdForManualSelection> applicationIdForManualSelectionList);
}
