package T_T.abouir.T_T;

import java.io.IOException;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;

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
            card = readCard(request.cardReader);
        } catch (IOException e) {
            callback.onResult(new BaseResult(ResultType.WITH_ERROR, null, e.getMessage()), transactionData);
            return;
        }
        transactionData.setCardNumber(card.pan);
        transactionData.setCardExpiryDate(card.expiryDate);
        transactionData.cardReaderConfirming();
        onCardRead();
    }

    /** The card is read: a card transaction's data is ready to go online. */
    public void onCardRead() {
        callback.onTransactionDataReceived(transactionData);
    }

    @Override
    public void fill(PaymentRequest online) {
        online.cardNumber = transactionData.getCardNumber();
        online.cardExpiryDate = transactionData.getCardExpiryDate();
    }

    /**
     * Reads the card on the connected reader of this type, the one chosen to use first; with no type named, on the
     * terminal's own reader on a smart POS, else on the external one.
     */
    public static CardReadData readCard(CardReaderType type) throws IOException {
        return CardReaderLink.connected(type != null ? type
                : SmartPosUtils.isDevice() ? CardReaderType.NATIVE : CardReaderType.EXTERNAL).readCard();
    }
}
