package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * The processing server's answer: its state, and for an error the server's code and description.
 */
public class BaseResponse {
    public ResponseState state;
    public String code;
    public String description;

    public BaseResult toResult() {
        ResultType type = state == ResponseState.SUCCESS ? ResultType.SUCCESSFUL : ResultType.WITH_ERROR;
        return new BaseResult(type, code, description);
    }
}
