package T_T.abouir.T_T;

/** Caller's listener of loading terminal keys into the card reader. */
public interface LoadTerminalKeysListener {
}
