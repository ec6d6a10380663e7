/*
 * Gathers the data for a fiscal check as an ExternalData subtype implementing FiscalCheckData,
 * covering the operation type, products with transaction data, payment form, customer contacts,
 * metadata, currency code and extra receipt information. The fluent Builder takes these in any
 * order. build passes the builder to the private constructor, which copies each reference once,
 * and the built object has no setters. Nothing is validated, so unset fields are null and cash is
 * false.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrinterInformationCheck;

public class ExternalFiscalData extends ExternalData implements T_T.abouir.T_T.FiscalCheckData {

    /**
     * Type of the financial operation
     */
    private final TransactionTypeConv transactionTypeConv;

    /**
     * Products and transaction data
     */
    private final ProductsAndTransactionData productsAndTransactionData;

    /**
     * transaction payment method
     */
    private final boolean cash;

    /**
     * Customer email address
     */
    private final String email;

    /**
     * customer's phone number
     */
    private final String phone;

    /**
     * transaction metadata
     */
    private final ExternalStubData externalStubData;

    /**
     * The official ISO code for the currency
     */
    private final Integer currencyIsoNumericCode;

    /**
     * additional information to receipt
     */
    private final PrinterInformationCheck informationCheckData;

    private ExternalFiscalData(Builder builder) {
        this.productsAndTransactionData = builder.productsAndTransactionData;
        this.transactionTypeConv = builder.transactionTypeConv;
        this.cash = builder.cash;
        this.email = builder.email;
        this.phone = builder.phone;
        this.externalStubData = builder.externalStubData;
        // The builder field is named currency but holds the ISO numeric code, and Builder.currency
        // is the only way to set it.
        this.currencyIsoNumericCode = builder.currency;
        this.informationCheckData = builder.informationCheckData;
    }

    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    public String getEmail() {
        return email;
    }

    public ExternalStubData getExternalStubData() {
        return externalStubData;
    }

    public PrinterInformationCheck getInformationCheckData() {
        return informationCheckData;
    }

    public String getPhone() {
        return phone;
    }

    public ProductsAndTransactionData getProductsAndTransactionData() {
        return productsAndTransactionData;
    }

    public TransactionTypeConv getTransactionTypeConv() {
        return transactionTypeConv;
    }

    /**
     * @return true — if cash, false — card
     */
    public boolean isCash() {
        return cash;
    }

    public static class Builder {
        private TransactionTypeConv transactionTypeConv;
        private ProductsAndTransactionData productsAndTransactionData;
        /**
         * If cash is never called, this stays false, which isCash reports as card payment.
         */
        private boolean cash;
        private Integer currency;
        private String email;
        private String phone;
        private ExternalStubData externalStubData;
        private PrinterInformationCheck informationCheckData;

        /**
         * Each call makes a new object from the current builder values, so later setter calls
         * leave earlier results unchanged.
         */
        public ExternalFiscalData build() {
            return new ExternalFiscalData(this);
        }

        public Builder cash(boolean cash) {
            this.cash = cash;
            return this;
        }

        public Builder currency(Integer currency) {
            this.currency = currency;
            return this;
        }

        /**
         * The email is stored as given, with no format check, and may stay null; the same holds
         * for phone.
         */
        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder externalStubData(ExternalStubData externalStubData) {
            this.externalStubData = externalStubData;
            return this;
        }

        /**
         * The PrinterInformationCheck is kept by reference for the receipt and may be left null.
         */
        public Builder informationCheckData(PrinterInformationCheck informationCheckData) {
            this.informationCheckData = informationCheckData;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * The reference is stored without copying, so the built object and the caller hold the
         * same instance.
         */
        public Builder productsAndTransactionData(ProductsAndTransactionData productsAndTransactionData) {
            this.productsAndTransactionData = productsAndTransactionData;
            return this;
        }

        public Builder transactionTypeConv(TransactionTypeConv transactionTypeConv) {
            this.transactionTypeConv = transactionTypeConv;
            return this;
        }
    }
}
