package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;

/** Data of a cash-out (ExternalPayoutData is one). */
public interface PayoutData {
    CurrencyAmount getCurrencyAmount();
}
