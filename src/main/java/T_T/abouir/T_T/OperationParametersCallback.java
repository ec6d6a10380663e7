package T_T.abouir.T_T;

/** Caller's callback of an operation-parameters request. */
public interface OperationParametersCallback {
}
