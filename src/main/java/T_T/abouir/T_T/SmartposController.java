package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;

/** The built-in payment hardware of a smart POS. */
public class SmartposController {
    private final Context context;

    private final TerminalConfiguration terminalConfiguration;

    public SmartposController(Context context, TerminalConfiguration terminalConfiguration) {
        this.context = context;
        this.terminalConfiguration = terminalConfiguration;
    }
}
