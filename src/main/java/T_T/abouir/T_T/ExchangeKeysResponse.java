package T_T.abouir.T_T;

/** The answer to a key exchange: the server's EC public key, X.509-encoded in Base64. */
public class ExchangeKeysResponse extends BaseResponse {
    public String publicKey;
}
