/*
 * Gives printer drivers the data of a correction receipt; FiscalPrinterDriver books it on the
 * device by accounting sign, cash flag and currency amount, and builds the printed lines from the
 * whole object.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxRate;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.transactions.data.AccountingSign;
import ru.fenvavo.mpos.service.transactions.data.CorrectionType;
import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;

/** Data of a correction receipt (ExternalCorrectionData is one). */
public interface CorrectionCheckData {
    CorrectionType getCorrectionType();

    AccountingSign getAccountingSign();

    CurrencyAmount getCurrencyAmount();

    boolean isCash();

    String getDocNumber();

    String getDocDescription();

    TaxRate getTaxRate();

    TaxSystem getTaxSystem();
}
