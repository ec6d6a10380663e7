/*
 * Combines transaction-flow, reader acquisition, reconnect, key-initialization and
 * transaction-data callbacks for one result type T. On top of these it adds two card-reading
 * events: manual application selection and receipt of common card data.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import java.util.List;

import ru.fenvavo.mpos.library.features.common.external.TerminalKeysInitializationRequiringCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.dto.ApplicationIdForManualSelection;
import ru.fenvavo.mpos.service.result.Result;
import ru.fenvavo.mpos.service.transactions.data.SimpleCardTransactionData;

public interface CardReadingCallbackHandler<T extends Result> extends
        TransactionFlowCallbackHandler<T>, GetCardReaderForTransactionCallbackHandler<T>,
        TryToReconnectToCardReaderCallbackHandler<T>,
        TerminalKeysInitializationRequiringCallbackHandler<T>,
        SetTransactionDataCallbackHandler<T> {
    /**
     * Has the same signature as the method in CardTransactionFlowCallbackHandler, so a class
     * implementing both interfaces satisfies both with one method.
     */
    void onRequiredApplicationSelection(
            List<ApplicationIdForManualSelection> applicationIdForManualSelectionList);

    /**
     * Delivers SimpleCardTransactionData, with no confirmation flag, unlike onReceiveCardData.
     */
    void onReceiveCommonCardData(SimpleCardTransactionData cardTransactionData);
}
