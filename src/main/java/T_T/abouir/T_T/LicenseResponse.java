package T_T.abouir.T_T;

/** The answer to a licence request. */
public class LicenseResponse extends BaseResponse {
    public String license;
}
