package T_T.abouir.T_T;

/** Callback the dispatcher passes on to the card-reader side. */
public interface LoadTerminalKeysCallback {
}
