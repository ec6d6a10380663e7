package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.mpos.service.transactions.data.external.Currency;

/**
 * The currency data shared by the authorization and transaction services of one dispatcher: the
 * terminal's currencies and the one in use. Readers and writers lock this holder.
 */
public class CurrencyDataHolder {
    public List<Currency> currencies = new ArrayList<>();
    public Currency currency;
}
