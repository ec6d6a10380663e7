package T_T.abouir.T_T;

/** One card reader known to the terminal: its type and serial number. */
public class CardReaderInfo {
    public final CardReaderType type;

    public final String serialNumber;

    public CardReaderInfo(CardReaderType type, String serialNumber) {
        this.type = type;
        this.serialNumber = serialNumber;
    }
}
