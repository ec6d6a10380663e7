/*
 * Joins the payment callbacks, the QR-specific preview callback and printing into one contract for
 * QR payments, and adds a callback that hands over QR content. Printing results are fixed to
 * PrinterResult over PrinterErrorData and PrinterBaseData. The result type T, bounded by Result,
 * is shared with the payment and printing parents.
 */
package ru.fenvavo.mpos.library.features.transactions.external.qr;

import ru.fenvavo.mpos.library.features.transactions.external.PaymentCallbackHandler;
import ru.fenvavo.mpos.library.features.transactions.external.PrintingCallbackHandler;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.result.PrinterResult;
import ru.fenvavo.mpos.service.result.Result;

public interface QrCodePaymentCallbackHandler<T extends Result>
    extends PaymentCallbackHandler<T>,
    QrCodeSpecificTransactionCallbackHandler,
    PrintingCallbackHandler<T, PrinterResult<PrinterErrorData, PrinterBaseData>> {

  /**
   * Receives the QR content as a string together with its QrContentType.
   */
  void onQrContentReceived(String qrContent, QrContentType contentType);

}
