package T_T.abouir.T_T;

/** The card reader a caller selects from the readers offered to it: its serial number. */
public class SelectedCardReaderData {
    public final String serialNumber;

    public SelectedCardReaderData(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
