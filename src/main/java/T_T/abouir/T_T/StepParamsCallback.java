package T_T.abouir.T_T;

/** Receives the outcome of a workflow step request. */
public interface StepParamsCallback {
}
