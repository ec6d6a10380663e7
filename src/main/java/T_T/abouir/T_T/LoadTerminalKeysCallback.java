package T_T.abouir.T_T;

import java.util.List;

/** Caller's callback of the terminal-keys request to the server: the outcome and the keys (null on failure). */
public interface LoadTerminalKeysCallback {
    void onResult(BaseResult result, List<TerminalKey> keys);
}
