package T_T.abouir.T_T;

/** Runs a card transaction through the card reader. */
public class CardTransactionRequester extends AbstractTransactionRequester {
    public CardTransactionRequester(TransactionRequester requester, TransactionRequest request,
            TransactionCallback callback) {
        super(requester, request, callback);
    }

    @Override
    protected void prepare() {
        throw new UnsupportedOperationException("issue 7");
    }

    /** The card is read: a card transaction's data is ready to go online. */
    protected void onCardRead() {
        callback.onTransactionDataReceived(transactionData);
    }

    @Override
    protected void fill(PaymentRequest online) {
        online.cardNumber = transactionData.getCardNumber();
        online.cardExpiryDate = transactionData.getCardExpiryDate();
    }
}
