package T_T.abouir.T_T;

/** The answer to a step-parameters request. */
public class StepParamsResponse extends BaseResponse {
    public StepParameters stepParameters;
}
