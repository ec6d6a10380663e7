package T_T.abouir.T_T;

/** Receives the outcome of loading the terminal configuration into the holders. */
public interface TerminalConfigurationCallback {
    void onResult(BaseResult result);
}
