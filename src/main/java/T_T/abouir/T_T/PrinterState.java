package T_T.abouir.T_T;

/** State of the printer, mapped from the driver's raw status. */
public enum PrinterState {
    READY,
    BUSY,
    NO_PAPER,
    NOT_CONNECTED,
    DISABLED,
    ERROR
}
