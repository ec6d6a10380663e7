package T_T.abouir.T_T;

/** Receives a workflow step's parameters, or the server's error. */
public interface StepParamsCallback {
    void onResult(StepParamsResult result);
}
