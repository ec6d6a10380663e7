package T_T.abouir.T_T;

/** Asks the processing server for a working key for the card reader, issued under the zone key of the named source. */
public class InitializeTerminalKeysRequest extends BaseRequest {
    public final String serialNumber;

    public final String zoneKeySource;

    public InitializeTerminalKeysRequest(String serialNumber, String zoneKeySource) {
        super(RequestKind.INITIALIZE_TERMINAL_KEYS);
        this.serialNumber = serialNumber;
        this.zoneKeySource = zoneKeySource;
    }
}
