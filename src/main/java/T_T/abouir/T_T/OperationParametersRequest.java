package T_T.abouir.T_T;

/** Request of the card reader's parameters for one operation (e.g. PURCHASE, REFUND). */
public class OperationParametersRequest extends BaseRequest {
    public final String operation;

    public OperationParametersRequest(String operation) {
        super(RequestKind.OPERATION_PARAMETERS);
        this.operation = operation;
    }
}
