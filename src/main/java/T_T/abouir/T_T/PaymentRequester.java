/*
 * Declares the calls that drive a running payment: repeating the last request, completing,
 * reverting with a RevertMode, sending user data, a reverse-if-changed flag and going online.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.RevertMode;

/** The requester that drives the running payment. */
public interface PaymentRequester {
    void repeatLastRequest();

    void completeTransaction();

    void revert(RevertMode revertMode);

    void sendUserData(TransactionUserData userData);

    void setReverseIfChanged(boolean reverseIfChanged);

    void processOnline();
}
