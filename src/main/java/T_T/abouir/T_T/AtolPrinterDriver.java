package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterType;

/** Driver of an ATOL fiscal printer bound to the terminal. */
public class AtolPrinterDriver extends FiscalPrinterDriver {
    public AtolPrinterDriver(Context context) {
        super(context, PrinterType.ATOL);
    }
}
