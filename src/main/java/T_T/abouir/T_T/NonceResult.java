package T_T.abouir.T_T;

/** The outcome of a nonce request: the nonce the server issued (null on error). */
public class NonceResult extends BaseResult {
    public final String nonce;

    public NonceResult(BaseResult result, String nonce) {
        super(result.resultType, result.code, result.description);
        this.nonce = nonce;
    }
}
