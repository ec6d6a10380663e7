package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * A successful result that carries nothing.
 */
public class EmptyResult extends BaseResult {
    public EmptyResult() {
        super(ResultType.SUCCESSFUL, null, null);
    }
}
