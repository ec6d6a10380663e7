/*
 * Supplies a fiscal receipt to printer drivers; FiscalPrinterDriver reads the products for the
 * total and goods lines, and the cash flag for the device's receipt.
 */
package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.transactions.data.external.ExternalStubData;

/** Data of a fiscal receipt (ExternalFiscalData is one). */
public interface FiscalCheckData {
    TransactionTypeConv getTransactionTypeConv();

    ProductsAndTransactionData getProductsAndTransactionData();

    boolean isCash();

    ExternalStubData getExternalStubData();
}
