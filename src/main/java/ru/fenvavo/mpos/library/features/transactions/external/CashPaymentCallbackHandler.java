/*
 * Has the same three parents as AlipayPaymentCallbackHandler, with the same printer result type.
 * It declares no method of its own, so there is no barcode request.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface CashPaymentCallbackHandler<T extends Result> extends PaymentCallbackHandler<T>,
        PrintingCallbackHandler<T, PrinterResult<PrinterErrorData, PrinterBaseData>>,
        RevertCurrentOperationCallbackHandler<T> {
}
