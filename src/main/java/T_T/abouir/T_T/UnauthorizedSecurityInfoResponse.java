package T_T.abouir.T_T;

/**
 * The processing server's answer to a UnauthorizedSecurityInfoRequest.
 */
public class UnauthorizedSecurityInfoResponse extends BaseResponse {
}
