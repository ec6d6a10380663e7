package T_T.abouir.T_T;

import java.util.Map;

/** The processing server's answer to an OperationParametersRequest: the parameters by name. */
public class OperationParametersResponse extends BaseResponse {
    public Map<String, String> parameters;
}
