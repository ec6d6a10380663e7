package T_T.abouir.T_T;

import java.util.List;

/** The processing server's answer to a LoadTerminalKeysRequest: the keys. */
public class LoadTerminalKeysResponse extends BaseResponse {
    public List<TerminalKey> keys;
}
