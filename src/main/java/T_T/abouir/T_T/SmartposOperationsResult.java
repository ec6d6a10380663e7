package T_T.abouir.T_T;

import java.util.Map;

/** Outcome of a list of smart POS operations: each operation run, in order, with its answer. */
public class SmartposOperationsResult {
    public final Map<SmartposOperation, String> answers;

    public SmartposOperationsResult(Map<SmartposOperation, String> answers) {
        this.answers = answers;
    }
}
