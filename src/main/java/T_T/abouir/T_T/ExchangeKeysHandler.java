package T_T.abouir.T_T;

/** Hands the key-exchange response on to the caller's callback. */
public class ExchangeKeysHandler {

    public final ExchangeKeysCallback callback;

    public ExchangeKeysHandler(ExchangeKeysCallback callback) {
        this.callback = callback;
    }
}
