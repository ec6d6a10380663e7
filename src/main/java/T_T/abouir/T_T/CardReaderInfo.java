package T_T.abouir.T_T;

/** One card reader known to the terminal. */
public class CardReaderInfo {
}
