package T_T.abouir.T_T;

/** Request to resend the receipt of a transaction, to the email or phone given, else to the transaction's own. */
public class ResendReceiptRequest extends BaseRequest {
    public String rrn;
    public String email;
    public String phone;

    public ResendReceiptRequest() {
        super(RequestKind.RESEND_RECEIPT);
    }
}
