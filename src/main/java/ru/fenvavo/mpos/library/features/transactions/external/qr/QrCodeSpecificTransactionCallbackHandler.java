/*
 * A single-callback contract that hands TransactionData to the implementer for preview; both the
 * QR payment and QR refund handlers inherit it.
 */
package ru.fenvavo.mpos.library.features.transactions.external.qr;

import ru.fenvavo.mpos.service.transactions.data.TransactionData;

public interface QrCodeSpecificTransactionCallbackHandler {

  void onPreviewTransactionDataReceived(TransactionData transactionData);

}
