package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.data.dynamic.objects.AdditionalTransactionData;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;

/** Reads card data only, without paying. */
public class CardDataRequester implements PaymentRequester {
    private final Context context;

    private final CardReaderType cardReader;

    private final AdditionalTransactionData transactionData;

    public CardDataRequester(Context context, CardReaderType cardReader, AdditionalTransactionData transactionData) {
        this.context = context;
        this.cardReader = cardReader;
        this.transactionData = transactionData;
    }

    public void start(CardDataResultHandler resultHandler) {
        throw new UnsupportedOperationException("issue 7");
    }

    /** A card-data read has nothing to repeat online, revert, send or complete. */
    @Override
    public void repeatLastRequest() {
    }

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
