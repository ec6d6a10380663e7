package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Gets and sets the parameters of workflow steps through the workflow requester. */
public class WorkFlowController implements WorkFlowServiceInterface {

    public final WorkFlowRequester workFlowRequester;
    public final DynamicDataHolder dynamicDataHolder;

    public WorkFlowController(WorkFlowRequester workFlowRequester, DynamicDataHolder dynamicDataHolder) {
        this.workFlowRequester = workFlowRequester;
        this.dynamicDataHolder = dynamicDataHolder;
    }

    public void getStepParams(StepParamsRequest request, StepParamsCallback callback) {
        throw new UnsupportedOperationException("issue 5");
    }

    public void setStepParams(StepParameters stepParameters, SetStepParamsCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        throw new UnsupportedOperationException("issue 5");
    }
}
