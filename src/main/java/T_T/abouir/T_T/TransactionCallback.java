package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.TransactionData;

/**
 * Caller's callback of a transaction (payment, refund or reversal). The data arrives first, once the card is read or
 * the payment is prepared; the caller then goes online. A QR payment hands over the content to show the customer.
 * onResult (from RevertCallback) gives the processing server's outcome, and that of a reversal.
 */
public interface TransactionCallback extends RevertCallback {
    void onTransactionDataReceived(TransactionData transactionData);

    void onQrContentReceived(String qrContent);
}
