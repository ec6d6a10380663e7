package T_T.abouir.T_T;

/** One terminal key to load into the card reader: its type, its value under the working key and its check value. */
public class TerminalKey {
    public TerminalKeyType type;

    public String value;

    public String checksum;

    public TerminalKey(TerminalKeyType type, String value, String checksum) {
        this.type = type;
        this.value = value;
        this.checksum = checksum;
    }
}
