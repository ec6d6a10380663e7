package T_T.abouir.T_T;

/** State of the printer, mapped from the driver's raw status. */
public enum PrinterState {
}
