package T_T.abouir.T_T;

/** The printer driver's raw status code. */
public class PrinterStatus {
    public final int status;

    public PrinterStatus(int status) {
        this.status = status;
    }
}
