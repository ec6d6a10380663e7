package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.RevertMode;

/** Runs a card transaction through the card reader. */
public class CardTransactionRequester extends AbstractTransactionRequester {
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
