package T_T.abouir.T_T;

import ru.fenvavo.mpos.library.features.transactions.external.result.CloseDayResult;

/** Caller's callback of closing the day. */
public interface CloseDayCallback {
    void onResult(CloseDayResult result);
}
