package T_T.abouir.T_T;

/** Data of a print job, passed to the printer driver. */
public class FiscalCheckData {
}
