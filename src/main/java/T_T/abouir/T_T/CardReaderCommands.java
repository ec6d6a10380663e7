package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;
import ru.fenvavo.mpos.service.data.dynamic.objects.ScanBarCodeScreenDataInput;

/** Commands run on the card reader: bar-code scan and loading terminal keys. */
public class CardReaderCommands implements CardReaderCommandsInterface {
    private final DynamicDataHolder dynamicDataHolder;

    public CardReaderCommands(DynamicDataHolder dynamicDataHolder) {
        this.dynamicDataHolder = dynamicDataHolder;
    }

    public void scanBarCode(CardReaderConnector connector, ScanBarCodeHandler handler,
            ScanBarCodeScreenDataInput screenData) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void loadTerminalKeys(List<TerminalKey> keys, CardReaderConnector connector,
            LoadTerminalKeysHandler handler) {
        throw new UnsupportedOperationException("issue 6");
    }
}
