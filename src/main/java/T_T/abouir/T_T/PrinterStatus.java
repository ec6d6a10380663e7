package T_T.abouir.T_T;

/**
 * The printer driver's raw status code, in the terminal printer's table: 0 ready, 1 busy, 2 out of paper,
 * other positive codes faults, negative codes no connection; {@link #DISABLED} when printing is off.
 */
public class PrinterStatus {
    public static final int READY = 0;
    public static final int NO_PAPER = 2;
    public static final int NOT_CONNECTED = -1;
    public static final int DISABLED = 100;

    public final int status;

    public PrinterStatus(int status) {
        this.status = status;
    }
}
