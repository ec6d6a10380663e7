package T_T.abouir.T_T;

/** The printer's state, as the dispatcher reports it. */
public class PrinterStatusResult {
    public final PrinterState printerState;

    public PrinterStatusResult(PrinterState printerState) {
        this.printerState = printerState;
    }
}
