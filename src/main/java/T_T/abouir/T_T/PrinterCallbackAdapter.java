package T_T.abouir.T_T;

/** Wraps the caller's print callback (also a cash-in or cash-out callback) for the printer driver. */
public class PrinterCallbackAdapter {
    private final PrinterCallback callback;

    public PrinterCallbackAdapter(PrinterCallback callback) {
        this.callback = callback;
    }
}
