package T_T.abouir.T_T;

/** Outcome of a print, reported back to the SDK. */
public class PrintingResult {
}
