package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** Hands the outcome of loading terminal keys into the card reader to the caller's listener. */
public class LoadTerminalKeysHandler {
    private final LoadTerminalKeysListener listener;

    private final List<TerminalKey> keys;

    public LoadTerminalKeysHandler(LoadTerminalKeysListener listener, List<TerminalKey> keys) {
        this.listener = listener;
        this.keys = keys;
    }

    public void onResult(BaseResult result) {
        listener.onResult(result, result.resultType == ResultType.SUCCESSFUL ? keys : null);
    }
}
