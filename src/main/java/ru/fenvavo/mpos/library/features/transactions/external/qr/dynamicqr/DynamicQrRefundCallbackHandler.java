/*
 * A sub-interface of the QR refund handler that adds no methods, so an implementer must provide
 * every inherited callback for the same T.
 */
package ru.fenvavo.mpos.library.features.transactions.external.qr.dynamicqr;

import ru.fenvavo.mpos.library.features.transactions.external.qr.QrCodeRefundCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface DynamicQrRefundCallbackHandler<T extends Result>
    extends QrCodeRefundCallbackHandler<T> {

}
