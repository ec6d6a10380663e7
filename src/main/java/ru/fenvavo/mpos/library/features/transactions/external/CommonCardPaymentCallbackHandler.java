/*
 * Gathers the payment, reader-acquisition, revert, printing, key-initialization and
 * terminal-configuration callbacks shared by card payments under one result type T. The printing
 * result is fixed to PrinterResult of PrinterErrorData and PrinterBaseData. It declares no methods
 * of its own, and CardPaymentCallbackHandler builds on it.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.features.common.external.TerminalKeysInitializationRequiringCallbackHandler;
import ru.fenvavo.mpos.library.features.configuration.external.LoadTerminalConfigurationCallbackHandler;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface CommonCardPaymentCallbackHandler<T extends Result> extends PaymentCallbackHandler<T>,
        GetCardReaderForTransactionCallbackHandler<T>, RevertCurrentOperationCallbackHandler<T>,
        PrintingCallbackHandler<T, PrinterResult<PrinterErrorData, PrinterBaseData>>,
        TerminalKeysInitializationRequiringCallbackHandler<T>,
        LoadTerminalConfigurationCallbackHandler<T> {
}
