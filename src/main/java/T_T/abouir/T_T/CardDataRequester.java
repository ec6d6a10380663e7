package T_T.abouir.T_T;

import android.content.Context;

import java.io.IOException;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.objects.AdditionalTransactionData;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.SimpleCardTransactionData;

/** Reads card data only, without paying. */
public class CardDataRequester implements PaymentRequester {
    private final CardReaderType cardReader;

    private CardDataResultHandler resultHandler;

    public CardDataRequester(Context context, CardReaderType cardReader, AdditionalTransactionData transactionData) {
        this.cardReader = cardReader;
    }

    /** Reads the card presented to the reader and hands its number and expiry to the handler. */
    public void start(CardDataResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        try {
            CardReadData card = HardwareController.readCard(cardReader);
            resultHandler.onCardData(new SimpleCardTransactionData(card.pan, card.expiryDate, null, null));
        } catch (IOException e) {
            resultHandler.onError(new BaseResult(ResultType.WITH_ERROR, null, e.getMessage()));
        }
    }

    /** Reads the card again. */
    @Override
    public void repeatLastRequest() {
        if (resultHandler != null) {
            start(resultHandler);
        }
    }

    /** A card-data read has nothing to go online with, revert, send or complete. */
    @Override
    public void completeTransaction() {
    }

    @Override
    public void revert(RevertMode revertMode) {
    }

    @Override
    public void sendUserData(TransactionUserData userData) {
    }

    @Override
    public void setReverseIfChanged(boolean reverseIfChanged) {
    }

    @Override
    public void processOnline() {
    }
}
