package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;

/** Data of a cash-in (ExternalIntroductionData is one). */
public interface IntroductionData {
    CurrencyAmount getCurrencyAmount();
}
