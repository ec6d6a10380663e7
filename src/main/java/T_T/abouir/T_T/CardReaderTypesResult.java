package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * Card readers found, or why none was. The last three fields carry what the library's reader-selection
 * handler reports: the device being connected, the devices to choose from, and whether a disconnect happened.
 */
public class CardReaderTypesResult {
    public final ResultType resultType;

    public final String description;

    public final List<CardReaderInfo> cardReaders;

    public final String deviceName;

    public final List<String> devicesToSelect;

    public final Boolean disconnectedEvent;

    public CardReaderTypesResult(ResultType resultType, String description, List<CardReaderInfo> cardReaders,
            String deviceName, List<String> devicesToSelect, Boolean disconnectedEvent) {
        this.resultType = resultType;
        this.description = description;
        this.cardReaders = cardReaders;
        this.deviceName = deviceName;
        this.devicesToSelect = devicesToSelect;
        this.disconnectedEvent = disconnectedEvent;
    }
}
