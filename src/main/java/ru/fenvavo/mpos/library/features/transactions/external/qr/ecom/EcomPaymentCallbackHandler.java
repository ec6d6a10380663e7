/*
 * A sub-interface of the QR payment handler that adds no methods, so an implementer must provide
 * every inherited callback for the same T.
 */
package ru.fenvavo.mpos.library.features.transactions.external.qr.ecom;

import ru.fenvavo.mpos.library.features.transactions.external.qr.QrCodePaymentCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface EcomPaymentCallbackHandler<T extends Result>
    extends QrCodePaymentCallbackHandler<T> {

}
