package T_T.abouir.T_T;

/** A transaction a caller asks for; it stays pending in PaymentProcessingModel while the transaction runs. */
public class TransactionRequest {
    public Long goBonusAmount;
}
