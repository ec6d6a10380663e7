package T_T.abouir.T_T;

import java.util.List;

import io.reactivex.Single;

/** Runs lists of smart POS operations on the given reader. */
public class SmartposServiceImpl implements SmartposService {
    private final SmartposController controller;

    public SmartposServiceImpl(SmartposController controller) {
        this.controller = controller;
    }

    public Single<OperationResult<SmartposOperationsResult>> performSmartposOperationsList(
            List<SmartposOperation> operations, CardReaderType targetDevice) {
        throw new UnsupportedOperationException("issue 6");
    }
}
