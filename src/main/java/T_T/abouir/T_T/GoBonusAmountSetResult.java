/*
 * Its three fields are final and set only by the constructor, so a result never changes once
 * handed to a GoBonusAmountSetCallback.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** Outcome of setting the GoBonus amount to spend. */
public class GoBonusAmountSetResult {
    public final ResultType resultType;

    public final String code;

    public final String description;

    public GoBonusAmountSetResult(ResultType resultType, String code, String description) {
        this.resultType = resultType;
        this.code = code;
        this.description = description;
    }
}
