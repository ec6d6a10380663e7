package T_T.abouir.T_T;

import java.util.Set;

/** Asks the processing server for terminal keys of the required types under the working key, which its checksum vouches for. */
public class LoadTerminalKeysRequest extends BaseRequest {
    public final Set<TerminalKeyType> keyTypes;

    public final String workingKey;

    public final String workingKeyChecksum;

    public LoadTerminalKeysRequest(Set<TerminalKeyType> keyTypes, String workingKey, String workingKeyChecksum) {
        super(RequestKind.LOAD_TERMINAL_KEYS);
        this.keyTypes = keyTypes;
        this.workingKey = workingKey;
        this.workingKeyChecksum = workingKeyChecksum;
    }
}
