package T_T.abouir.T_T;

/** The answer to the first activation step: the id the next steps name. */
public class ActivationResponse extends BaseResponse {
    public String activationId;
}
