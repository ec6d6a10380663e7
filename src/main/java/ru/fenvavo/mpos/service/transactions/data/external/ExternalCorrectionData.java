/*
 * Gathers the data for a correction check as an ExternalData subtype implementing
 * CorrectionCheckData. A fluent Builder collects the values in any order, and build hands it to
 * the private constructor, which copies each reference once; the result has no setters. Nothing is
 * validated. A field never set stays null, cash stays false, and the description stays a single
 * space. Only docDescription filters its input.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

import java.util.Calendar;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxRate;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;
import ru.fenvavo.mpos.service.transactions.data.AccountingSign;
import ru.fenvavo.mpos.service.transactions.data.CorrectionType;

public class ExternalCorrectionData extends ExternalData implements T_T.abouir.T_T.CorrectionCheckData {
    /**
     * Correction Type
     */
    private final CorrectionType correctionType;
    /**
     * Transaction calculation sign.
     */
    private final AccountingSign accountingSign;
    /**
     * Payment amount
     */
    private final CurrencyAmount currencyAmount;
    /**
     * transaction payment method
     */
    private final boolean cash;
    /**
     * document number.
     */
    private final String docNumber;
    /**
     * document date
     */
    private final Calendar docDate;
    /**
     * document description, the default value is " "
     */
    private final String docDescription;
    /**
     * specifies the tax rate
     */
    private final TaxRate taxRate;
    /**
     * transaction metadata
     */
    private final ExternalStubData stubData;
    /**
     * tax system
     */
    private final TaxSystem taxSystem;


    /**
     * References are copied, not the objects. The Calendar given to docDate stays shared with the
     * caller, so changing it later changes the date seen through getDocDate.
     */
    private ExternalCorrectionData(Builder builder) {
        this.correctionType = builder.correctionType;
        this.accountingSign = builder.accountingSign;
        this.currencyAmount = builder.currencyAmount;
        this.cash = builder.cash;
        this.docNumber = builder.docNumber;
        this.docDate = builder.docDate;
        this.docDescription = builder.docDescription;
        this.taxRate = builder.taxRate;
        this.stubData = builder.stubData;
        this.taxSystem = builder.taxSystem;
    }

    public AccountingSign getAccountingSign() {
        return accountingSign;
    }

    public CorrectionType getCorrectionType() {
        return correctionType;
    }

    public CurrencyAmount getCurrencyAmount() {
        return currencyAmount;
    }

    public Calendar getDocDate() {
        return docDate;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public ExternalStubData getStubData() {
        return stubData;
    }

    public TaxRate getTaxRate() {
        return taxRate;
    }

    public TaxSystem getTaxSystem() {
        return taxSystem;
    }

    /**
     * @return true — if cash, false — card
     */
    public boolean isCash() {
        return cash;
    }

    public static class Builder {
        private CorrectionType correctionType;
        private AccountingSign accountingSign;
        private CurrencyAmount currencyAmount;
        private boolean cash;
        private String docNumber;
        private Calendar docDate;
        /**
         * The default is a single space rather than an empty string, and it survives whenever
         * docDescription receives null or an empty string.
         */
        private String docDescription = " ";
        private TaxRate taxRate;
        private ExternalStubData stubData;
        private TaxSystem taxSystem;

        /**
         * build may be called repeatedly; each call makes a new object from the current builder
         * values, and later setter calls do not affect objects already built.
         */
        public ExternalCorrectionData build() {
            return new ExternalCorrectionData(this);
        }

        /**
         * Despite its name, this setter fills the accountingSign field that getAccountingSign
         * returns.
         */
        public Builder calculationSign(AccountingSign accountingSign) {
            this.accountingSign = accountingSign;
            return this;
        }

        /**
         * If this is never called, cash stays false, which isCash reports as card payment.
         */
        public Builder cash(boolean cash) {
            this.cash = cash;
            return this;
        }

        public Builder correctionType(CorrectionType correctionType) {
            this.correctionType = correctionType;
            return this;
        }

        public Builder currencyAmount(CurrencyAmount currencyAmount) {
            this.currencyAmount = currencyAmount;
            return this;
        }

        public Builder docDate(Calendar docDate) {
            this.docDate = docDate;
            return this;
        }

        public Builder docDescription(String docDescription) {
            // Null or empty input is ignored rather than stored, so the earlier value remains. For
            // example, docDescription("A") followed by docDescription("") leaves "A", while a
            // blank " " is stored as given.
            if (docDescription == null || docDescription.equals("")) {
                return this;
            }
            this.docDescription = docDescription;
            return this;
        }

        public Builder docNumber(String docNumber) {
            this.docNumber = docNumber;
            return this;
        }

        public Builder stubData(ExternalStubData stubData) {
            this.stubData = stubData;
            return this;
        }

        public Builder taxRate(TaxRate taxRate) {
            this.taxRate = taxRate;
            return this;
        }

        public Builder taxSystem(TaxSystem taxSystem) {
            this.taxSystem = taxSystem;
            return this;
        }
    }
}
