package T_T.abouir.T_T;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.commons.utils.SmartPosUtils;

/** Runs lists of smart POS operations on the given reader. */
public class SmartposServiceImpl implements SmartposService {
    private final SmartposController controller;

    public SmartposServiceImpl(SmartposController controller) {
        this.controller = controller;
    }

    /**
     * Runs the operations in order on the smart POS's own (NATIVE) reader and answers each one's result;
     * the first failure stops the list with WITH_ERROR, keeping the answers so far.
     */
    public Single<OperationResult<SmartposOperationsResult>> performSmartposOperationsList(
            List<SmartposOperation> operations, CardReaderType targetDevice) {
        return Single.fromCallable(() -> {
            Map<SmartposOperation, String> answers = new LinkedHashMap<>();
            if (!SmartPosUtils.isDevice() || targetDevice != CardReaderType.NATIVE) {
                return new OperationResult<>(ResultType.WITH_ERROR, "not a smart POS reader: " + targetDevice,
                        new SmartposOperationsResult(answers));
            }
            for (SmartposOperation operation : operations) {
                try {
                    answers.put(operation, controller.perform(operation));
                } catch (IOException e) {
                    return new OperationResult<>(ResultType.WITH_ERROR, operation + ": " + e.getMessage(),
                            new SmartposOperationsResult(answers));
                }
            }
            return new OperationResult<>(ResultType.SUCCESSFUL, null, new SmartposOperationsResult(answers));
        }).subscribeOn(Schedulers.io());
    }
}
