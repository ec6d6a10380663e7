package T_T.abouir.T_T;

/** The outcome of a licence request: the licence text (null on error). */
public class LicenseResult extends BaseResult {
    public final String license;

    public LicenseResult(BaseResult result, String license) {
        super(result.resultType, result.code, result.description);
        this.license = license;
    }
}
