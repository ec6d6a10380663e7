package T_T.abouir.T_T;

import com.annimon.stream.function.Consumer;

/** Hands the outcome of the key exchange on to the caller's callback. */
public class ExchangeKeysHandler implements Consumer<BaseResult> {

    public final ExchangeKeysCallback callback;

    public ExchangeKeysHandler(ExchangeKeysCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(BaseResult result) {
        callback.onResult(result);
    }
}
