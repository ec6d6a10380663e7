package T_T.abouir.T_T;

/** Request data the dispatcher passes on to the transaction service. */
public class ResendReceiptRequest {
}
