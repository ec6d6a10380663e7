/*
 * Merges the plain, configuration-loading and card-reader-lookup callbacks under one Result type
 * T, so a single object can serve all three flows, and adds an onError hook taking an
 * ErrorHandler.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.GetCardReaderForTransactionCallbackHandler;
import ru.fenvavo.mpos.service.hardware.error.ErrorHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface TerminalConfigurationCallbackHandler<T extends Result> extends
        CallbackHandler<T>,
        LoadTerminalConfigurationCallbackHandler<T>,
        GetCardReaderForTransactionCallbackHandler<T> {

    void onError(ErrorHandler error);
}
