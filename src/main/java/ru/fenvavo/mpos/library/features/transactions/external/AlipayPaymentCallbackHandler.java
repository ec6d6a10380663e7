/*
 * Combines payment, printing and revert-operation callbacks for one result type T, fixing the
 * printer result to PrinterResult of PrinterErrorData and PrinterBaseData. It also adds a
 * no-argument barcode request.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface AlipayPaymentCallbackHandler<T extends Result> extends PaymentCallbackHandler<T>,
        PrintingCallbackHandler<T, PrinterResult<PrinterErrorData, PrinterBaseData>>,
        RevertCurrentOperationCallbackHandler<T> {

    void onTransactionBarCodeRequested();
}
