/*
 * Declares, as getters only, what a card slip is built from: the amount and transaction type, the
 * transaction and merchant data, and the cashier, including whether the cashier must sign the
 * receipt.
 */
package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.FiscalPrinterMerchantData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionSlipData;
import ru.fenvavo.mpos.service.transactions.data.external.CurrencyAmount;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalSlipData;

/** Data of a card slip (ExternalSlipData is one). */
public interface SlipCheckData {
    CurrencyAmount getCurrencyAmount();

    TransactionTypeConv getTransactionType();

    TransactionSlipData getTransactionData();

    FiscalPrinterMerchantData getMerchantData();

    String getCashierName();

    boolean isShouldReceiptSignedByCashier();

    /**
     * Extra slip fields, typed by the DynamicField class nested in ExternalSlipData.
     */
    List<ExternalSlipData.DynamicField> getDynamicFields();
}
