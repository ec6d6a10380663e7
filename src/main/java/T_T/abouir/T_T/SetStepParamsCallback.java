package T_T.abouir.T_T;

/** Receives the outcome of setting a workflow step's parameters. */
public interface SetStepParamsCallback {
    void onResult(BaseResult result);
}
