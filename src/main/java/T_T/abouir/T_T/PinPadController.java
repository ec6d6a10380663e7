package T_T.abouir.T_T;

import android.app.Activity;

import ru.fenvavo.mpos.service.transactions.data.ButtonKeyboardDto;
import ru.fenvavo.mpos.service.transactions.data.RevertMode;
import ru.fenvavo.mpos.service.transactions.data.VirtualPinKeyboardData;

/** Requester of a card payment on a smart POS, with the virtual PIN pad on the screen. */
public class PinPadController implements PaymentRequester {
    public void addAdditionalData(VirtualPinKeyboardData data) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void setApplicationIdIndex(int index) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void addPinPadButtons(ButtonKeyboardDto buttonKeyboard) {
        throw new UnsupportedOperationException("issue 7");
    }

    public void addPinpadClickListener(Activity activity) {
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
