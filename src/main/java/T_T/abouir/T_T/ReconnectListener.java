package T_T.abouir.T_T;

/** Listens to the card-reader connection and passes reconnect outcomes to its handler. */
public class ReconnectListener {
    private final ReconnectResultHandler resultHandler;

    public ReconnectListener(ReconnectResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
