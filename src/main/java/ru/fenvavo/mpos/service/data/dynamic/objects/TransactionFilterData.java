/*
 * Holds an immutable set of transaction search criteria that is filled in through the nested
 * Builder and read back through getters. The caller sets any subset of fields on a Builder and
 * then calls build(), which passes the Builder to the constructor; the constructor copies each
 * value across and groups the two date bounds into a DateFilterData. Fields that were never set
 * stay null.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects;

import java.util.ArrayList;

public class TransactionFilterData {

    private final String rrn;
    private final Long amountMin;
    private final Long amountMax;
    private final DateFilterData dateFilterData;
    private final ArrayList<String> operationTypes;
    private final String scannerCode;
    private final GetOperationsUserType userType;
    private final Integer operDay;
    private final Integer transNum;
    /**
     * Kept alongside the other criteria and exposed through getCardFilterData; it is filled only
     * through the deprecated setCardTransactionFilterData.
     */
    @Deprecated
    private final CardTransactionFilterData cardFilterData;

    /**
     * Reads the lower date bound from the DateFilterData built in the constructor, so dates never
     * need a field of their own here.
     */
    public String getDateMin() {
        return dateFilterData.dateMin;
    }

    public String getDateMax() {
        return dateFilterData.dateMax;
    }

    /**
     * Takes all values from the Builder as they are at this moment, so later changes to the
     * Builder's fields do not reach this object.
     */
    public TransactionFilterData(Builder builder) {
        this.rrn = builder.rrn;
        this.amountMin = builder.amountMin;
        this.amountMax = builder.amountMax;
        // The constructor always builds a DateFilterData, even when neither date was set, so the
        // two date getters never dereference a null holder.
        this.dateFilterData = new DateFilterData.Builder().setDateMin(builder.dateMin).setDateMax(builder.dateMax).build();
        // The list reference from the Builder is stored without copying, so changes made through
        // getOperationTypes or the caller's list show up in this filter.
        this.operationTypes = builder.operationTypes;
        this.scannerCode = builder.scannerCode;
        this.userType = builder.userType;
        this.operDay = builder.operDay;
        this.transNum = builder.transNum;
        this.cardFilterData = builder.cardTransactionFilterData;
    }

    public Long getAmountMax() {
        return amountMax;
    }

    public Long getAmountMin() {
        return amountMin;
    }

    public CardTransactionFilterData getCardFilterData() {
        return cardFilterData;
    }

    public Integer getOperDay() {
        return operDay;
    }

    public ArrayList<String> getOperationTypes() {
        return operationTypes;
    }

    public String getRrn() {
        return rrn;
    }

    public String getScannerCode() {
        return scannerCode;
    }

    public Integer getTransNum() {
        return transNum;
    }

    public GetOperationsUserType getUserType() {
        return userType;
    }

    public static class Builder {
        private String rrn;
        private Long amountMin;
        private Long amountMax;
        private String dateMin;
        private String dateMax;
        private ArrayList<String> operationTypes;
        private String scannerCode;
        private GetOperationsUserType userType;
        private Integer operDay;
        private Integer transNum;
        private CardTransactionFilterData cardTransactionFilterData;

        public Builder setRrn(String rrn) {
            this.rrn = rrn;
            return this;
        }

        public Builder setAmountMin(Long amountMin) {
            this.amountMin = amountMin;
            return this;
        }

        public Builder setAmountMax(Long amountMax) {
            this.amountMax = amountMax;
            return this;
        }

        public Builder setDateMin(String dateMin) {
            this.dateMin = dateMin;
            return this;
        }

        public Builder setDateMax(String dateMax) {
            this.dateMax = dateMax;
            return this;
        }

        public Builder setOperationTypes(ArrayList<String> operationTypes) {
            this.operationTypes = operationTypes;
            return this;
        }

        /**
         * Fills scannerCode, which getScannerCode later returns.
         */
        public Builder setScanerCode(String scannerCode) {
            this.scannerCode = scannerCode;
            return this;
        }

        public Builder setUserType(GetOperationsUserType userType) {
            this.userType = userType;
            return this;
        }

        public Builder setOperDay(Integer operDay) {
            this.operDay = operDay;
            return this;
        }

        public Builder setTransNum(Integer transNum) {
            this.transNum = transNum;
            return this;
        }

        @Deprecated
        public Builder setCardTransactionFilterData(CardTransactionFilterData cardTransactionFilterData) {
            this.cardTransactionFilterData = cardTransactionFilterData;
            return this;
        }

        /**
         * Each call returns a new filter built from the Builder's current values, so one Builder
         * can produce several filters.
         */
        public TransactionFilterData build() {
            return new TransactionFilterData(this);
        }
    }
}
