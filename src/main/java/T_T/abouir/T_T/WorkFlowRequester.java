/*
 * Wraps each step request in a ProcessingRequest with the given session and sends it through
 * NetworkManager, registered in this requester's own subscription storage.
 */
package T_T.abouir.T_T;

/** Sends the workflow step requests to the processing server and keeps their subscriptions. */
public class WorkFlowRequester {
    public final SubscriptionStorage subscriptionStorage = new SubscriptionStorage();

    public void getStepParams(String session, StepParamsRequest request, StepParamsCallback callback) {
        // On failure the callback still gets a StepParamsResult, holding the failure's result and
        // null step parameters.
        NetworkManager.instance.execute(new ProcessingRequest(RequestKind.GET_STEP_PARAMS, session, request),
                StepParamsResponse.class, new ResponseResultHandler<>(response -> callback.onResult(
                        new StepParamsResult(response.toResult(), response.stepParameters)),
                        result -> callback.onResult(new StepParamsResult(result, null))),
                subscriptionStorage);
    }

    public void setStepParams(String session, StepParameters stepParameters, SetStepParamsCallback callback) {
        // Only the base response is read; success and failure both reach the callback as a
        // BaseResult.
        NetworkManager.instance.execute(new ProcessingRequest(RequestKind.SET_STEP_PARAMS, session, stepParameters),
                BaseResponse.class, new ResponseResultHandler<>(response -> callback.onResult(response.toResult()),
                        callback::onResult), subscriptionStorage);
    }
}
