package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** A result with the code and description the server returned. */
public class q7 {

    public final ResultType resultType;

    public final String resultCode;

    public final String resultDescription;

    public q7(ResultType resultType, String resultCode, String resultDescription) {
        this.resultType = resultType;
        this.resultCode = resultCode;
        this.resultDescription = resultDescription;
    }
}
