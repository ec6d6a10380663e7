package T_T.abouir.T_T;

/**
 * A request about a transaction already made, or about the batch: a reversal (of an RRN, or of the last operation
 * with that amount; a card transaction's with the card read), the final confirmation with the receipt's addresses,
 * the X report and close day.
 */
public class OperationRequest extends BaseRequest {
    public String rrn;
    public boolean lastOperation;
    public long amount;
    public String cardNumber;
    public String email;
    public String phone;

    public OperationRequest(RequestKind requestKind) {
        super(requestKind);
    }
}
