package T_T.abouir.T_T;

/** Printer service as the dispatcher holds it. */
public interface PrinterServiceInterface {
}
