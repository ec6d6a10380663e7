/*
 * Groups the merchant name, address, id and inn for fiscal printing. Every value is optional,
 * starts as null in the Builder, and is copied into final fields when build() is called.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

public class FiscalPrinterMerchantData {

    private final String merchantName;
    private final String merchantAddress;
    private final String merchantId;
    private final String merchantInn;

    private FiscalPrinterMerchantData(Builder builder) {
        merchantName = builder.merchantName;
        merchantAddress = builder.merchantAddress;
        merchantId = builder.merchantId;
        merchantInn = builder.merchantInn;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantInn() {
        return merchantInn;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Has no required arguments and no checks, so calling build() with no setters gives an object
     * whose four getters all return null. Calling a setter twice keeps the last value, and later
     * setter calls only affect objects built afterwards.
     */
    public static class Builder {
        private String merchantName;
        private String merchantAddress;
        private String merchantId;
        private String merchantInn;

        public FiscalPrinterMerchantData build() {
            return new FiscalPrinterMerchantData(this);
        }

        public Builder merchantAddress(String merchantAddress) {
            this.merchantAddress = merchantAddress;
            return this;
        }

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder merchantInn(String merchantInn) {
            this.merchantInn = merchantInn;
            return this;
        }

        public Builder merchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }
    }
}
