/*
 * Fixes GetCardReaderForTransactionCallbackHandler's result type to GetCardReaderInformationResult
 * and adds no methods.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.result.GetCardReaderInformationResult;

public interface GetCardReaderInformationCallbackHandler extends
        GetCardReaderForTransactionCallbackHandler<GetCardReaderInformationResult> {
}
