package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** A result with the code and description the server returned. */
public class ServerResult {

    public final ResultType resultType;

    public final String resultCode;

    public final String resultDescription;

    public ServerResult(ResultType resultType, String resultCode, String resultDescription) {
        this.resultType = resultType;
        this.resultCode = resultCode;
        this.resultDescription = resultDescription;
    }
}
