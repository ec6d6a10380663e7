package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.data.dynamic.DynamicDataHolder;

/** Runs transactions against the processing server and keeps the running payment. */
public class TransactionRequester implements TransactionRequesterInterface {
    public final Context context;

    public final PaymentProcessingModel paymentProcessingModel = new PaymentProcessingModel();

    private final DynamicDataHolder dynamicDataHolder;

    public TransactionRequester(Context context, DynamicDataHolder dynamicDataHolder) {
        this.context = context;
        this.dynamicDataHolder = dynamicDataHolder;
    }
}
