package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.result.GetCardReaderInformationResult;

/** Caller's callback of a card reader's information. */
public interface CardReaderInformationCallback {
    void onResult(GetCardReaderInformationResult result);
}
