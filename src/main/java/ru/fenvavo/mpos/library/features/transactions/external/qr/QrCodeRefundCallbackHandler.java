/*
 * Joins the easy-refund callbacks, printing with a PrinterResult of PrinterErrorData and
 * PrinterBaseData, and the QR-specific preview callback into one refund contract. Unlike the QR
 * payment handler, it adds no method of its own.
 */
package ru.fenvavo.mpos.library.features.transactions.external.qr;

import ru.fenvavo.mpos.library.features.transactions.external.EasyRefundCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.PrintingCallbackHandler;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface QrCodeRefundCallbackHandler<T extends Result>
    extends EasyRefundCallbackHandler<T>,
    PrintingCallbackHandler<T, PrinterResult<PrinterErrorData, PrinterBaseData>>,
    QrCodeSpecificTransactionCallbackHandler {

}
