package T_T.abouir.T_T;

/** The processing server's answer to an InitializeTerminalKeysRequest: the working key and its check value. */
public class InitializeTerminalKeysResponse extends BaseResponse {
    public String workingKey;

    public String workingKeyChecksum;
}
