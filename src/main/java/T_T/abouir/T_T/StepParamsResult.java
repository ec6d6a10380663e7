package T_T.abouir.T_T;

/** The outcome of a step-parameters request: the step's parameters (null on error). */
public class StepParamsResult extends BaseResult {
    public final StepParameters stepParameters;

    public StepParamsResult(BaseResult result, StepParameters stepParameters) {
        super(result.resultType, result.code, result.description);
        this.stepParameters = stepParameters;
    }
}
