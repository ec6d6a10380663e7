package T_T.abouir.T_T;

/** One terminal key to load into the card reader. */
public class TerminalKey {
}
