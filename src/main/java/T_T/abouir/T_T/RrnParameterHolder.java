package T_T.abouir.T_T;

/** The RRN of the transaction whose details are asked for. */
public class RrnParameterHolder extends BaseRequest {
    public String rrn;

    public RrnParameterHolder() {
        super(RequestKind.TRANSACTION_DETAILS);
    }
}
