package T_T.abouir.T_T;

import java.util.Map;

/** Caller's callback of an operation-parameters request: the outcome and the parameters (null on failure). */
public interface OperationParametersCallback {
    void onResult(BaseResult result, Map<String, String> parameters);
}
