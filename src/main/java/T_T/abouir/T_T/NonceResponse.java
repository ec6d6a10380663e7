package T_T.abouir.T_T;

/** The answer to a nonce request. */
public class NonceResponse extends BaseResponse {
    public String nonce;
}
