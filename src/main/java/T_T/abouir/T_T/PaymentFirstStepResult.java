package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/** Outcome of the payment first step; echoes whether the merchant's EDS is reused. */
public class PaymentFirstStepResult {
    public final ResultType resultType;

    public final String code;

    public final String description;

    public final boolean isReuseMerchantEDS;

    public PaymentFirstStepResult(ResultType resultType, String code, String description,
            boolean isReuseMerchantEDS) {
        this.resultType = resultType;
        this.code = code;
        this.description = description;
        this.isReuseMerchantEDS = isReuseMerchantEDS;
    }
}
