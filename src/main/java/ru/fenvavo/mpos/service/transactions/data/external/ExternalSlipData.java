/*
 * Bundles everything needed to print a receipt or card slip for one transaction into an object
 * whose fields cannot be reassigned after construction. The constructor is private, so the nested
 * Builder is the only way to create one. Callers set whichever values they have through chained
 * setters and then call build, which copies the builder's current field values into a new
 * instance. Nothing is checked at build time, so any value never set comes out as null, or as
 * false for the three boolean flags.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

import java.util.List;

import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.FiscalPrinterMerchantData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionSlipData;

/**
 * Общие данные для печати чека или слипа
 */
public class ExternalSlipData extends ExternalData implements T_T.abouir.T_T.SlipCheckData {
    private final CurrencyAmount currencyAmount;
    private final TransactionTypeConv transactionType;
    private final TransactionSlipData transactionData;
    private final FiscalPrinterMerchantData merchantData;
    private final boolean newCheck;
    /**
     * Following the getter's contract, true selects a cash receipt and false a cashless one. A
     * builder whose cash setter was never called yields false, which means cashless.
     */
    private final boolean cash;
    private final String cashierName;
    private final boolean shouldReceiptSignedByCashier;
    /**
     * Holds the same list reference that was passed to the builder, so items added to or removed
     * from that list after build are visible through getDynamicFields.
     */
    private final List<DynamicField> dynamicFields;

    /**
     * Reads every field straight from the builder and never changes it. The same builder can
     * therefore be adjusted and built again to get a second instance with its own scalar values,
     * while both instances share any list given to it.
     */
    private ExternalSlipData(Builder builder) {
        currencyAmount = builder.currencyAmount;
        transactionType = builder.transactionType;
        transactionData = builder.transactionData;
        merchantData = builder.merchantData;
        newCheck = builder.newCheck;
        cash = builder.cash;
        cashierName = builder.cashierName;
        shouldReceiptSignedByCashier = builder.shouldReceiptSignedByCashier;
        dynamicFields = builder.dynamicFields;
    }

    public String getCashierName() {
        return cashierName;
    }

    public CurrencyAmount getCurrencyAmount() {
        return currencyAmount;
    }

    /**
     * Returns null when the builder never received a list, so callers that iterate the extra
     * fields must allow for that.
     */
    public List<DynamicField> getDynamicFields() {
        return dynamicFields;
    }

    public FiscalPrinterMerchantData getMerchantData() {
        return merchantData;
    }

    public TransactionSlipData getTransactionData() {
        return transactionData;
    }

    public TransactionTypeConv getTransactionType() {
        return transactionType;
    }

    /**
     * @return <code>true</code> - если это кассовый чек, <code>false</code> - если безналичный
     */
    public boolean isCash() {
        return cash;
    }

    public boolean isNewCheck() {
        return newCheck;
    }

    /**
     * @return <code>true</code> - чек подписывается кассиром, <code>false</code> - нет
     */
    public boolean isShouldReceiptSignedByCashier() {
        return shouldReceiptSignedByCashier;
    }

    /**
     * Класс дополнительных параметров для печати
     */
    public static class DynamicField {
        /**
         * Label and value are stored as given with no null or empty check, so a field with a null
         * label is accepted.
         */
        private final String label;
        private final String value;

        public DynamicField(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each setter returns the builder itself, so calls can be chained in any order. Calling one
     * setter twice keeps only the last value.
     */
    public static class Builder {
        private CurrencyAmount currencyAmount;
        private TransactionTypeConv transactionType;
        private TransactionSlipData transactionData;
        private FiscalPrinterMerchantData merchantData;
        private boolean newCheck;
        private boolean cash;
        private String cashierName;
        private boolean shouldReceiptSignedByCashier;
        private List<DynamicField> dynamicFields;

        public ExternalSlipData build() {
            return new ExternalSlipData(this);
        }

        public Builder cash(boolean isCash) {
            cash = isCash;
            return this;
        }

        public Builder cashierName(String cashierName) {
            this.cashierName = cashierName;
            return this;
        }

        public Builder currencyAmount(CurrencyAmount currencyAmount) {
            this.currencyAmount = currencyAmount;
            return this;
        }

        public Builder dynamicFields(List<DynamicField> dynamicFields) {
            this.dynamicFields = dynamicFields;
            return this;
        }

        public Builder merchantData(FiscalPrinterMerchantData merchantData) {
            this.merchantData = merchantData;
            return this;
        }

        public Builder newCheck(boolean isNewCheck) {
            newCheck = isNewCheck;
            return this;
        }

        public Builder shouldReceiptSignedByCashier(boolean shouldReceiptSignedByCashier) {
            this.shouldReceiptSignedByCashier = shouldReceiptSignedByCashier;
            return this;
        }

        public Builder transactionData(TransactionSlipData transactionData) {
            this.transactionData = transactionData;
            return this;
        }

        public Builder transactionType(TransactionTypeConv transactionType) {
            this.transactionType = transactionType;
            return this;
        }
    }
}
