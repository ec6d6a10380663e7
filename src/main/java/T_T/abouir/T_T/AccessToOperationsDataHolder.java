/*
 * Answers access questions from the per-source flag maps; both methods lock the holder, and
 * getAllowedOperations calls isAllowed under that same reentrant monitor.
 */
package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenvavo.mpos.service.data.dynamic.objects.OperationType;

/**
 * Access flags per operation type, one map per access source; an operation is allowed when some
 * source allows it.
 */
public class AccessToOperationsDataHolder {

    public final Map<AccessSource, Map<OperationType, Boolean>> accessBySource = new HashMap<>();

    public synchronized List<OperationType> getAllowedOperations() {
        List<OperationType> allowed = new ArrayList<>();
        // Results keep OperationType declaration order; with nothing allowed the list is empty.
        for (OperationType operationType : OperationType.values()) {
            if (isAllowed(operationType)) {
                allowed.add(operationType);
            }
        }
        return allowed;
    }

    public synchronized boolean isAllowed(OperationType operationType) {
        for (Map<OperationType, Boolean> flags : accessBySource.values()) {
            // Only an explicit TRUE grants access: a missing entry (null) or FALSE in every
            // source, or no sources at all, denies.
            if (Boolean.TRUE.equals(flags.get(operationType))) {
                return true;
            }
        }
        return false;
    }
}
