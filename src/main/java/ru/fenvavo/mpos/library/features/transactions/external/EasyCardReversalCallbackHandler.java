/*
 * Combines printing, transaction-data, last-reversal and transaction-selection callbacks for one
 * result type T, and adds a selection request.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface EasyCardReversalCallbackHandler<T extends Result> extends
        PrintingCallbackHandler<T,
                PrinterResult<PrinterErrorData, PrinterBaseData>>,
        SetTransactionDataCallbackHandler<T>, LastReversalCardPaymentCallbackHandler<T>,
        SelectTransactionCallbackHandler<T> {

    /**
     * Takes no arguments, so any selection data must come through other calls.
     */
    void onSelectTransaction();
}
