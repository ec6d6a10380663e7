package T_T.abouir.T_T;

import java.io.IOException;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * Runs a card transaction through the card reader: the card presented to the reader of the request's type (the
 * connected one, the reader chosen to use first) is read, and its number and expiry go online with the request.
 * The reader's operation stays in progress until the caller completes it (completeCardReaderOperation).
 */
public class CardTransactionRequester extends AbstractTransactionRequester {
    public CardTransactionRequester(TransactionRequester requester, TransactionRequest request,
            TransactionCallback callback) {
        super(requester, request, callback);
    }

    @Override
    public void prepare() {
        CardReadData card;
        try {
            card = HardwareController.readCard(request.cardReader);
        } catch (IOException e) {
            callback.onResult(new BaseResult(ResultType.WITH_ERROR, null, e.getMessage()), transactionData);
            return;
        }
        transactionData.setCardNumber(card.pan);
        transactionData.setCardExpiryDate(card.expiryDate);
        transactionData.cardReaderConfirming();
        onCardRead(card);
    }

    /** The card is read: a card transaction's data is ready to go online. */
    public void onCardRead(CardReadData card) {
        callback.onTransactionDataReceived(transactionData);
    }

    @Override
    public void fill(PaymentRequest online) {
        online.cardNumber = transactionData.getCardNumber();
        online.cardExpiryDate = transactionData.getCardExpiryDate();
    }
}
