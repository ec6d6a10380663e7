package T_T.abouir.T_T;

/** Caller's callback for a cash-in (introduction) print job. */
public interface IntroductionCallback extends PrinterCallback {
}
