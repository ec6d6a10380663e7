package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * The outcome of an SDK operation: its type, and for an error the server's code and a description.
 */
public class BaseResult {
    public final ResultType resultType;
    public final String code;
    public final String description;

    public BaseResult(ResultType resultType, String code, String description) {
        this.resultType = resultType;
        this.code = code;
        this.description = description;
    }
}
