package T_T.abouir.T_T;

/** Callback of the payment first step. */
public interface PaymentFirstStepCallback {
    void onResult(PaymentFirstStepResult result);
}
