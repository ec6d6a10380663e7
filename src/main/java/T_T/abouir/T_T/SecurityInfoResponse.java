package T_T.abouir.T_T;

/**
 * The processing server's answer to a SecurityInfoRequest.
 */
public class SecurityInfoResponse extends BaseResponse {
}
