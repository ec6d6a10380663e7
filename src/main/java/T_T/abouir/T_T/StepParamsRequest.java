package T_T.abouir.T_T;

/** Request for the parameters of one step of a workflow. */
public class StepParamsRequest {
    public final String workFlowId;
    public final String step;

    public StepParamsRequest(String workFlowId, String step) {
        this.workFlowId = workFlowId;
        this.step = step;
    }
}
