package T_T.abouir.T_T;

/** Request to resend a receipt. */
public class ResendReceiptRequest {
}
