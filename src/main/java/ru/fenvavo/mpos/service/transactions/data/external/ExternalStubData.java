/*
 * Carries the fiscal-register figures and identifiers printed on a receipt. These are register and
 * storage numbers, shift and document counters, and payment, refund, reversal and tax totals,
 * along with merchant, terminal, currency and product data. Every numeric figure is held as a
 * String exactly as supplied, so formatting and any arithmetic happen before the builder is
 * filled, and nothing here parses or checks them. Construction goes only through the nested
 * Builder, whose build copies all twenty-four builder fields into a new instance, and fields never
 * set stay null. Unlike the slip and template classes beside it, this class extends nothing and
 * implements no interface, so it cannot be passed where those types are expected.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.FiscalPrinterMerchantData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.TransactionType;

/**
 * Класс фискальных данных для печати чека
 */
public class ExternalStubData {
    private final FiscalPrinterMerchantData merchantData;
    private final String factoryNumberKKT;
    private final String registerNumberKKT;
    /**
     * The taxation form arrives as free text rather than an enum, so any string, including an
     * empty one, is stored unchanged.
     */
    private final String formOfTaxation;
    private final String fiscalMemoryNumber;
    private final String fiscalSign;
    private final String numberOperation;
    private final String shiftNumber;
    /**
     * Counters, like the totals below, are kept as text: a count of 3 must be passed as "3", and
     * an unset counter is null rather than 0.
     */
    private final String fiscalDocsNotSent;
    private final String fiscalDocsWithinShift;
    private final String receiptsOverallCount;
    /**
     * Money totals are Strings, so a value such as "150.00" is stored verbatim. The caller decides
     * decimal places and formatting, and summing two totals requires parsing them first.
     */
    private final String paymentSum;
    private final String paymentReceiptsCount;
    private final String overallPaymentSum;
    private final String taxesSum;
    private final String grossPayment;
    private final String refundSum;
    private final String reversalSum;
    private final String fiscalDocNumber;
    private final String phone;
    /**
     * Product and transaction details are kept as the same object reference the builder held, so
     * if that object is mutable, later changes to it are seen here.
     */
    private final ProductsAndTransactionData productsAndTransactionData;
    private final String terminalNumber;
    private final String currencyCode;
    /**
     * This is the printer package's TransactionType, not the card-reader TransactionTypeConv that
     * the slip data holds.
     */
    private final TransactionType transactionType;

    /**
     * Every field has to appear in four places: declared here, declared in the builder, given a
     * builder setter, and assigned in this constructor. If the constructor assignment is missed,
     * the value silently stays null in every built instance.
     */
    private ExternalStubData(Builder builder) {
        merchantData = builder.merchantData;
        factoryNumberKKT = builder.factoryNumberKKT;
        registerNumberKKT = builder.registerNumberKKT;
        formOfTaxation = builder.formOfTaxation;
        fiscalMemoryNumber = builder.fiscalMemoryNumber;
        fiscalSign = builder.fiscalSign;
        numberOperation = builder.numberOperation;
        shiftNumber = builder.shiftNumber;
        fiscalDocsNotSent = builder.fiscalDocsNotSent;
        fiscalDocsWithinShift = builder.fiscalDocsWithinShift;
        receiptsOverallCount = builder.receiptsOverallCount;
        paymentSum = builder.paymentSum;
        paymentReceiptsCount = builder.paymentReceiptsCount;
        overallPaymentSum = builder.overallPaymentSum;
        taxesSum = builder.taxesSum;
        grossPayment = builder.grossPayment;
        refundSum = builder.refundSum;
        reversalSum = builder.reversalSum;
        fiscalDocNumber = builder.fiscalDocNumber;
        phone = builder.phone;
        productsAndTransactionData = builder.productsAndTransactionData;
        terminalNumber = builder.terminalNumber;
        currencyCode = builder.currencyCode;
        transactionType = builder.transactionType;
    }

