/*
 * Holds one payment operation as a serializable bean of mostly nullable fields. It carries the
 * terminal, merchant, card, receipt, fiscal-printer, bonus and reversal data, filled through
 * setters and read back through getters. The date is copied on the way in and out, and it feeds
 * getTransactionDate, getTransactionTime and toString. The status can only be set from an integer
 * or string code that OperationStatus converts. Two instances count as equal by their RRN,
 * ignoring case, when the RRN is non-empty, and otherwise only by identity; hashCode follows the
 * same split. A nested Parent value ties the operation to the one it refers to.
 */
package ru.fenvavo.mpos.service.transactions.external.data;

import T_T.abouir.T_T.i8;
import T_T.abouir.T_T.no1;
import T_T.abouir.T_T.MacDataContainer;
import T_T.abouir.T_T.po1;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.fenvavo.mpos.service.data.dynamic.objects.PIDataType;
import ru.fenvavo.mpos.service.transactions.data.AdditionalDetails;

/**
 * Serializing an instance also writes every non-transient field object, so the types held here,
 * such as MacDataContainer, PIDataType, AdditionalDetails, OperationStatus and Parent, have to be
 * serializable for serialization to succeed.
 */
public class Transaction implements Serializable {

    private static final String VIEW_DATE_FORMAT = "dd.MM.yy";
    /**
     * In SimpleDateFormat, HH is the 24-hour clock, while hh in the pattern below is the 12-hour
     * clock. So at 14:05 the first gives 14 and the second gives 02.
     */
    private static final String VIEW_TIME_FORMAT = "HH:mm";
    private static final String VIEW_DATE_TIME_FORMAT = "dd.MM.yy hh:mm:ss";

    private String externalTerminalId;
    private String exid;
    private String transactionType;
    /**
     * A boxed Long, so null means "not set". toString appends it through
     * StringBuilder.append(Object), which writes the text null in that case.
     */
    private Long amount;
    private String cardType;
    private String rrn;
    private Integer transactionId;
    private Integer transactionNumber;
    /**
     * Only reached through setDate and getDate, which both copy the Date. A caller that changes
     * the object it passed in or got back leaves this value untouched.
     */
    private Date date;
    private Integer operationalDayNumber;
    private String appLabel;
    /**
     * Has no direct setter. It is written only by the two setStatus overloads, which convert a raw
     * code through OperationStatus, and a later call replaces the value from an earlier one.
     */
    private OperationStatus operationStatus;
    private String maskedPan;
    private String externalMerchantId;
    private String externalMerchantName;
    private String externalMerchantAddress;
    private String externalReaderAddress;
    private Integer currencyIsoNumericCode;
    private Integer mobileTerminalId;
    private String authorizationCode;
    /**
     * Like the other Boolean flags here, this has three states: null when the value was never
     * supplied, true and false otherwise. Code that unboxes it into a boolean must check for null
     * first.
     */
    private Boolean reversible;
    private Boolean autoReversible;
    private String email;
    private String phone;
    private String phoneDataTime;
    private String phoneGmt;
    /**
     * Stored and returned as the same list reference, so changes made through the getter's result
     * or to the list passed to the setter show up in this object.
     */
    private List<AdditionalDetails> additionalDetails;
    private Long amountAvailableToBeRefunded;
    private Boolean refundable;
    private MacDataContainer macDataContainer;
    private String checkNumber;
    private String printerSerialNumber;
    /**
     * Unlike date, this Date is kept and handed out as the same reference, without a copy.
     */
    private Date printerDate;
    private String printerDocNumber;
    private String printerInn;
    private Boolean fiscalPrinting;
    private Boolean fiscalCheckPrinted;
    private Boolean accessPrinting;
    private String check;
    private String receipt;
    private String printerCheckNumber;
    private PIDataType piDataType;
    private String piName;
    private Long bonusesAmount;
    private Long bonusBalanceBeforeOperation;
    private Long bonusBalanceAfterOperation;
    private Long accumulatedBonusAmount;
    private Date reversalAvailabilityStartingPoint;
    private String reversalAvailabilityStartingPointGMT;
    private Integer reversalAvailabilityLimit;
    private Parent parent;
    /**
     * A primitive int starting at 0, so getErrorStatus returns 0 until setErrorStatus is called
     * and can never return null.
     */
    private int errorStatus = 0;
    private String goodsName;
    /**
     * Nullable flag on the operation itself; Parent carries its own primitive hasOrder, which
     * cannot be null.
     */
    private Boolean hasOrder;
    private String cardHolderName;
    private String cardExpiryDate;
    private String receiptUrl;
    private String externalMerchantInn;
    private String externalMerchantPhone;
    private String externalMerchantWeb;
    private String merchantAdditionalName;
    private String merchantAdditionalAddress;
    private String additionalAuthorizationCode;
    private String hostResultCode;
    private String hostResultDescription;
    private String parentEmail;
    private String xlsTrxId;

