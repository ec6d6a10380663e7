package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Runs transactions against the processing server and keeps the running payment. */
public class TransactionRequester implements TransactionRequesterInterface {
    public final Context context;

    public final PaymentProcessingModel paymentProcessingModel = new PaymentProcessingModel();

    public final SubscriptionStorage subscriptionStorage = new SubscriptionStorage();

    private final DynamicDataHolder dynamicDataHolder;

    public TransactionRequester(Context context, DynamicDataHolder dynamicDataHolder) {
        this.context = context;
        this.dynamicDataHolder = dynamicDataHolder;
    }

    /**
     * Sends a request in the session; the outcome reaches done as a result (WITH_EXCEPTION and no response when none
     * came).
     */
    public <R extends BaseResponse> void send(BaseRequest request, Class<R> responseClass, Answer<R> done) {
        ProcessingRequest inSession = new ProcessingRequest(request.requestKind,
                dynamicDataHolder.getSessionDataHolder().getSession(), request);
        NetworkManager.instance.execute(inSession, responseClass, new ResponseHandler<R>() {
            @Override
            public void onResponse(R response) {
                done.accept(response.toResult(), response);
            }

            @Override
            public void onFailure(Throwable error) {
                done.accept(new BaseResult(ResultType.WITH_EXCEPTION, null, error.getMessage()), null);
            }
        }, subscriptionStorage);
    }

    /** Receives the outcome of one request. */
    public interface Answer<R> {
        void accept(BaseResult result, R response);
    }
}
