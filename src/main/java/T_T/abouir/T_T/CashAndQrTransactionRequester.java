package T_T.abouir.T_T;

/**
 * Runs a cash or QR transaction (DYNAMIC_QR, ALIPAY, ECOM, M_VISA): nothing to read before going online. A QR
 * payment's online answer is the QR content for the customer; once they paid, repeating the last request gets the
 * approval.
 */
public class CashAndQrTransactionRequester extends AbstractTransactionRequester {
    public CashAndQrTransactionRequester(TransactionRequester requester, TransactionRequest request,
            TransactionCallback callback) {
        super(requester, request, callback);
    }
}
