package T_T.abouir.T_T;

/** Caller's callback of terminal-key initialisation: the outcome, the working key and its check value. */
public interface InitializeTerminalKeysCallback {
    void onResult(BaseResult result, String workingKey, String workingKeyChecksum);
}
