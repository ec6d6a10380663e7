package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** Outcome of a smart POS operation, carrying a result of type T. */
public class OperationResult<T> {
    public final ResultType resultType;

    public final String description;

    public final T data;

    public OperationResult(ResultType resultType, String description, T data) {
        this.resultType = resultType;
        this.description = description;
        this.data = data;
    }
}
