package T_T.abouir.T_T;

import java.util.List;

/** Caller's listener of loading terminal keys into the reader: the outcome and the keys loaded (null on failure). */
public interface LoadTerminalKeysListener {
    void onResult(BaseResult result, List<TerminalKey> loadedKeys);
}
