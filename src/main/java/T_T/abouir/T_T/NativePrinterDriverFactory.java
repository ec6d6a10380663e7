package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;

/** Makes the smart POS's own printer driver; elsewhere there is none. */
public final class NativePrinterDriverFactory {
    private NativePrinterDriverFactory() {
    }

    /** Returns null when not on a smart POS. */
    public static PrinterDriver create(Context context, boolean umkaEnabled) {
        if (!SmartPosUtils.isDevice()) {
            return null;
        }
        return new NativePrinterDriver(context, umkaEnabled);
    }
}
