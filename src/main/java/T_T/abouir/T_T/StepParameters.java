package T_T.abouir.T_T;

import java.util.Map;

/** The parameters of one step of a workflow, by name. */
public class StepParameters {
    public final String workFlowId;
    public final String step;
    public final Map<String, String> params;

    public StepParameters(String workFlowId, String step, Map<String, String> params) {
        this.workFlowId = workFlowId;
        this.step = step;
        this.params = params;
    }
}