    /**
     * Every getter in this class returns the stored value exactly as set on the builder, or null
     * when its setter was never called. None of them substitutes a default.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFactoryNumberKKT() {
        return factoryNumberKKT;
    }

    public String getFiscalDocNumber() {
        return fiscalDocNumber;
    }

    public String getFiscalDocsNotSent() {
        return fiscalDocsNotSent;
    }

    public String getFiscalDocsWithinShift() {
        return fiscalDocsWithinShift;
    }

    public String getFiscalMemoryNumber() {
        return fiscalMemoryNumber;
    }

    public String getFiscalSign() {
        return fiscalSign;
    }

    public String getFormOfTaxation() {
        return formOfTaxation;
    }

    public String getGrossPayment() {
        return grossPayment;
    }

    public FiscalPrinterMerchantData getMerchantData() {
        return merchantData;
    }

    public String getNumberOperation() {
        return numberOperation;
    }

    public String getOverallPaymentSum() {
        return overallPaymentSum;
    }

    public String getPaymentReceiptsCount() {
        return paymentReceiptsCount;
    }

    public String getPaymentSum() {
        return paymentSum;
    }

    public String getPhone() {
        return phone;
    }

    public ProductsAndTransactionData getProductsAndTransactionData() {
        return productsAndTransactionData;
    }

    public String getReceiptsOverallCount() {
        return receiptsOverallCount;
    }

    public String getRefundSum() {
        return refundSum;
    }

    public String getRegisterNumberKKT() {
        return registerNumberKKT;
    }

    public String getReversalSum() {
        return reversalSum;
    }

    public String getShiftNumber() {
        return shiftNumber;
    }

    public String getTaxesSum() {
        return taxesSum;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    /**
     * Holds one mutable slot for each field of the outer class. Setters overwrite a slot and
     * return the builder for chaining, and nothing requires any setter to be called before build.
     */
    public static class Builder {
        private FiscalPrinterMerchantData merchantData;
        private String factoryNumberKKT;
        private String registerNumberKKT;
        private String formOfTaxation;
        private String fiscalMemoryNumber;
        private String fiscalSign;
        private String numberOperation;
        private String shiftNumber;
        private String fiscalDocsNotSent;
        private String fiscalDocsWithinShift;
        private String receiptsOverallCount;
        private String paymentSum;
        private String paymentReceiptsCount;
        private String overallPaymentSum;
        private String taxesSum;
        private String grossPayment;
        private String refundSum;
        private String reversalSum;
        private String fiscalDocNumber;
        private String phone;
        private ProductsAndTransactionData productsAndTransactionData;
        private String terminalNumber;
        private String currencyCode;
        private TransactionType transactionType;

        /**
         * Each call makes a new instance from the current slots, so one builder can produce a
         * series of results. For example, set shiftNumber to "12" and build, then set
         * fiscalDocNumber to "57" and build again. The second result carries both values, while
         * the first keeps a null document number.
         */
        public ExternalStubData build() {
            return new ExternalStubData(this);
        }

        public Builder currencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder factoryNumberKKT(String factoryNumberKKT) {
            this.factoryNumberKKT = factoryNumberKKT;
            return this;
        }

        public Builder fiscalDocNumber(String fiscalDocNumber) {
            this.fiscalDocNumber = fiscalDocNumber;
            return this;
        }

        public Builder fiscalDocsNotSent(String fiscalDocsNotSent) {
            this.fiscalDocsNotSent = fiscalDocsNotSent;
            return this;
        }

        public Builder fiscalDocsWithinShift(String fiscalDocsWithinShift) {
            this.fiscalDocsWithinShift = fiscalDocsWithinShift;
            return this;
        }

        public Builder fiscalMemoryNumber(String fiscalMemoryNumber) {
            this.fiscalMemoryNumber = fiscalMemoryNumber;
            return this;
        }

        public Builder fiscalSign(String fiscalSign) {
            this.fiscalSign = fiscalSign;
            return this;
        }

        public Builder formOfTaxation(String formOfTaxation) {
            this.formOfTaxation = formOfTaxation;
            return this;
        }

        public Builder grossPayment(String grossPayment) {
            this.grossPayment = grossPayment;
            return this;
        }

        public Builder merchantData(FiscalPrinterMerchantData merchantData) {
            this.merchantData = merchantData;
            return this;
        }

        public Builder numberOperation(String numberOperation) {
            this.numberOperation = numberOperation;
            return this;
        }

        public Builder overallPaymentSum(String overallPaymentSum) {
            this.overallPaymentSum = overallPaymentSum;
            return this;
        }

        public Builder paymentReceiptsCount(String paymentReceiptsCount) {
            this.paymentReceiptsCount = paymentReceiptsCount;
            return this;
        }

        public Builder paymentSum(String paymentSum) {
            this.paymentSum = paymentSum;
            return this;
        }

        /**
         * No format check is applied, so the phone string is stored as passed, including null or
         * an empty string.
         */
        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder productsAndTransactionData(ProductsAndTransactionData productsAndTransactionData) {
            this.productsAndTransactionData = productsAndTransactionData;
            return this;
        }

        public Builder receiptsOverallCount(String receiptsOverallCount) {
            this.receiptsOverallCount = receiptsOverallCount;
            return this;
        }

        public Builder refundSum(String refundSum) {
            this.refundSum = refundSum;
            return this;
        }

        public Builder registerNumberKKT(String registerNumberKKT) {
            this.registerNumberKKT = registerNumberKKT;
            return this;
        }

        public Builder reversalSum(String reversalSum) {
            this.reversalSum = reversalSum;
            return this;
        }

        public Builder shiftNumber(String shiftNumber) {
            this.shiftNumber = shiftNumber;
            return this;
        }

        public Builder taxesSum(String taxesSum) {
            this.taxesSum = taxesSum;
            return this;
        }

        public Builder terminalNumber(String terminalNumber) {
            this.terminalNumber = terminalNumber;
            return this;
        }

        public Builder transactionType(TransactionType transactionType) {
            this.transactionType = transactionType;
            return this;
        }
    }
}
