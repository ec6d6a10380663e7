package T_T.abouir.T_T;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;
import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;
import ru.fenvavo.mpos.service.result.GetCardReaderInformationResult;

/** The card-reader hardware: card reads, reader information, selection, the reader to use and its connection. */
public class HardwareController {
    /** The terminal configuration of the latest init, whose card rules every card read follows. */
    private static volatile TerminalConfiguration terminalConfiguration;

    public final CardReaderConnectionManager connectionManager = new CardReaderConnectionManager();

    /** The caller waiting for a choice among several readers (setCardReaderToUse, then selectCardReader). */
    private CardReaderToUseHandler pendingHandler;

    public HardwareController(Context context, TerminalConfiguration terminalConfiguration) {
        HardwareController.terminalConfiguration = terminalConfiguration;
    }

    /**
     * Reads the card on the connected reader of this type, the one chosen to use first; with no type named, on the
     * terminal's own reader on a smart POS, else on the external one. A magnetic-stripe read is refused when the
     * terminal configuration disables the stripe.
     */
    public static CardReadData readCard(CardReaderType type) throws IOException {
        CardReadData card = CardReaderLink.connected(type != null ? type
                : SmartPosUtils.isDevice() ? CardReaderType.NATIVE : CardReaderType.EXTERNAL).readCard();
        if (CardReadData.MAGNETIC_STRIPE.equals(card.entryMode) && terminalConfiguration.isMagneticStripeDisabled()) {
            throw new IOException("the magnetic stripe is disabled on this terminal");
        }
        return card;
    }

    /** Asks the connected reader of this type (the one chosen to use first) for its serial number and versions. */
    public void getCardReaderInformation(CardReaderType cardReader, CardReaderInformationHandler handler) {
        try {
            CardReaderDevice found = CardReaderLink.connected(cardReader);
            handler.onResult(new GetCardReaderInformationResult(ResultType.SUCCESSFUL, found.serialNumber(),
                    found.versions()));
        } catch (IOException e) {
            handler.onResult(new GetCardReaderInformationResult(ResultType.WITH_ERROR, null, null));
        }
    }

    /** Connects the reader chosen from the offered ones and makes it the reader to use. */
    public void selectCardReader(SelectedCardReaderData data) {
        CardReaderToUseHandler handler;
        synchronized (this) {
            handler = pendingHandler;
            pendingHandler = null;
        }
        CardReaderTypesResult result = use(CardReaderLink.inReach(data.serialNumber), data.serialNumber);
        if (handler != null) {
            handler.onResult(result);
        }
    }

    /**
     * Uses the reader of this type in reach: none is an error, one is connected and used, several are
     * offered for a choice (devicesToSelect) that selectCardReader completes.
     */
    public void setCardReaderToUse(CardReaderType cardReader, CardReaderToUseHandler handler) {
        List<String> serialNumbers = new ArrayList<>();
        CardReaderDevice last = null;
        for (CardReaderDevice reader : CardReaderLink.inReach()) {
            if (reader.type() == cardReader) {
                serialNumbers.add(reader.serialNumber());
                last = reader;
            }
        }
        if (serialNumbers.size() > 1) {
            synchronized (this) {
                pendingHandler = handler;
            }
            handler.onResult(new CardReaderTypesResult(ResultType.SUCCESSFUL, null, null, null, serialNumbers,
                    null));
        } else {
            handler.onResult(use(last, String.valueOf(cardReader)));
        }
    }

    private static CardReaderTypesResult use(CardReaderDevice reader, String name) {
        try {
            if (reader == null) {
                throw new IOException("no card reader " + name + " in reach");
            }
            reader.connect();
        } catch (IOException e) {
            return new CardReaderTypesResult(ResultType.WITH_ERROR, e.getMessage(), null, name, null, Boolean.FALSE);
        }
        CardReaderConnectionManager.select(reader.serialNumber());
        return new CardReaderTypesResult(ResultType.SUCCESSFUL, null,
                Collections.singletonList(new CardReaderInfo(reader.type(), reader.serialNumber())),
                reader.serialNumber(), null, null);
    }
}
