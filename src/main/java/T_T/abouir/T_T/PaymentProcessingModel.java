package T_T.abouir.T_T;

/** The running payment: its current requester and the pending transaction request. */
public class PaymentProcessingModel {
    public PaymentRequester paymentRequester;

    public TransactionRequest transactionRequest;
}