    public String getExternalTerminalId() {
        return externalTerminalId;
    }

    public String getExid() {
        return exid;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public Long getAmount() {
        return amount;
    }

    public String getRrn() {
        return rrn;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Integer getTransactionNumber() {
        return transactionNumber;
    }

    /**
     * Returns a fresh copy, so callers cannot change the stored date. If setDate was never called,
     * date is null and date.getTime() throws NullPointerException.
     */
    public Date getDate() {
        return new Date(date.getTime());
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    public String getEmail() {
        return email;
    }

    public Integer getOperationalDayNumber() {
        return operationalDayNumber;
    }

    public void setExternalTerminalId(String externalTerminalId) {
        this.externalTerminalId = externalTerminalId;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNumber(Integer transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    /**
     * Copies the argument's millisecond value into a new Date, so the caller keeps ownership of
     * its object. A null argument throws NullPointerException and leaves the field unchanged.
     */
    public void setDate(Date date) {
        this.date = new Date(date.getTime());
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setCurrencyIsoNumericCode(Integer currencyIsoNumericCode) {
        this.currencyIsoNumericCode = currencyIsoNumericCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOperationalDayNumber(Integer operationalDayNumber) {
        this.operationalDayNumber = operationalDayNumber;
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    /**
     * Delegates the mapping from a numeric code to OperationStatus.statusFromIntegerCode. Whatever
     * that returns, null included, becomes the new status.
     */
    public void setStatus(Integer integerCode) {
        this.operationStatus = OperationStatus.statusFromIntegerCode(integerCode);
    }

    /**
     * String-code counterpart of the overload above. It writes the same field, so if both
     * overloads are called, the last one wins.
     */
    public void setStatus(String stringCode) {
        this.operationStatus = OperationStatus.statusFromStringCode(stringCode);
    }

    public String getExternalMerchantId() {
        return externalMerchantId;
    }

    public String getExternalMerchantName() {
        return externalMerchantName;
    }

    public String getExternalMerchantAddress() {
        return externalMerchantAddress;
    }

    public String getExternalReaderAddress() {
        return externalReaderAddress;
    }

    public void setExternalMerchantId(String externalMerchantId) {
        this.externalMerchantId = externalMerchantId;
    }

    public void setExternalMerchantName(String externalMerchantName) {
        this.externalMerchantName = externalMerchantName;
    }

    public void setExternalMerchantAddress(String externalMerchantAddress) {
        this.externalMerchantAddress = externalMerchantAddress;
    }

    public void setExternalReaderAddress(String externalReaderAddress) {
        this.externalReaderAddress = externalReaderAddress;
    }

    public Integer getMobileTerminalId() {
        return mobileTerminalId;
    }

    public void setMobileTerminalId(Integer mobileTerminalId) {
        this.mobileTerminalId = mobileTerminalId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    /**
     * Returns the boxed value as stored, so the result may be null when reversibility was never
     * set.
     */
    public Boolean getReversible() {
        return reversible;
    }

    public Boolean getAutoReversible() {
        return autoReversible;
    }

    public void setReversible(Boolean reversible) {
        this.reversible = reversible;
    }

    public void setAutoReversible(Boolean autoReversible) {
        this.autoReversible = autoReversible;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneDataTime() {
        return phoneDataTime;
    }

    public String getPhoneGmt() {
        return phoneGmt;
    }

    /**
     * Returns the stored list itself, or null if setAdditionalDetails was never called.
     */
    public List<AdditionalDetails> getAdditionalDetails() {
        return additionalDetails;
    }

    public Long getAmountAvailableToBeRefunded() {
        return amountAvailableToBeRefunded;
    }

    public Boolean getRefundable() {
        return refundable;
    }

    public MacDataContainer getMacDataContainer() {
        return macDataContainer;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneDataTime(String phoneDataTime) {
        this.phoneDataTime = phoneDataTime;
    }

    public void setPhoneGmt(String phoneGmt) {
        this.phoneGmt = phoneGmt;
    }

    public void setAdditionalDetails(List<AdditionalDetails> additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public void setAmountAvailableToBeRefunded(Long amountAvailableToBeRefunded) {
        this.amountAvailableToBeRefunded = amountAvailableToBeRefunded;
    }

    public void setRefundable(Boolean refundable) {
        this.refundable = refundable;
    }

    public void setMacDataContainer(MacDataContainer macDataContainer) {
        this.macDataContainer = macDataContainer;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public String getPrinterSerialNumber() {
        return printerSerialNumber;
    }

    /**
     * Returns the stored reference directly, so a caller that changes it also changes this
     * transaction's printer date.
     */
    public Date getPrinterDate() {
        return printerDate;
    }

    public String getPrinterDocNumber() {
        return printerDocNumber;
    }

    public String getPrinterInn() {
        return printerInn;
    }

    public Boolean getFiscalPrinting() {
        return fiscalPrinting;
    }

    public Boolean getFiscalCheckPrinted() {
        return fiscalCheckPrinted;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setPrinterSerialNumber(String printerSerialNumber) {
        this.printerSerialNumber = printerSerialNumber;
    }

    public void setPrinterDocNumber(String printerDocNumber) {
        this.printerDocNumber = printerDocNumber;
    }

    public void setPrinterInn(String printerInn) {
        this.printerInn = printerInn;
    }

    public String getCheck() {
        return check;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getPrinterCheckNumber() {
        return printerCheckNumber;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setFiscalPrinting(Boolean fiscalPrinting) {
        this.fiscalPrinting = fiscalPrinting;
    }

    public void setAccessPrinting(Boolean accessPrinting) {
        this.accessPrinting = accessPrinting;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setPrinterCheckNumber(String printerCheckNumber) {
        this.printerCheckNumber = printerCheckNumber;
    }

    public void setPrinterDate(Date printerDate) {
        this.printerDate = printerDate;
    }

    public void setFiscalCheckPrinted(Boolean fiscalCheckPrinted) {
        this.fiscalCheckPrinted = fiscalCheckPrinted;
    }

    /**
     * Метод для получения типа ПИ
     *
     * @return тип ПИ
     */
    public PIDataType getPiDataType() {
        return piDataType;
    }

    /**
     * Метод для получения названия ПИ
     *
     * @return название ПИ
     */
    public String getPiName() {
        return piName;
    }

    public void setPiDataType(PIDataType piDataType) {
        this.piDataType = piDataType;
    }

    public void setPiName(String piName) {
        this.piName = piName;
    }

    public String getCardType() {
        return cardType;
    }

    public Boolean getAccessPrinting() {
        return accessPrinting;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Метод для получения суммы, доступной к использованию в качестве оплаты бонусами.
     *
     * @return сумма, доступная к использованию в качестве оплаты бонусами
     */
    public Long getBonusesAmount() {
        return bonusesAmount;
    }

    /**
     * Метод для получения бонусного баланса до выполнения операции.
     *
     * @return бонусный баланс до выполнения операции
     */
    public Long getBonusBalanceBeforeOperation() {
        return bonusBalanceBeforeOperation;
    }

    /**
     * Метод для получения баланса бонусного счета после выполнения операции.
     *
     * @return баланс бонусного счета после выполнения операции
     */
    public Long getBonusBalanceAfterOperation() {
        return bonusBalanceAfterOperation;
    }

    /**
     * Метод для получения суммы бонусов, начисленных по операции.
     *
     * @return сумма бонусов, начисленных по операции
     */
    public Long getAccumulatedBonusAmount() {
        return accumulatedBonusAmount;
    }

    public void setBonusesAmount(Long bonusesAmount) {
        this.bonusesAmount = bonusesAmount;
    }

    public void setBonusBalanceBeforeOperation(Long bonusBalanceBeforeOperation) {
        this.bonusBalanceBeforeOperation = bonusBalanceBeforeOperation;
    }

    public void setBonusBalanceAfterOperation(Long bonusBalanceAfterOperation) {
        this.bonusBalanceAfterOperation = bonusBalanceAfterOperation;
    }

    public void setAccumulatedBonusAmount(Long accumulatedBonusAmount) {
        this.accumulatedBonusAmount = accumulatedBonusAmount;
    }

    /**
     * Получение даты операции в виде строки
     *
     * @return дата операции
     */
    public String getTransactionDate() {
        // Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
        // threads. Locale.ENGLISH keeps any locale-sensitive text the same whatever the device
        // locale is. The pattern comes from no1.a with the shown arguments, and date must have
        // been set.
        return new SimpleDateFormat(no1.a("dc XQ-sh", 1), Locale.ENGLISH).format(date);
    }

    /**
     * Получение времени операции в виде строки
     *
     * @return время операции
     */
    public String getTransactionTime() {
        // Same approach as getTransactionDate: a fresh formatter per call with Locale.ENGLISH over
        // the same date field, but with a pattern taken from i8.a. It therefore also depends on
        // date being set.
        return new SimpleDateFormat(i8.a("BKf8#", 2), Locale.ENGLISH).format(date);
    }

    /**
     * Получение дополнительной информации по чеку родительской транзакции
     *
     * @return объект с информацией по родительскому чеку
     */
    public Parent getParent() {
        return parent;
    }

    /**
     * Получение даты начала отсчета времени для отмены.
     *
     * @return дата начала отсчета времени для отмены операции или null, если она не задана
     */
    public Date getReversalAvailabilityStartingPoint() {
        return reversalAvailabilityStartingPoint;
    }

    public void setReversalAvailabilityStartingPoint(Date reversalAvailabilityStartingPoint) {
        this.reversalAvailabilityStartingPoint = reversalAvailabilityStartingPoint;
    }

    /**
     * Получение GMT-смещения начала отсчета времени для отмены.
     *
     * @return GMT-смещение начала отсчета времени для отмены или null,
     * если GMT-смещение для этой транзакции не задано
     */
    public String getReversalAvailabilityStartingPointGMT() {
        return reversalAvailabilityStartingPointGMT;
    }

    public void setReversalAvailabilityStartingPointGMT(String reversalAvailabilityStartingPointGMT) {
        this.reversalAvailabilityStartingPointGMT = reversalAvailabilityStartingPointGMT;
    }

    /**
     * Получение временного лимита для возможности отмены данной транзакции
     *
     * @return значение временного лимита отмены или null,
     * если лимит для этой транзакции не задан
     */
    public Integer getReversalAvailabilityLimit() {
        return reversalAvailabilityLimit;
    }

    public void setReversalAvailabilityLimit(Integer reversalAvailabilityLimit) {
        this.reversalAvailabilityLimit = reversalAvailabilityLimit;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Boolean getHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(Boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getExternalMerchantInn() {
        return externalMerchantInn;
    }

    public String getExternalMerchantPhone() {
        return externalMerchantPhone;
    }

    public String getExternalMerchantWeb() {
        return externalMerchantWeb;
    }

    public String getMerchantAdditionalName() {
        return merchantAdditionalName;
    }

    public String getMerchantAdditionalAddress() {
        return merchantAdditionalAddress;
    }

    public String getAdditionalAuthorizationCode() {
        return additionalAuthorizationCode;
    }

    public String getHostResultCode() {
        return hostResultCode;
    }

    public String getHostResultDescription() {
        return hostResultDescription;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setExternalMerchantInn(String externalMerchantInn) {
        this.externalMerchantInn = externalMerchantInn;
    }

    public void setExternalMerchantPhone(String externalMerchantPhone) {
        this.externalMerchantPhone = externalMerchantPhone;
    }

    public void setExternalMerchantWeb(String externalMerchantWeb) {
        this.externalMerchantWeb = externalMerchantWeb;
    }

    public void setMerchantAdditionalName(String merchantAdditionalName) {
        this.merchantAdditionalName = merchantAdditionalName;
    }

    public void setMerchantAdditionalAddress(String merchantAdditionalAddress) {
        this.merchantAdditionalAddress = merchantAdditionalAddress;
    }

    public void setAdditionalAuthorizationCode(String additionalAuthorizationCode) {
        this.additionalAuthorizationCode = additionalAuthorizationCode;
    }

    public void setHostResultCode(String hostResultCode) {
        this.hostResultCode = hostResultCode;
    }

    public void setHostResultDescription(String hostResultDescription) {
        this.hostResultDescription = hostResultDescription;
    }

    public String getParentEmail() {
        return parentEmail;
    }

    public void setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
    }

    public String getXlsTrxId() {
        return xlsTrxId;
    }

    public void setXlsTrxId(String xlsTrxId) {
        this.xlsTrxId = xlsTrxId;
    }

    @Override
    public boolean equals(Object object) {
        // The RRN path is taken only when this object's RRN is non-null and non-empty and the
        // argument is a Transaction. In that case equalsIgnoreCase decides, so RRNs ABC and abc
        // match. If the other transaction's RRN is null, equalsIgnoreCase(null) returns false.
        // Because the check looks only at this side's RRN, a transaction with an empty RRN
        // compared against one with RRN ABC falls through to identity.
        if (rrn!=null && !rrn.isEmpty() && object instanceof Transaction) {
            return rrn.equalsIgnoreCase(((Transaction) object).getRrn());
        } else {
            // Covers a null or empty RRN and non-Transaction arguments. Object.equals compares
            // references, so only the same instance is equal.
            return super.equals(object);
        }
    }

    /** Agrees with equals: the RRN ignoring case, or else the object's own identity. */
    @Override
    public int hashCode() {
        // For example, RRNs ABC and abc both lowercase to abc and produce the same hash, matching
        // equalsIgnoreCase in equals. Locale.ROOT stops the device locale from changing how the
        // letters are lowercased.
        return rrn != null && !rrn.isEmpty() ? rrn.toLowerCase(Locale.ROOT).hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        // When a date is present, the result is the date formatted with the pattern from po1.a,
        // then one space, then amount, or the text null if amount is unset. Without a date, it
        // returns the fixed text from the second po1.a call, which avoids handing a null date to
        // the formatter. The SimpleDateFormat here is built without an explicit locale, so it uses
        // the default one, unlike the two getters above.
        return date != null
                ? new StringBuilder().append(new SimpleDateFormat(po1.a(4, ";2c\t\u0016|097fm&~g;+<")).format(date)).append(" ").append(amount).toString()
                : po1.a(5, "N\"\")|7+5}");
    }

    /**
     * A value set once through the constructor and then only read, since it has getters and no
     * setters. It points a transaction at the operation it refers to by operational day, number
     * and device, plus whether that operation has an order. It is serializable because it is
     * stored in Transaction's parent field.
     */
    public static class Parent implements Serializable {
        /**
         * Boxed Integers, so any of the three may be null if the constructor was given null.
         */
        private Integer parentOperDay, parentTrunsNum, parentDevId;
        private boolean hasOrder;

        /**
         * Stores the arguments as given with no checks. Passing null identifiers is allowed and
         * those getters then return null.
         */
        public Parent(Integer parentOperDay, Integer parentTrunsNum, Integer parentDevId, boolean hasOrder) {
            this.parentOperDay = parentOperDay;
            this.parentTrunsNum = parentTrunsNum;
            this.parentDevId = parentDevId;
            this.hasOrder = hasOrder;
        }

        /**
         * Returns a primitive, so unlike Transaction.getHasOrder it cannot be null and needs no
         * null check before use.
         */
        public boolean getHasOrder(){ return hasOrder; }

        public Integer getParentDevId() {
            return parentDevId;
        }

        /**
         * Together with getParentTrunsNum and getParentDevId, this is what the constructor
         * received, in the order operational day, number and device id.
         */
        public Integer getParentOperDay() {
            return parentOperDay;
        }

        public Integer getParentTrunsNum() {
            return parentTrunsNum;
        }
    }
}
