package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;

/** The card-reader hardware: reader information, selection, the reader to use and its connection. */
public class HardwareController {
    public final CardReaderConnectionManager connectionManager = new CardReaderConnectionManager();

    private final Context context;

    private final TerminalConfiguration terminalConfiguration;

    public HardwareController(Context context, TerminalConfiguration terminalConfiguration) {
        this.context = context;
        this.terminalConfiguration = terminalConfiguration;
    }

    public void getCardReaderInformation(CardReaderType cardReader, CardReaderInformationHandler handler) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void selectCardReader(SelectedCardReaderData data) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void setCardReaderToUse(CardReaderType cardReader, CardReaderToUseHandler handler) {
        throw new UnsupportedOperationException("issue 6");
    }
}
