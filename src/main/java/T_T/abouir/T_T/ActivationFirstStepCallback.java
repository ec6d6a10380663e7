package T_T.abouir.T_T;

/** Receives the outcome of the first activation step; on success the ActivationData carries its activation id. */
public interface ActivationFirstStepCallback {
    void onResult(BaseResult result);
}
