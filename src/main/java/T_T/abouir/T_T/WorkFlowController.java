/*
 * Passes workflow step requests to WorkFlowRequester with the session read when the call is made;
 * results come back through the callbacks.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Gets and sets the parameters of workflow steps through the workflow requester, with the held session. */
public class WorkFlowController implements WorkFlowServiceInterface {

    public final WorkFlowRequester workFlowRequester;
    public final DynamicDataHolder dynamicDataHolder;

    public WorkFlowController(WorkFlowRequester workFlowRequester, DynamicDataHolder dynamicDataHolder) {
        this.workFlowRequester = workFlowRequester;
        this.dynamicDataHolder = dynamicDataHolder;
    }

    public void getStepParams(StepParamsRequest request, StepParamsCallback callback) {
        workFlowRequester.getStepParams(dynamicDataHolder.getSessionDataHolder().getSession(), request, callback);
    }

    public void setStepParams(StepParameters stepParameters, SetStepParamsCallback callback,
            DynamicDataHolder dynamicDataHolder) {
        // The session here comes from the holder passed as argument, which shadows the field; only
        // getStepParams reads the field.
        workFlowRequester.setStepParams(dynamicDataHolder.getSessionDataHolder().getSession(), stepParameters,
                callback);
    }
}
