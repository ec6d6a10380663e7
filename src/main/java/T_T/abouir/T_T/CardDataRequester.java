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

    @Override
    public void repeatLastRequest() {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void completeTransaction() {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void revert(RevertMode revertMode) {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void sendUserData(TransactionUserData userData) {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void setReverseIfChanged(boolean reverseIfChanged) {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void processOnline() {
        throw new UnsupportedOperationException("issue 7");
    }
}
