/*
 * Holds the complete state of one card transaction as a mutable bean. It covers amounts, currency
 * and date, card and kernel results, host replies, terminal and firm details, bonus balances,
 * reversal limits and fiscal flags. Callers fill it one setter at a time and read it back through
 * the getters. Anything never set stays null, apart from the primitive fields and the three flags
 * with explicit defaults. Behaviour beyond storage is limited to three methods that forward to the
 * embedded TransactionState, and a toString that renders every field declared here into one text.
 */
package ru.fenvavo.mpos.service.transactions.data;

import T_T.abouir.T_T.MifareDataConv;
import T_T.abouir.T_T.g31;
import T_T.abouir.T_T.i8;
import T_T.abouir.T_T.i80;
import T_T.abouir.T_T.v70;
import T_T.abouir.T_T.ExternalProcessingFields;

import java.util.Date;
import java.util.List;

import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.CardTransTypeConv;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.TransactionTypeConv;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.enums.TransactionMoneyInteractionType;
import ru.fenvavo.mpos.service.transactions.data.external.Currency;

/**
 * Calls the parent constructor with four nulls, so the SimpleCardTransactionData part starts with
 * null for each of those arguments. None of the fields below are passed up to the parent.
 */
public class TransactionData extends SimpleCardTransactionData {

    /**
     * Boxed Long and Boolean fields below are tri-state: null means "not provided", which callers
     * must handle separately from 0 or false before unboxing.
     */
    private Long accumulatedBonusAmount;
    /**
     * Stored by reference; the setter and getter hand over the same List object, so changes made
     * through either side are visible to the other.
     */
    private List<AdditionalDetails> additionalDetails;
    private String applicationId;
    private String applicationLabel;
    private String authorisationResponseCode;
    private String authorizationCode;
    private Boolean autoReversible;
    private Long bonusBalanceAfterOperation;
    private Long bonusBalanceBeforeOperation;
    private Long bonusesAmount;
    /**
     * Declared volatile, so a write by one thread is seen by a later read on another thread
     * without extra locking. It is the only field here with that guarantee; the others rely on
     * callers for visibility.
     */
    private volatile CardTransTypeConv cardMethod;
    private String cardPaymentSystemType;
    private String cdaResult;
    private String countryCode;
    private String email;
    /**
     * Starts as true, so fiscal printing is permitted unless a caller explicitly turns it off with
     * setFiscalPrintAllowed(false).
     */
    private boolean fiscalPrintAllowed = true;
    /**
     * Starts as false; the explicit initializer matches the Java default for boolean and only
     * makes the intent visible.
     */
    private boolean cashbox = false;
    private ExternalProcessingFields externalProcessingFields;
    /**
     * The field name carries an "is" prefix, but the accessors drop it
     * (getExternalReversalOfLastOperation and setExternalReversalOfLastOperation), because the
     * type is a boxed Boolean rather than a primitive.
     */
    private Boolean isExternalReversalOfLastOperation;
    private String firmId;
    private String firmExternalId;
    private String firmInn;
    private String firmTitle;
    private String firmLegalName;
    private String firmAddress;
    private String firmPhone;
    private String firmWeb;
    /**
     * Boxed, so three states are possible: printed, not printed, or unknown (null) when no setter
     * call has been made.
     */
    private Boolean fiscalCheckPrinted;
    private String hostResultCode;
    private String hostResultDescription;
    private String kernelVerificationResult;
    private String merchantAdditionalAddress;
    private String merchantAdditionalName;
    private String merchantCategoryCode;
    private String merchantNameAndLocation;
    private MifareDataConv mifareData;
    /**
     * Same pattern as isExternalReversalOfLastOperation: the accessors are getRestartNeeded and
     * setRestartNeeded, and null means the value was never set.
     */
    private Boolean isRestartNeeded;
    private Integer mobileTerminalId;
    private TransactionMoneyInteractionType moneyInteractionType;
    private Integer operationalDayNumber;
    private Boolean onlyContactOperation;
    private String originalCardNumber;
    private OutcomeCvm outcomeCvm;
    private String phone;
    private String receiptNumber;
    /**
     * Kept independent of the two starting-point fields below; no method here derives one from
     * another, so callers must set all three consistently.
     */
    private Integer reversalAvailabilityLimit;
    /**
     * A Date holds an instant, while the GMT field next to it stores a separate string form.
     * Neither setter updates the other, so the two can disagree if only one is set.
     */
    private Date reversalAvailabilityStartingPoint;
    private String reversalAvailabilityStartingPointGMT;
    private Boolean reversible;
    private String rrn;
    private String signature;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the boxed flags such as
     * reversible or autoReversible.
     */
    private boolean sca;
    /**
     * Defaults to false, so the completion step is carried out unless a caller opts out through
     * setSkipCompleteTransaction(true).
     */
    private boolean skipCompleteTransaction = false;
    private String terminalAddress;
    private String terminalCapabilities;
    private String terminalExternalId;
    private String terminalId;
    private String terminalName;
    private String terminalReceipt;
    private String terminalSerialNumber;
    private String terminalVerificationResults;
    /**
     * A primitive long, so an unset amount reads as 0 rather than null; callers cannot tell "zero"
     * from "not provided" through getTransactionAmount.
     */
    private long transactionAmount;
    private Currency transactionCurrency;
    private Date transactionDate;
    private String transactionGeoLocation;
    private Integer transactionId;
    private Integer transactionNumber;
    /**
     * Final and created together with the object, so every TransactionData owns exactly one
     * TransactionState for its whole life. There is no setter; the state is changed only through
     * the forwarding methods or through the instance that getTransactionState returns.
     */
    private final TransactionState transactionState = new TransactionState();
    private String transactionStatusInformation;
    private TransactionTypeConv transactionType;
    private String xlsTrxId;

    public TransactionData() {
        // The four nulls go to SimpleCardTransactionData; this is the only constructor, so every
        // instance starts with those parent values unset.
        super(null, null, null, null);
    }

    /**
     * Forwards straight to the owned TransactionState; any ordering rules between this,
     * processingConfirmation and offlineCompletion are enforced there, not here.
     */
    public void cardReaderConfirming() {
        this.transactionState.cardReaderConfirming();
    }

    public Long getAccumulatedBonusAmount() {
        return this.accumulatedBonusAmount;
    }

    /**
     * Returns the stored List itself, not a copy, and may return null if setAdditionalDetails was
     * never called.
     */
    public List<AdditionalDetails> getAdditionalDetails() {
        return this.additionalDetails;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public String getApplicationLabel() {
        return this.applicationLabel;
    }

    public String getAuthorisationResponseCode() {
        return this.authorisationResponseCode;
    }

    public String getAuthorizationCode() {
        return this.authorizationCode;
    }

    public Boolean getAutoReversible() {
        return this.autoReversible;
    }

    public Long getBonusBalanceAfterOperation() {
        return this.bonusBalanceAfterOperation;
    }

    public Long getBonusBalanceBeforeOperation() {
        return this.bonusBalanceBeforeOperation;
    }

    public Long getBonusesAmount() {
        return this.bonusesAmount;
    }

    /**
     * Reads the volatile field, so the value reflects the latest setCardMethod from any thread.
     */
    public CardTransTypeConv getCardMethod() {
        return this.cardMethod;
    }

    public String getCardPaymentSystemType() {
        return this.cardPaymentSystemType;
    }

    public String getCdaResult() {
        return this.cdaResult;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getEmail() {
        return this.email;
    }

    public ExternalProcessingFields getExternalProcessingFields() {
        return this.externalProcessingFields;
    }

    /**
     * Returns the boxed value as stored; unboxing a null result into a boolean would fail, so
     * check for null first.
     */
    public Boolean getExternalReversalOfLastOperation() {
        return this.isExternalReversalOfLastOperation;
    }

    public String getFirmAddress() {
        return this.firmAddress;
    }

    public String getFirmExternalId() {
        return this.firmExternalId;
    }

    public String getFirmId() {
        return this.firmId;
    }

    public String getFirmInn() {
        return this.firmInn;
    }

    public String getFirmLegalName() {
        return this.firmLegalName;
    }

    public String getFirmPhone() {
        return this.firmPhone;
    }

    public String getFirmTitle() {
        return this.firmTitle;
    }

    public String getFirmWeb() {
        return this.firmWeb;
    }

    /**
     * Null here means the printed status was never recorded, which is distinct from false.
     */
    public Boolean getFiscalCheckPrinted() {
        return this.fiscalCheckPrinted;
    }

    public String getHostResultCode() {
        return this.hostResultCode;
    }

    public String getHostResultDescription() {
        return this.hostResultDescription;
    }

    public String getKernelVerificationResult() {
        return this.kernelVerificationResult;
    }

    public String getMerchantAdditionalAddress() {
        return this.merchantAdditionalAddress;
    }

    public String getMerchantAdditionalName() {
        return this.merchantAdditionalName;
    }

    public String getMerchantCategoryCode() {
        return this.merchantCategoryCode;
    }

    public String getMerchantNameAndLocation() {
        return this.merchantNameAndLocation;
    }

    public MifareDataConv getMifareData() {
        return this.mifareData;
    }

    public Integer getMobileTerminalId() {
        return this.mobileTerminalId;
    }

    public TransactionMoneyInteractionType getMoneyInteractionType() {
        return this.moneyInteractionType;
    }

    public Boolean getOnlyContactOperation() {
        return this.onlyContactOperation;
    }

    public Integer getOperationalDayNumber() {
        return this.operationalDayNumber;
    }

    public String getOriginalCardNumber() {
        return this.originalCardNumber;
    }

    public OutcomeCvm getOutcomeCvm() {
        return this.outcomeCvm;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getReceiptNumber() {
        return this.receiptNumber;
    }

    /**
     * Reads the isRestartNeeded field; null if no caller has set it.
     */
    public Boolean getRestartNeeded() {
        return this.isRestartNeeded;
    }

    public Integer getReversalAvailabilityLimit() {
        return this.reversalAvailabilityLimit;
    }

    /**
     * Returns the stored Date object itself, so mutating the result changes this transaction's
     * starting point too.
     */
    public Date getReversalAvailabilityStartingPoint() {
        return this.reversalAvailabilityStartingPoint;
    }

    public String getReversalAvailabilityStartingPointGMT() {
        return this.reversalAvailabilityStartingPointGMT;
    }

    public Boolean getReversible() {
        return this.reversible;
    }

    public String getRrn() {
        return this.rrn;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getTerminalAddress() {
        return this.terminalAddress;
    }

    public String getTerminalCapabilities() {
        return this.terminalCapabilities;
    }

    public String getTerminalExternalId() {
        return this.terminalExternalId;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public String getTerminalName() {
        return this.terminalName;
    }

    public String getTerminalReceipt() {
        return this.terminalReceipt;
    }

    public String getTerminalSerialNumber() {
        return this.terminalSerialNumber;
    }

    public String getTerminalVerificationResults() {
        return this.terminalVerificationResults;
    }

    /**
     * Primitive result; 0 is returned both for a real zero amount and for an amount that was never
     * set.
     */
    public long getTransactionAmount() {
        return this.transactionAmount;
    }

    public Currency getTransactionCurrency() {
        return this.transactionCurrency;
    }

    /**
     * Returns the same Date instance that was stored, not a defensive copy.
     */
    public Date getTransactionDate() {
        return this.transactionDate;
    }

    public String getTransactionGeoLocation() {
        return this.transactionGeoLocation;
    }

    public Integer getTransactionId() {
        return this.transactionId;
    }

    public Integer getTransactionNumber() {
        return this.transactionNumber;
    }

    /**
     * Exposes the owned state object directly, so callers can act on it without going through the
     * three forwarding methods here.
     */
    public TransactionState getTransactionState() {
        return this.transactionState;
    }

    public String getTransactionStatusInformation() {
        return this.transactionStatusInformation;
    }

    public TransactionTypeConv getTransactionType() {
        return this.transactionType;
    }

    public String getXlsTrxId() {
        return this.xlsTrxId;
    }

    public boolean isCashbox() {
        return this.cashbox;
    }

    /**
     * True unless setFiscalPrintAllowed(false) was called, because the field starts as true.
     */
    public boolean isFiscalPrintAllowed() {
        return this.fiscalPrintAllowed;
    }

    public boolean isSca() {
        return this.sca;
    }

    /**
     * False unless setSkipCompleteTransaction(true) was called, because the field starts as false.
     */
    public boolean isSkipCompleteTransaction() {
        return this.skipCompleteTransaction;
    }

    /**
     * Delegates to the owned TransactionState; this class keeps no record of which transition
     * happened.
     */
    public void offlineCompletion() {
        this.transactionState.offlineCompletion();
    }

    /**
     * Another pure pass-through to TransactionState, like cardReaderConfirming and
     * offlineCompletion.
     */
    public void processingConfirmation() {
        this.transactionState.processingConfirmation();
    }

    public void setAccumulatedBonusAmount(Long accumulatedBonusAmount) {
        this.accumulatedBonusAmount = accumulatedBonusAmount;
    }

    /**
     * Keeps the caller's List reference as is; a later change to that list by the caller changes
     * this transaction's details too.
     */
    public void setAdditionalDetails(List<AdditionalDetails> additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setAuthorisationResponseCode(String authorisationResponseCode) {
        this.authorisationResponseCode = authorisationResponseCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setAutoReversible(Boolean autoReversible) {
        this.autoReversible = autoReversible;
    }

    public void setBonusBalanceAfterOperation(Long bonusBalanceAfterOperation) {
        this.bonusBalanceAfterOperation = bonusBalanceAfterOperation;
    }

    public void setBonusBalanceBeforeOperation(Long bonusBalanceBeforeOperation) {
        this.bonusBalanceBeforeOperation = bonusBalanceBeforeOperation;
    }

    public void setBonusesAmount(Long bonusesAmount) {
        this.bonusesAmount = bonusesAmount;
    }

    /**
     * Writes the volatile field, so readers on other threads see the new card method on their next
     * getCardMethod.
     */
    public void setCardMethod(CardTransTypeConv cardMethod) {
        this.cardMethod = cardMethod;
    }

    public void setCardPaymentSystemType(String cardPaymentSystemType) {
        this.cardPaymentSystemType = cardPaymentSystemType;
    }

    public void setCashbox(boolean cashbox) {
        this.cashbox = cashbox;
    }

    public void setCdaResult(String cdaResult) {
        this.cdaResult = cdaResult;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalProcessingFields(ExternalProcessingFields externalProcessingFields) {
        this.externalProcessingFields = externalProcessingFields;
    }

    /**
     * Stores into isExternalReversalOfLastOperation; passing null clears it back to "unknown".
     */
    public void setExternalReversalOfLastOperation(Boolean isExternalReversalOfLastOperation) {
        this.isExternalReversalOfLastOperation = isExternalReversalOfLastOperation;
    }

    public void setFirmAddress(String firmAddress) {
        this.firmAddress = firmAddress;
    }

    public void setFirmExternalId(String firmExternalId) {
        this.firmExternalId = firmExternalId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public void setFirmInn(String firmInn) {
        this.firmInn = firmInn;
    }

    public void setFirmLegalName(String firmLegalName) {
        this.firmLegalName = firmLegalName;
    }

    public void setFirmPhone(String firmPhone) {
        this.firmPhone = firmPhone;
    }

    public void setFirmTitle(String firmTitle) {
        this.firmTitle = firmTitle;
    }

    public void setFirmWeb(String firmWeb) {
        this.firmWeb = firmWeb;
    }

    public void setFiscalCheckPrinted(Boolean fiscalCheckPrinted) {
        this.fiscalCheckPrinted = fiscalCheckPrinted;
    }

    public void setFiscalPrintAllowed(boolean fiscalPrintAllowed) {
        this.fiscalPrintAllowed = fiscalPrintAllowed;
    }

    public void setHostResultCode(String hostResultCode) {
        this.hostResultCode = hostResultCode;
    }

    public void setHostResultDescription(String hostResultDescription) {
        this.hostResultDescription = hostResultDescription;
    }

    public void setKernelVerificationResult(String kernelVerificationResult) {
        this.kernelVerificationResult = kernelVerificationResult;
    }

    public void setMerchantAdditionalAddress(String merchantAdditionalAddress) {
        this.merchantAdditionalAddress = merchantAdditionalAddress;
    }

    public void setMerchantAdditionalName(String merchantAdditionalName) {
        this.merchantAdditionalName = merchantAdditionalName;
    }

    /**
     * Unlike most setters here, this one returns this, so a call can be chained straight into
     * setMerchantNameAndLocation.
     */
    public TransactionData setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
        return this;
    }

    /**
     * Also returns this for chaining. Only these two setters do so; the others return void, so a
     * chain cannot continue past them.
     */
    public TransactionData setMerchantNameAndLocation(String merchantNameAndLocation) {
        this.merchantNameAndLocation = merchantNameAndLocation;
        return this;
    }

    public void setMifareData(MifareDataConv mifareData) {
        this.mifareData = mifareData;
    }

    public void setMobileTerminalId(Integer mobileTerminalId) {
        this.mobileTerminalId = mobileTerminalId;
    }

    public void setMoneyInteractionType(TransactionMoneyInteractionType moneyInteractionType) {
        this.moneyInteractionType = moneyInteractionType;
    }

    public void setOnlyContactOperation(Boolean onlyContactOperation) {
        this.onlyContactOperation = onlyContactOperation;
    }

    public void setOperationalDayNumber(Integer operationalDayNumber) {
        this.operationalDayNumber = operationalDayNumber;
    }

    public void setOriginalCardNumber(String originalCardNumber) {
        this.originalCardNumber = originalCardNumber;
    }

    public void setOutcomeCvm(OutcomeCvm outcomeCvm) {
        this.outcomeCvm = outcomeCvm;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    /**
     * Stores into isRestartNeeded; null is accepted and means "not known".
     */
    public void setRestartNeeded(Boolean isRestartNeeded) {
        this.isRestartNeeded = isRestartNeeded;
    }

    public void setReversalAvailabilityLimit(Integer reversalAvailabilityLimit) {
        this.reversalAvailabilityLimit = reversalAvailabilityLimit;
    }

    /**
     * Stores the Date reference without copying and without touching
     * reversalAvailabilityStartingPointGMT, which must be set on its own if needed.
     */
    public void setReversalAvailabilityStartingPoint(Date reversalAvailabilityStartingPoint) {
        this.reversalAvailabilityStartingPoint = reversalAvailabilityStartingPoint;
    }

    public void setReversalAvailabilityStartingPointGMT(String reversalAvailabilityStartingPointGMT) {
        this.reversalAvailabilityStartingPointGMT = reversalAvailabilityStartingPointGMT;
    }

    public void setReversible(Boolean reversible) {
        this.reversible = reversible;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setSca(boolean sca) {
        this.sca = sca;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSkipCompleteTransaction(boolean skipCompleteTransaction) {
        this.skipCompleteTransaction = skipCompleteTransaction;
    }

    public void setTerminalAddress(String terminalAddress) {
        this.terminalAddress = terminalAddress;
    }

    public void setTerminalCapabilities(String terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public void setTerminalExternalId(String terminalExternalId) {
        this.terminalExternalId = terminalExternalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setTerminalReceipt(String terminalReceipt) {
        this.terminalReceipt = terminalReceipt;
    }

    public void setTerminalSerialNumber(String terminalSerialNumber) {
        this.terminalSerialNumber = terminalSerialNumber;
    }

    public void setTerminalVerificationResults(String terminalVerificationResults) {
        this.terminalVerificationResults = terminalVerificationResults;
    }

    /**
     * Accepts any long, including negative values and 0; no range check is made here.
     */
    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionCurrency(Currency transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to that Date show up in
     * this transaction.
     */
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionGeoLocation(String transactionGeoLocation) {
        this.transactionGeoLocation = transactionGeoLocation;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNumber(Integer transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setTransactionStatusInformation(String transactionStatusInformation) {
        this.transactionStatusInformation = transactionStatusInformation;
    }

    public void setTransactionType(TransactionTypeConv transactionType) {
        this.transactionType = transactionType;
    }

    public void setXlsTrxId(String xlsTrxId) {
        this.xlsTrxId = xlsTrxId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Stays unchanged unless the assignment further down copies s2 into it; it is parsed once
        // near the end to choose the values passed into the last v70.a call.
        String s = "";
        int i;
        int i1;
        String s1;
        String s2;
        // This first parse test picks the starting constants for the opening segment. Where the
        // else branch runs, s1 becomes an empty string, i becomes 10 and i1 becomes 160.
        if (Integer.parseInt("") != 0) {
            s2 = "";
            i = 12;
            i1 = 1;
            s1 = null;
        } else {
            s2 = "";
            s1 = "";
            i = 10;
            i1 = 160;
        }
        int i2;
        // With i at 10, this adds 16 to i1 and resets i2 to 0, so i1 becomes 176 along the path of
        // the else branch above.
        if (i != 0) {
            i1 += 16;
            s2 = "";
            i2 = 0;
        } else {
            i2 = i + 4;
        }
        if (Integer.parseInt(s2) != 0) {
            i2 += 11;
        } else {
            // Integer division: 176 / 32 gives 5, and i2 becomes 6, which makes the following test
            // on i2 take the appending branch.
            i1 /= 32;
            i2 += 6;
            s2 = "";
        }
        // i3 is set once here and read only in the final v70.a call at the end, unless the last
        // parse test sets it to 0 first.
        int i3 = 9;
        TransactionData data;
        int i4;
        if (i2 != 0) {
            // Along the traced path this passes s1 and 5 to i8.a. data is a local reference to
            // this, used just below to read transactionState.
            builder.append(i8.a(s1, i1));
            data = this;
            s2 = "";
            i4 = 0;
        } else {
            i4 = i2 + 9;
            data = null;
        }
        int i5;
        int i6;
        String s3;
        if (Integer.parseInt(s2) != 0) {
            i5 = i4 + 11;
            i6 = 0;
            s3 = null;
        } else {
            // Appends the owned TransactionState, which goes through its own toString, before any
            // of this class's plain fields.
            builder.append(data.transactionState);
            i6 = 16;
            i5 = i4 + 2;
            s3 = "";
            s2 = "";
        }
        int i7;
        int i9;
        // From i6 = 16 the path goes: i7 = 32, then 32 + (16 << 2) = 96, then 96 + 16 = 112, then
        // 112 / 64 = 1 by integer division.
        if (i5 != 0) {
            i7 = i6 + i6;
            s2 = "";
            i9 = 0;
        } else {
            i9 = i5 + 10;
            i6 = 0;
            i7 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i9 += 7;
        } else {
            i7 += i6 << 2;
            i9 += 7;
            s2 = "";
        }
        if (i9 != 0) {
            i7 += 16;
            s2 = "";
            i9 = 0;
        } else {
            i9 += 13;
        }
        if (Integer.parseInt(s2) != 0) {
            i9 += 7;
        } else {
            i7 /= 64;
            i9 += 15;
            s2 = "";
        }
        TransactionData data1;
        int i10;
        if (i9 != 0) {
            // Receives s3 and the value 1 traced above; its result is written just before
            // transactionType.
            builder.append(i8.a(s3, i7));
            data1 = this;
            s2 = "";
            i10 = 0;
        } else {
            i10 = i9 + 10;
            data1 = null;
        }
        int i11;
        int i12;
        String s4;
        if (Integer.parseInt(s2) != 0) {
            i11 = i10 + 9;
            i12 = 0;
            s4 = null;
        } else {
            // transactionType is an enum field, so it is appended bare, without the trailing quote
            // used for String fields.
            builder.append(data1.transactionType);
            i12 = 15;
            i11 = i10 + 13;
            s4 = "";
            s2 = "";
        }
        int i13;
        int i14;
        int i15;
        int i16;
        // i13 becomes 15 * 13 = 195; together with i14 and i15 at 4, these are the arguments
        // passed to i80.a in the next block.
        if (i11 != 0) {
            s2 = "";
            i13 = i12 * 13;
            i14 = 4;
            i15 = 4;
            i16 = 0;
        } else {
            i16 = i11 + 12;
            i13 = 1;
            i14 = 1;
            i15 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i16 += 5;
        } else {
            // Calls i80.a(4, 4, 4, 195); its int result is then handed to v70.a as the third
            // argument.
            i13 = i80.a(i14, i15, i15, i13);
            i16 += 3;
            s2 = "";
        }
        int i17;
        int i18;
        int i19;
        if (i16 != 0) {
            s2 = "";
            i17 = 13;
            i18 = 26;
            i19 = 0;
        } else {
            i19 = i16 + 11;
            i17 = 0;
            i18 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i19 += 9;
        } else {
            // The first two arguments here are 13 and 26. Many v70.a calls in this method take a
            // pair in which the second is twice the first, or both are equal.
            s4 = v70.a(i17, i18, i13, s4);
            i19 += 6;
            s2 = "";
        }
        int i20;
        if (i19 != 0) {
            // Writes the v70.a result, then moneyInteractionType; this enum value is not quoted.
            builder.append(s4);
            builder.append(moneyInteractionType);
            s2 = "";
            i20 = 0;
        } else {
            i20 = i19 + 6;
        }
        String s5;
        int i21;
        int i22;
        int i23;
        if (Integer.parseInt(s2) != 0) {
            i20 += 14;
            s5 = null;
            i21 = 0;
            i22 = 0;
            i23 = 0;
        } else {
            // Three values of 16 start this segment. i24 = 32 and i25 = 64 follow, then i29 = 32 +
            // 64 + 16 = 112, and adding 3 + 3 brings it to 118.
            i21 = 16;
            i20 += 2;
            s2 = "";
            s5 = "";
            i22 = 16;
            i23 = 16;
        }
        int i24;
        int i25;
        int i26;
        if (i20 != 0) {
            i24 = i21 + i22;
            i25 = i24 + i24;
            s2 = "";
            i26 = 0;
        } else {
            i26 = i20 + 5;
            i24 = 1;
            i25 = 1;
        }
        int i27;
        int i28;
        int i29;
        if (Integer.parseInt(s2) != 0) {
            i26 += 10;
            i29 = 1;
            i27 = 1;
            i28 = 1;
        } else {
            i29 = i24 + i25 + i23;
            i27 = 3;
            i26 += 3;
            s2 = "";
            i28 = 3;
        }
        int i30;
        int i31;
        int i32;
        if (i26 != 0) {
            i30 = 16;
            s2 = "";
            i29 += i27 + i28;
            i31 = 16;
            i32 = 0;
        } else {
            i32 = i26 + 13;
            i31 = 0;
            i30 = 0;
        }
        if (Integer.parseInt(s2) != 0) {
            i32 += 9;
        } else {
            // Called with 16, 16 and the 118 traced above; the result comes just before the
            // primitive transactionAmount.
            s5 = v70.a(i30, i31, i29, s5);
            i32 += 8;
            s2 = "";
        }
        int i33;
        if (i32 != 0) {
            builder.append(s5);
            // Appends the long amount as digits; an unset amount therefore shows as 0.
            builder.append(transactionAmount);
            s2 = "";
            i33 = 0;
        } else {
            i33 = i32 + 13;
        }
        int i34;
        int i35;
        int i36;
        int i37;
        String s6;
        if (Integer.parseInt(s2) != 0) {
            i34 = i33 + 12;
            i35 = 0;
            i36 = 0;
            i37 = 0;
            s6 = null;
        } else {
            // With three values of 13, i38 becomes 39, and adding 4 + 4 brings it to 47.
            i34 = i33 + 9;
            s6 = "";
            s2 = "";
            i35 = 13;
            i36 = 13;
            i37 = 13;
        }
        int i38;
        int i39;
        int i40;
        int i41;
        if (i34 != 0) {
            s2 = "";
            i38 = i35 + i36 + i37;
            i39 = 4;
            i40 = 4;
            i41 = 0;
        } else {
            i41 = i34 + 4;
            i39 = 1;
            i40 = 1;
            i38 = 1;
        }
        int i42;
        int i43;
        int i44;
        if (Integer.parseInt(s2) != 0) {
            i42 = i41 + 12;
            i43 = 0;
            i44 = 0;
        } else {
            i38 += i39 + i40;
            i42 = i41 + 11;
            s2 = "";
            i43 = 13;
            i44 = 13;
        }
        int i45;
        if (i42 != 0) {
            // Takes 13, 13 and 47; the returned text is appended before transactionCurrency, which
            // is then rendered through its own toString.
            s6 = v70.a(i43, i44, i38, s6);
            s2 = "";
            i45 = 0;
        } else {
            i45 = i42 + 4;
        }
        if (Integer.parseInt(s2) != 0) {
            i45 += 8;
        } else {
            builder.append(s6);
            builder.append(transactionCurrency);
            i45 += 9;
            s2 = "";
        }
        String s7;
        int i46;
        int i47;
        int i48;
        if (i45 != 0) {
            s2 = "";
            s7 = "";
            // From three values of 9, i50 = 18, then 18 + (9 << 2) = 54 before i80.a(3, 3, 3, 54)
            // is applied.
            i46 = 9;
            i47 = 9;
            i48 = 9;
            i45 = 0;
        } else {
            i45 += 15;
            i46 = 0;
            i47 = 0;
            i48 = 0;
            s7 = null;
        }
        int i49;
        int i50;
        if (Integer.parseInt(s2) != 0) {
            i45 += 4;
            i49 = 1;
            i50 = 1;
            i48 = 0;
        } else {
            i50 = i47 + i46;
            i45 += 13;
            s2 = "";
            i49 = 2;
        }
        int i51;
        int i52;
        int i53;
        if (i45 != 0) {
            i51 = 3;
            s2 = "";
            i50 += i48 << i49;
            i52 = 3;
            i53 = 0;
        } else {
            i53 = i45 + 11;
            i51 = 1;
            i52 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i53 += 4;
        } else {
            i50 = i80.a(i51, i52, i52, i50);
            i53 += 13;
            s2 = "";
        }
        int i54;
        int i55;
        if (i53 != 0) {
            i54 = 6;
            s2 = "";
            i55 = 12;
            i53 = 0;
        } else {
            i53 += 14;
            i55 = 1;
            i54 = 0;
        }
        if (Integer.parseInt(s2) != 0) {
            i53 += 12;
        } else {
            // Uses 6 and 12 with the i80.a result; the text returned is written just before
            // transactionDate.
            s7 = v70.a(i54, i55, i50, s7);
            i53 += 6;
            s2 = "";
        }
        int i56;
        if (i53 != 0) {
            builder.append(s7);
            // A Date is appended through its own toString, or as the text "null" when no date was
            // set.
            builder.append(transactionDate);
            s2 = "";
            i56 = 0;
        } else {
            i56 = i53 + 12;
        }
        String s8;
        int i57;
        if (Integer.parseInt(s2) != 0) {
            i56 += 15;
            s8 = null;
            i57 = 1;
        } else {
            // i57 starts at 238 and grows by 3 + 6 to 247, which is then fed to g31.a with 14 as
            // each of its other three arguments.
            i57 = 238;
            i56 += 13;
            s8 = "";
            s2 = "";
        }
        int i58;
        int i59;
        if (i56 != 0) {
            i58 = 3;
            i59 = 6;
            s2 = "";
            i56 = 0;
        } else {
            i56 += 8;
            i58 = 1;
            i59 = 1;
        }
        int i60;
        int i61;
        int i62;
        if (Integer.parseInt(s2) != 0) {
            i60 = i56 + 5;
            i61 = 0;
            i62 = 0;
        } else {
            i62 = 14;
            i60 = i56 + 9;
            s2 = "";
            i57 += i58 + i59;
            i61 = 14;
        }
        int i63;
        if (i60 != 0) {
            i57 = g31.a(i62, i61, i61, i57);
            s2 = "";
            i63 = 0;
        } else {
            i63 = i60 + 4;
        }
        int i64;
        TransactionData data2;
        if (Integer.parseInt(s2) != 0) {
            i64 = i63 + 4;
            data2 = null;
        } else {
            // Combines s8 with the g31.a result; cardPaymentSystemType follows, closed by a single
            // quote.
            builder.append(i8.a(s8, i57));
            i64 = i63 + 11;
            data2 = this;
            s2 = "";
        }
        if (i64 != 0) {
            builder.append(data2.cardPaymentSystemType);
            builder.append('\'');
            s2 = "";
            i64 = 0;
        } else {
            i64 += 15;
        }
        int i65;
        int i66;
        String s9;
        if (Integer.parseInt(s2) != 0) {
            i65 = i64 + 11;
            i66 = 1;
            s9 = null;
        } else {
            // i66 goes 16, then 22, then 22 / 8 = 2 by integer division; that 2 goes to i8.a for
            // the applicationId segment.
            i66 = 16;
            i65 = i64 + 10;
            s9 = "";
            s2 = "";
        }
        if (i65 != 0) {
            i66 += 6;
            s2 = "";
            i65 = 0;
        } else {
            i65 += 7;
        }
        int i67;
        if (Integer.parseInt(s2) != 0) {
            i67 = i65 + 13;
        } else {
            i66 /= 8;
            i67 = i65 + 13;
            s2 = "";
        }
        TransactionData data3;
        int i68;
        if (i67 != 0) {
            builder.append(i8.a(s9, i66));
            data3 = this;
            s2 = "";
            i68 = 0;
        } else {
            i68 = i67 + 11;
            data3 = null;
        }
        int i69;
        if (Integer.parseInt(s2) != 0) {
            i69 = i68 + 5;
        } else {
            // applicationId is a String, so it is followed by a closing quote like the other
            // String fields.
            builder.append(data3.applicationId);
            builder.append('\'');
            i69 = i68 + 13;
            s2 = "";
        }
        int i70;
        String s10;
        int i71;
        if (i69 != 0) {
            // i70 starts at 88; adding 4 + 8 gives 100, and after i73 and i74 are reset to 4 and
            // 2, the divisor becomes 4 << 2 = 16.
            i70 = 88;
            s10 = "";
            s2 = "";
            i71 = 0;
        } else {
            i71 = i69 + 4;
            i70 = 1;
            s10 = null;
        }
        int i72;
        int i73;
        int i74;
        if (Integer.parseInt(s2) != 0) {
            i72 = i71 + 10;
            i73 = 1;
            i74 = 1;
        } else {
            i72 = i71 + 5;
            s2 = "";
            i73 = 4;
            i74 = 8;
        }
        if (i72 != 0) {
            i70 += i73 + i74;
            s2 = "";
            i73 = 4;
            i74 = 2;
            i72 = 0;
        } else {
            i72 += 6;
        }
        if (Integer.parseInt(s2) != 0) {
            i72 += 4;
        } else {
            // 100 / 16 gives 6 by integer division, so i8.a receives s10 and 6 before
            // applicationLabel is appended.
            s10 = i8.a(s10, i70 / (i73 << i74));
            i72 += 14;
            s2 = "";
        }
        int i75;
        if (i72 != 0) {
            builder.append(s10);
            builder.append(applicationLabel);
            s2 = "";
            i75 = 0;
        } else {
            i75 = i72 + 9;
        }
        int i76;
        int i77;
        String s11;
        if (Integer.parseInt(s2) != 0) {
            i76 = i75 + 13;
            i77 = 0;
            s11 = null;
        } else {
            builder.append('\'');
            // From 7, i78 becomes 7 + 14 = 21, then 25 after adding 4, and 25 / 14 = 1 by integer
            // division.
            i77 = 7;
            i76 = i75 + 5;
            s11 = "";
            s2 = "";
        }
        int i78;
        int i79;
        if (i76 != 0) {
            i78 = i77 + (i77 + i77);
            s2 = "";
            i79 = 0;
        } else {
            i79 = i76 + 5;
            i78 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i79 += 5;
        } else {
            i78 += 4;
            i79 += 3;
            s2 = "";
        }
        int i81;
        if (i79 != 0) {
            i78 /= 14;
            s2 = "";
            i81 = 0;
        } else {
            i81 = i79 + 13;
        }
        TransactionData data4;
        if (Integer.parseInt(s2) != 0) {
            i81 += 10;
            data4 = null;
        } else {
            builder.append(i8.a(s11, i78));
            i81 += 3;
            data4 = this;
            s2 = "";
        }
        int i82;
        if (i81 != 0) {
            // rrn is read through data4, the local reference to this set in the preceding branch,
            // and is closed with a quote.
            builder.append(data4.rrn);
            builder.append('\'');
            s2 = "";
            i82 = 0;
        } else {
            i82 = i81 + 4;
        }
        int i83;
        int i84;
        int i85;
        String s12;
        if (Integer.parseInt(s2) != 0) {
            i82 += 15;
            i83 = 0;
            i84 = 0;
            i85 = 1;
            s12 = null;
        } else {
            i82 += 8;
            s12 = "";
            s2 = "";
            i83 = 8;
            i84 = 8;
            i85 = 2;
        }
        int i86;
        int i87;
        int i88;
        int i89;
        if (i82 != 0) {
            i86 = 3;
            s2 = "";
            // With i83 and i84 at 8 and i85 at 2, this gives 8 + (8 << 2) = 40, the value later
            // handed to i80.a(3, 3, 3, 40).
            i87 = i83 + (i84 << i85);
            i88 = 3;
            i89 = 0;
        } else {
            i89 = i82 + 10;
            i88 = 1;
            i86 = 1;
            i87 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i89 += 9;
        } else {
            i87 = i80.a(i86, i88, i88, i87);
            i89 += 3;
            s2 = "";
        }
        int i90;
        int i91;
        int i92;
        if (i89 != 0) {
            s2 = "";
            i90 = 5;
            i91 = 10;
            i92 = 0;
        } else {
            i92 = i89 + 12;
            i90 = 1;
            i91 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i92 += 15;
        } else {
            // Takes 5 and 10 plus the i80.a result; terminalCapabilities is appended after it,
            // then closed with a quote.
            s12 = v70.a(i90, i91, i87, s12);
            i92 += 3;
            s2 = "";
        }
        int i93;
        if (i92 != 0) {
            builder.append(s12);
            builder.append(terminalCapabilities);
            s2 = "";
            i93 = 0;
        } else {
            i93 = i92 + 9;
        }
        int i94;
        int i95;
        String s13;
        if (Integer.parseInt(s2) != 0) {
            i94 = i93 + 12;
            i95 = 0;
            s13 = null;
        } else {
            builder.append('\'');
            i94 = i93 + 4;
            s2 = "";
            s13 = "";
            i95 = 10;
        }
        int i96;
        int i97;
        int i98;
        if (i94 != 0) {
            // From 10, i96 and i97 both become 20, and i99 = i80.a(20, 20, 20, 10) plus 6 feeds
            // v70.a below.
            i96 = i95 + i95;
            s2 = "";
            i97 = i96;
            i98 = 0;
        } else {
            i98 = i94 + 4;
            i97 = 1;
            i96 = 1;
        }
        int i99;
        if (Integer.parseInt(s2) != 0) {
            i98 += 5;
            i99 = 1;
        } else {
            i99 = i80.a(i96, i97, i97, i95);
            i98 += 7;
            s2 = "";
        }
        if (i98 != 0) {
            i99 += 6;
            s2 = "";
            i98 = 0;
        } else {
            i98 += 7;
        }
        int i100;
        int i101;
        int i102;
        if (Integer.parseInt(s2) != 0) {
            i100 = i98 + 4;
            i101 = 0;
            i102 = 1;
        } else {
            i100 = i98 + 13;
            s2 = "";
            i101 = 10;
            i102 = 20;
        }
        if (i100 != 0) {
            // Called with 10 and 20; the resulting text comes before terminalVerificationResults.
            s13 = v70.a(i101, i102, i99, s13);
            s2 = "";
            i100 = 0;
        } else {
            i100 += 14;
        }
        int i103;
        if (Integer.parseInt(s2) != 0) {
            i103 = i100 + 12;
        } else {
            builder.append(s13);
            builder.append(terminalVerificationResults);
            i103 = i100 + 10;
            s2 = "";
        }
        String s14;
        int i104;
        int i105;
        if (i103 != 0) {
            builder.append('\'');
            s2 = "";
            s14 = "";
            i104 = 11;
            i105 = 0;
        } else {
            i105 = i103 + 11;
            i104 = 0;
            s14 = null;
        }
        int i106;
        int i107;
        int i108;
        if (Integer.parseInt(s2) != 0) {
            i105 += 13;
            i108 = 1;
            i106 = 1;
            i107 = 1;
        } else {
            // 11 * 9 = 99, and adding 2 + 2 gives 103, the value passed with 9 and 9 to v70.a.
            i108 = i104 * 9;
            i105 += 3;
            s2 = "";
            i106 = 2;
            i107 = 2;
        }
        int i109;
        int i110;
        int i111;
        if (i105 != 0) {
            s2 = "";
            i108 += i106 + i107;
            i109 = 9;
            i110 = 9;
            i111 = 0;
        } else {
            i111 = i105 + 12;
            i109 = 0;
            i110 = 0;
        }
        int i112;
        if (Integer.parseInt(s2) != 0) {
            i112 = i111 + 9;
        } else {
            s14 = v70.a(i109, i110, i108, s14);
            i112 = i111 + 9;
            s2 = "";
        }
        int i113;
        if (i112 != 0) {
            builder.append(s14);
            // transactionStatusInformation is a String and gets the closing quote in the next
            // block.
            builder.append(transactionStatusInformation);
            s2 = "";
            i113 = 0;
        } else {
            i113 = i112 + 5;
        }
        int i114;
        String s15;
        if (Integer.parseInt(s2) != 0) {
            i113 += 4;
            i114 = 0;
            s15 = null;
        } else {
            builder.append('\'');
            i114 = 7;
            i113 += 8;
            s15 = "";
            s2 = "";
        }
        int i115;
        int i116;
        int i117;
        if (i113 != 0) {
            s2 = "";
            // 7 << 2 = 28, and adding 2 + 2 brings i115 to 32. i116 and i117 are then reset to 4
            // for the v70.a(4, 4, 32, ...) call.
            i115 = i114 << 2;
            i116 = 2;
            i117 = 2;
            i113 = 0;
        } else {
            i113 += 8;
            i116 = 1;
            i117 = 1;
            i115 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i113 += 9;
        } else {
            i115 += i116 + i117;
            i113 += 7;
            s2 = "";
            i116 = 4;
            i117 = 4;
        }
        int i118;
        if (i113 != 0) {
            s15 = v70.a(i116, i117, i115, s15);
            s2 = "";
            i118 = 0;
        } else {
            i118 = i113 + 5;
        }
        if (Integer.parseInt(s2) != 0) {
            i118 += 5;
        } else {
            builder.append(s15);
            // Writes the result for the kernelVerificationResult label and then the field, which
            // is closed with a quote next.
            builder.append(kernelVerificationResult);
            i118 += 15;
            s2 = "";
        }
        String s16;
        int i119;
        int i120;
        if (i118 != 0) {
            builder.append('\'');
            s2 = "";
            s16 = "";
            i119 = 13;
            i120 = 0;
        } else {
            i120 = i118 + 12;
            i119 = 0;
            s16 = null;
        }
        int i121;
        int i122;
        int i123;
        if (Integer.parseInt(s2) != 0) {
            i120 += 6;
            i121 = 1;
            i122 = 1;
            i123 = 1;
        } else {
            i122 = 3;
            i120 += 13;
            // 13 * 11 = 143 becomes the fourth argument to i80.a(3, 3, 3, 143); its result then
            // goes to v70.a with 13 and 26.
            i123 = i119 * 11;
            s2 = "";
            i121 = 3;
        }
        int i124;
        if (i120 != 0) {
            i123 = i80.a(i122, i121, i121, i123);
            s2 = "";
            i124 = 0;
        } else {
            i124 = i120 + 11;
        }
        int i125;
        int i126;
        int i127;
        if (Integer.parseInt(s2) != 0) {
            i125 = i124 + 4;
            i126 = 0;
            i127 = 1;
        } else {
            i125 = i124 + 13;
            s2 = "";
            i126 = 13;
            i127 = 26;
        }
        if (i125 != 0) {
            s16 = v70.a(i126, i127, i123, s16);
            s2 = "";
            i125 = 0;
        } else {
            i125 += 7;
        }
        int i128;
        if (Integer.parseInt(s2) != 0) {
            i128 = i125 + 13;
        } else {
            builder.append(s16);
            // cdaResult is appended after that v70.a text and closed by a quote in the next block.
            builder.append(cdaResult);
            i128 = i125 + 5;
            s2 = "";
        }
        String s17;
        int i129;
        int i130;
        if (i128 != 0) {
            builder.append('\'');
            s2 = "";
            s17 = "";
            i129 = 13;
            i130 = 0;
        } else {
            i130 = i128 + 9;
            i129 = 0;
            s17 = null;
        }
        int i131;
        int i132;
        int i133;
        if (Integer.parseInt(s2) != 0) {
            i130 += 6;
            i131 = 1;
            i132 = 1;
            i133 = 1;
        } else {
            i130 += 13;
            // 13 << 3 = 104 is passed to i80.a(4, 4, 4, 104), and the result is combined by v70.a
            // with 8 and 16.
            i133 = i129 << 3;
            s2 = "";
            i131 = 4;
            i132 = 4;
        }
        int i134;
        if (i130 != 0) {
            i133 = i80.a(i131, i132, i132, i133);
            s2 = "";
            i134 = 0;
        } else {
            i134 = i130 + 9;
        }
        int i135;
        int i136;
        if (Integer.parseInt(s2) != 0) {
            i134 += 15;
            i135 = 0;
            i136 = 1;
        } else {
            i134 += 11;
            s2 = "";
            i135 = 8;
            i136 = 16;
        }
        int i137;
        if (i134 != 0) {
            s17 = v70.a(i135, i136, i133, s17);
            s2 = "";
            i137 = 0;
        } else {
            i137 = i134 + 11;
        }
        if (Integer.parseInt(s2) != 0) {
            i137 += 11;
        } else {
            builder.append(s17);
            // authorizationCode (with a z) is written here; authorisationResponseCode, spelled
            // with an s, is a different field and follows in the next segment.
            builder.append(authorizationCode);
            i137 += 4;
            s2 = "";
        }
        int i138;
        String s18;
        int i139;
        if (i137 != 0) {
            builder.append('\'');
            i138 = 21;
            s2 = "";
            s18 = "";
            i139 = 0;
        } else {
            i139 = i137 + 13;
            s18 = null;
            i138 = 0;
        }
        int i140;
        int i141;
        int i142;
        if (Integer.parseInt(s2) != 0) {
            i139 += 4;
            i140 = 1;
            i141 = 1;
            i142 = 1;
        } else {
            i139 += 10;
            s2 = "";
            // 21 * 13 = 273 goes into i80.a(4, 4, 4, 273), whose result v70.a uses with 21 and 42.
            i142 = i138 * 13;
            i140 = 4;
            i141 = 4;
        }
        if (i139 != 0) {
            i142 = i80.a(i140, i141, i141, i142);
            s2 = "";
            i139 = 0;
        } else {
            i139 += 4;
        }
        int i143;
        int i144;
        int i145;
        if (Integer.parseInt(s2) != 0) {
            i143 = i139 + 9;
            i144 = 0;
            i145 = 1;
        } else {
            i144 = 21;
            i145 = 42;
            i143 = i139 + 12;
            s2 = "";
        }
        int i146;
        if (i143 != 0) {
            s18 = v70.a(i144, i145, i142, s18);
            s2 = "";
            i146 = 0;
        } else {
            i146 = i143 + 13;
        }
        if (Integer.parseInt(s2) != 0) {
            i146 += 6;
        } else {
            builder.append(s18);
            builder.append(authorisationResponseCode);
            i146 += 9;
            s2 = "";
        }
        int i147;
        String s19;
        if (i146 != 0) {
            builder.append('\'');
            i147 = 15;
            s2 = "";
            s19 = "";
            i146 = 0;
        } else {
            i146 += 7;
            s19 = null;
            i147 = 0;
        }
        int i148;
        int i149;
        int i150;
        if (Integer.parseInt(s2) != 0) {
            i146 += 7;
            i148 = 1;
            i149 = 1;
            i150 = 1;
        } else {
            // 15 * 12 = 180; adding 4 << 2 = 16 makes 196, and the divisor 15 << 2 = 60 gives 196
            // / 60 = 3 for i8.a.
            i148 = i147 * 12;
            i146 += 14;
            s2 = "";
            i149 = 4;
            i150 = 2;
        }
        int i151;
        int i152;
        int i153;
        if (i146 != 0) {
            i148 += i149 << i150;
            i151 = 15;
            s2 = "";
            i152 = 2;
            i153 = 0;
        } else {
            i153 = i146 + 10;
            i152 = 1;
            i151 = 0;
        }
        if (Integer.parseInt(s2) != 0) {
            i153 += 14;
        } else {
            s19 = i8.a(s19, i148 / (i151 << i152));
            i153 += 5;
            s2 = "";
        }
        int i154;
        if (i153 != 0) {
            builder.append(s19);
            // hostResultCode is followed by hostResultDescription in the next segment; both are
            // Strings and are quoted.
            builder.append(hostResultCode);
            s2 = "";
            i154 = 0;
        } else {
            i154 = i153 + 7;
        }
        int i155;
        String s20;
        if (Integer.parseInt(s2) != 0) {
            i154 += 6;
            i155 = 0;
            s20 = null;
        } else {
            builder.append('\'');
            i154 += 11;
            s20 = "";
            s2 = "";
            i155 = 12;
        }
        int i156;
        int i157;
        int i158;
        int i159;
        if (i154 != 0) {
            i156 = 3;
            s2 = "";
            // 12 * 11 = 132 feeds i80.a(3, 3, 3, 132), and that result goes to v70.a with 12 and
            // 24.
            i157 = i155 * 11;
            i158 = 3;
            i159 = 0;
        } else {
            i159 = i154 + 12;
            i158 = 1;
            i156 = 1;
            i157 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i159 += 4;
        } else {
            i157 = i80.a(i156, i158, i158, i157);
            i159 += 2;
            s2 = "";
        }
        int i160;
        int i161;
        if (i159 != 0) {
            s2 = "";
            i160 = 12;
            i161 = 24;
            i159 = 0;
        } else {
            i159 += 14;
            i160 = 0;
            i161 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i159 += 8;
        } else {
            s20 = v70.a(i160, i161, i157, s20);
            i159 += 11;
            s2 = "";
        }
        if (i159 != 0) {
            builder.append(s20);
            builder.append(hostResultDescription);
            s2 = "";
            i159 = 0;
        } else {
            i159 += 7;
        }
        int i162;
        String s21;
        if (Integer.parseInt(s2) != 0) {
            i159 += 9;
            i162 = 0;
            s21 = null;
        } else {
            builder.append('\'');
            i162 = 20;
            i159 += 14;
            s21 = "";
            s2 = "";
        }
        int i163;
        int i164;
        int i165;
        if (i159 != 0) {
            s2 = "";
            // 20 << 4 = 320 goes to i80.a(4, 4, 4, 320). The result is then divided by 64 before
            // i8.a is called for the transactionGeoLocation segment.
            i163 = i162 << 4;
            i164 = 4;
            i165 = 4;
            i159 = 0;
        } else {
            i159 += 15;
            i164 = 1;
            i165 = 1;
            i163 = 1;
        }
        int i166;
        if (Integer.parseInt(s2) != 0) {
            i166 = i159 + 10;
        } else {
            i163 = i80.a(i164, i165, i165, i163);
            i166 = i159 + 9;
            s2 = "";
        }
        int i167;
        if (i166 != 0) {
            i163 /= 64;
            s2 = "";
            i167 = 0;
        } else {
            i167 = i166 + 4;
        }
        int i168;
        TransactionData data5;
        if (Integer.parseInt(s2) != 0) {
            i168 = i167 + 10;
            data5 = null;
        } else {
            builder.append(i8.a(s21, i163));
            i168 = i167 + 12;
            data5 = this;
            s2 = "";
        }
        int i169;
        if (i168 != 0) {
            builder.append(data5.transactionGeoLocation);
            builder.append('\'');
            s2 = "";
            i169 = 0;
        } else {
            i169 = i168 + 11;
        }
        int i170;
        String s22;
        if (Integer.parseInt(s2) != 0) {
            i169 += 7;
            i170 = 1;
            s22 = null;
        } else {
            // i170 goes 72, then 80, then 80 / 36 = 2 by integer division, and that 2 is used for
            // the terminalId segment.
            i170 = 72;
            i169 += 12;
            s22 = "";
            s2 = "";
        }
        if (i169 != 0) {
            i170 += 8;
            s2 = "";
            i169 = 0;
        } else {
            i169 += 7;
        }
        int i171;
        if (Integer.parseInt(s2) != 0) {
            i171 = i169 + 13;
        } else {
            i170 /= 36;
            i171 = i169 + 2;
            s2 = "";
        }
        TransactionData data6;
        if (i171 != 0) {
            builder.append(i8.a(s22, i170));
            data6 = this;
            s2 = "";
            i171 = 0;
        } else {
            i171 += 14;
            data6 = null;
        }
        if (Integer.parseInt(s2) != 0) {
            i171 += 12;
        } else {
            builder.append(data6.terminalId);
            builder.append('\'');
            i171 += 15;
            s2 = "";
        }
        String s23;
        int i172;
        int i173;
        int i174;
        if (i171 != 0) {
            s2 = "";
            s23 = "";
            i172 = 11;
            i173 = 11;
            i174 = 2;
            i171 = 0;
        } else {
            i171 += 15;
            i172 = 0;
            i173 = 0;
            i174 = 1;
            s23 = null;
        }
        int i175;
        int i176;
        int i177;
        if (Integer.parseInt(s2) != 0) {
            i171 += 15;
            i177 = 1;
            i175 = 1;
            i176 = 1;
        } else {
            // With 11, 11 and 2, this is 11 + (11 << 2) = 55, and adding 2 + 2 gives 59 for
            // v70.a(11, 11, 59, ...).
            i177 = i172 + (i173 << i174);
            i171 += 2;
            s2 = "";
            i175 = 2;
            i176 = 2;
        }
        int i178;
        int i179;
        if (i171 != 0) {
            s2 = "";
            i177 += i175 + i176;
            i178 = 11;
            i179 = 11;
            i171 = 0;
        } else {
            i171 += 14;
            i178 = 0;
            i179 = 0;
        }
        if (Integer.parseInt(s2) != 0) {
            i171 += 10;
        } else {
            s23 = v70.a(i178, i179, i177, s23);
            i171 += 3;
            s2 = "";
        }
        if (i171 != 0) {
            builder.append(s23);
            builder.append(terminalExternalId);
            s2 = "";
            i171 = 0;
        } else {
            i171 += 14;
        }
        int i180;
        String s24;
        if (Integer.parseInt(s2) != 0) {
            i171 += 6;
            i180 = 0;
            s24 = null;
        } else {
            builder.append('\'');
            i171 += 5;
            s24 = "";
            s2 = "";
            i180 = 11;
        }
        int i181;
        int i182;
        if (i171 != 0) {
            // i181 and i182 become 22, so the call below is i80.a(22, 22, 22, 11); adding 4 + 8 to
            // its result prepares the g31.a(7, 7, 7, ...) call.
            i181 = i180 + i180;
            s2 = "";
            i182 = i181;
            i171 = 0;
        } else {
            i171 += 8;
            i181 = 1;
            i182 = 1;
        }
        int i183;
        int i184;
        if (Integer.parseInt(s2) != 0) {
            i183 = i171 + 9;
            i184 = 1;
        } else {
            i184 = i80.a(i181, i182, i182, i180);
            i183 = i171 + 12;
            s2 = "";
        }
        int i185;
        int i186;
        int i187;
        if (i183 != 0) {
            s2 = "";
            i185 = 4;
            i186 = 8;
            i187 = 0;
        } else {
            i187 = i183 + 10;
            i185 = 1;
            i186 = 1;
        }
        int i188;
        int i189;
        if (Integer.parseInt(s2) != 0) {
            i187 += 14;
            i188 = 0;
            i189 = 0;
        } else {
            i189 = 7;
            i187 += 8;
            i184 += i185 + i186;
            s2 = "";
            i188 = 7;
        }
        int i190;
        if (i187 != 0) {
            i184 = g31.a(i189, i188, i188, i184);
            s2 = "";
            i190 = 0;
        } else {
            i190 = i187 + 12;
        }
        TransactionData data7;
        if (Integer.parseInt(s2) != 0) {
            i190 += 15;
            data7 = null;
        } else {
            // The g31.a result is used here with s24; terminalName follows and is quoted.
            builder.append(i8.a(s24, i184));
            i190 += 10;
            data7 = this;
            s2 = "";
        }
        int i191;
        if (i190 != 0) {
            builder.append(data7.terminalName);
            builder.append('\'');
            s2 = "";
            i191 = 0;
        } else {
            i191 = i190 + 5;
        }
        int i192;
        String s25;
        int i193;
        if (Integer.parseInt(s2) != 0) {
            i192 = i191 + 10;
            i193 = 1;
            s25 = null;
        } else {
            // 165 plus 4 + 8 gives 177, passed as g31.a(11, 11, 11, 177) ahead of the firmId
            // segment.
            i193 = 165;
            i192 = i191 + 13;
            s25 = "";
            s2 = "";
        }
        int i194;
        int i195;
        if (i192 != 0) {
            s2 = "";
            i194 = 4;
            i195 = 8;
            i192 = 0;
        } else {
            i192 += 14;
            i194 = 1;
            i195 = 1;
        }
        int i196;
        int i197;
        if (Integer.parseInt(s2) != 0) {
            i192 += 10;
            i196 = 0;
            i197 = 0;
        } else {
            i192 += 3;
            i193 += i194 + i195;
            s2 = "";
            i196 = 11;
            i197 = 11;
        }
        int i198;
        if (i192 != 0) {
            i193 = g31.a(i196, i197, i197, i193);
            s2 = "";
            i198 = 0;
        } else {
            i198 = i192 + 4;
        }
        TransactionData data8;
        if (Integer.parseInt(s2) != 0) {
            i198 += 14;
            data8 = null;
        } else {
            builder.append(i8.a(s25, i193));
            i198 += 12;
            data8 = this;
            s2 = "";
        }
        int i199;
        if (i198 != 0) {
            builder.append(data8.firmId);
            builder.append('\'');
            s2 = "";
            i199 = 0;
        } else {
            i199 = i198 + 11;
        }
        int i200;
        int i201;
        String s26;
        if (Integer.parseInt(s2) != 0) {
            i200 = i199 + 5;
            i201 = 1;
            s26 = null;
        } else {
            // 150 + 16 = 166, and 166 / 40 = 4 by integer division, for the firmExternalId
            // segment.
            i201 = 150;
            i200 = i199 + 12;
            s26 = "";
            s2 = "";
        }
        int i202;
        if (i200 != 0) {
            i201 += 16;
            s2 = "";
            i202 = 0;
        } else {
            i202 = i200 + 10;
        }
        if (Integer.parseInt(s2) != 0) {
            i202 += 6;
        } else {
            i201 /= 40;
            i202 += 12;
            s2 = "";
        }
        TransactionData data9;
        int i203;
        if (i202 != 0) {
            builder.append(i8.a(s26, i201));
            data9 = this;
            s2 = "";
            i203 = 0;
        } else {
            i203 = i202 + 10;
            data9 = null;
        }
        int i204;
        if (Integer.parseInt(s2) != 0) {
            i204 = i203 + 13;
        } else {
            builder.append(data9.firmExternalId);
            builder.append('\'');
            i204 = i203 + 13;
            s2 = "";
        }
        String s27;
        int i205;
        int i206;
        if (i204 != 0) {
            s2 = "";
            s27 = "";
            // 64 + 4 = 68, and 68 / 16 = 4, the int used with s27 before firmTitle.
            i205 = 64;
            i206 = 0;
        } else {
            i206 = i204 + 4;
            i205 = 1;
            s27 = null;
        }
        int i207;
        if (Integer.parseInt(s2) != 0) {
            i207 = i206 + 11;
        } else {
            i205 += 4;
            i207 = i206 + 4;
            s2 = "";
        }
        if (i207 != 0) {
            i205 /= 16;
            s2 = "";
            i207 = 0;
        } else {
            i207 += 14;
        }
        int i208;
        TransactionData data10;
        if (Integer.parseInt(s2) != 0) {
            i208 = i207 + 11;
            data10 = null;
        } else {
            builder.append(i8.a(s27, i205));
            i208 = i207 + 9;
            data10 = this;
            s2 = "";
        }
        int i209;
        if (i208 != 0) {
            builder.append(data10.firmTitle);
            builder.append('\'');
            s2 = "";
            i209 = 0;
        } else {
            i209 = i208 + 5;
        }
        int i210;
        int i211;
        int i212;
        int i213;
        String s28;
        if (Integer.parseInt(s2) != 0) {
            i210 = i209 + 4;
            i211 = 0;
            i212 = 0;
            i213 = 0;
            s28 = null;
        } else {
            i210 = i209 + 9;
            s28 = "";
            s2 = "";
            i211 = 11;
            i212 = 11;
            i213 = 11;
        }
        int i214;
        int i215;
        int i216;
        if (i210 != 0) {
            // From three values of 11, i214 = 22 and i215 = 44, so i218 = 22 + 44 + 11 = 77, then
            // 85 after adding 4 + 4.
            i214 = i211 + i212;
            i215 = i214 + i214;
            s2 = "";
            i216 = 0;
        } else {
            i216 = i210 + 9;
            i214 = 1;
            i215 = 1;
        }
        int i217;
        int i218;
        int i219;
        int i220;
        if (Integer.parseInt(s2) != 0) {
            i217 = i216 + 12;
            i218 = 1;
            i219 = 1;
            i220 = 1;
        } else {
            i218 = i214 + i215 + i213;
            i217 = i216 + 4;
            s2 = "";
            i219 = 4;
            i220 = 4;
        }
        int i221;
        int i222;
        int i223;
        if (i217 != 0) {
            i218 += i219 + i220;
            i221 = 7;
            s2 = "";
            i222 = 2;
            i223 = 0;
        } else {
            i223 = i217 + 13;
            i222 = 1;
            i221 = 0;
        }
        int i224;
        if (Integer.parseInt(s2) != 0) {
            i224 = i223 + 11;
        } else {
            // The divisor is 7 << 2 = 28, so 85 / 28 = 3 by integer division; firmLegalName is
            // written right after.
            s28 = i8.a(s28, i218 / (i221 << i222));
            i224 = i223 + 11;
            s2 = "";
        }
        int i225;
        if (i224 != 0) {
            builder.append(s28);
            builder.append(firmLegalName);
            s2 = "";
            i225 = 0;
        } else {
            i225 = i224 + 8;
        }
        String s29;
        int i226;
        if (Integer.parseInt(s2) != 0) {
            i225 += 6;
            i226 = 1;
            s29 = null;
        } else {
            builder.append('\'');
            i225 += 4;
            s29 = "";
            s2 = "";
            i226 = 4;
        }
        int i227;
        int i228;
        int i229;
        if (i225 != 0) {
            i227 = 3;
            s2 = "";
            // i226 goes from 4 to 16 by the shift, then to 22 after adding 3 + 3. It is passed as
            // g31.a(4, 4, 4, 22) for the firmAddress segment.
            i226 <<= 2;
            i228 = 3;
            i229 = 0;
        } else {
            i229 = i225 + 10;
            i228 = 1;
            i227 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i229 += 14;
        } else {
            i226 += i227 + i228;
            i229 += 14;
            s2 = "";
            i228 = 4;
            i227 = 4;
        }
        int i230;
        if (i229 != 0) {
            i226 = g31.a(i227, i228, i228, i226);
            s2 = "";
            i230 = 0;
        } else {
            i230 = i229 + 13;
        }
        TransactionData data11;
        if (Integer.parseInt(s2) != 0) {
            i230 += 7;
            data11 = null;
        } else {
            builder.append(i8.a(s29, i226));
            i230 += 5;
            data11 = this;
            s2 = "";
        }
        if (i230 != 0) {
            builder.append(data11.firmAddress);
            builder.append('\'');
            s2 = "";
            i230 = 0;
        } else {
            i230 += 6;
        }
        int i231;
        String s30;
        if (Integer.parseInt(s2) != 0) {
            i230 += 4;
            i231 = 1;
            s30 = null;
        } else {
            i231 = 64;
            i230 += 14;
            s30 = "";
            s2 = "";
        }
        int i232;
        if (i230 != 0) {
            // 64 + 6 = 70, and 70 / 32 = 2 by integer division, the value for the firmPhone
            // segment.
            i231 += 6;
            s2 = "";
            i232 = 0;
        } else {
            i232 = i230 + 13;
        }
        int i233;
        if (Integer.parseInt(s2) != 0) {
            i233 = i232 + 4;
        } else {
            i231 /= 32;
            i233 = i232 + 13;
            s2 = "";
        }
        TransactionData data12;
        int i234;
        if (i233 != 0) {
            builder.append(i8.a(s30, i231));
            data12 = this;
            s2 = "";
            i234 = 0;
        } else {
            i234 = i233 + 5;
            data12 = null;
        }
        if (Integer.parseInt(s2) != 0) {
            i234 += 11;
        } else {
            builder.append(data12.firmPhone);
            builder.append('\'');
            i234 += 8;
            s2 = "";
        }
        int i235;
        String s31;
        int i236;
        if (i234 != 0) {
            i235 = 184;
            s31 = "";
            s2 = "";
            i236 = 0;
        } else {
            i236 = i234 + 13;
            i235 = 1;
            s31 = null;
        }
        if (Integer.parseInt(s2) != 0) {
            i236 += 14;
        } else {
            // 184 + 8 = 192, and 192 / 46 = 4 by integer division, used before firmWeb.
            i235 += 8;
            i236 += 13;
            s2 = "";
        }
        if (i236 != 0) {
            i235 /= 46;
            s2 = "";
            i236 = 0;
        } else {
            i236 += 14;
        }
        int i237;
        TransactionData data13;
        if (Integer.parseInt(s2) != 0) {
            i237 = i236 + 10;
            data13 = null;
        } else {
            builder.append(i8.a(s31, i235));
            i237 = i236 + 11;
            data13 = this;
            s2 = "";
        }
        int i238;
        if (i237 != 0) {
            builder.append(data13.firmWeb);
            builder.append('\'');
            s2 = "";
            i238 = 0;
        } else {
            i238 = i237 + 5;
        }
        int i239;
        int i240;
        int i241;
        int i242;
        String s32;
        if (Integer.parseInt(s2) != 0) {
            i239 = i238 + 5;
            i240 = 0;
            i241 = 0;
            i242 = 1;
            s32 = null;
        } else {
            i239 = i238 + 2;
            s32 = "";
            s2 = "";
            i240 = 12;
            i241 = 12;
            i242 = 2;
        }
        int i243;
        int i244;
        int i245;
        int i246;
        if (i239 != 0) {
            i243 = 3;
            s2 = "";
            // 12 + (12 << 2) = 60; adding 3 + 3 gives 66, which v70.a receives with 12 and 12
            // before firmInn.
            i244 = i240 + (i241 << i242);
            i245 = 3;
            i246 = 0;
        } else {
            i246 = i239 + 12;
            i245 = 1;
            i243 = 1;
            i244 = 1;
        }
        int i247;
        int i248;
        if (Integer.parseInt(s2) != 0) {
            i246 += 12;
            i247 = 0;
            i248 = 0;
        } else {
            i244 += i243 + i245;
            i246 += 7;
            s2 = "";
            i247 = 12;
            i248 = 12;
        }
        int i249;
        if (i246 != 0) {
            s32 = v70.a(i247, i248, i244, s32);
            s2 = "";
            i249 = 0;
        } else {
            i249 = i246 + 11;
        }
        if (Integer.parseInt(s2) != 0) {
            i249 += 5;
        } else {
            builder.append(s32);
            builder.append(firmInn);
            i249 += 8;
            s2 = "";
        }
        String s33;
        int i250;
        if (i249 != 0) {
            builder.append('\'');
            s2 = "";
            s33 = "";
            i250 = 13;
            i249 = 0;
        } else {
            i249 += 8;
            i250 = 0;
            s33 = null;
        }
        int i251;
        int i252;
        int i253;
        if (Integer.parseInt(s2) != 0) {
            i249 += 6;
            i253 = 1;
            i251 = 1;
            i252 = 1;
        } else {
            // 13 * 9 = 117, and adding 4 + 4 gives 125, passed as v70.a(13, 13, 125, ...) ahead of
            // signature.
            i253 = i250 * 9;
            i249 += 3;
            s2 = "";
            i251 = 4;
            i252 = 4;
        }
        int i254;
        int i255;
        if (i249 != 0) {
            s2 = "";
            i253 += i251 + i252;
            i254 = 13;
            i255 = 13;
            i249 = 0;
        } else {
            i249 += 6;
            i254 = 0;
            i255 = 0;
        }
        if (Integer.parseInt(s2) != 0) {
            i249 += 4;
        } else {
            s33 = v70.a(i254, i255, i253, s33);
            i249 += 11;
            s2 = "";
        }
        int i256;
        if (i249 != 0) {
            builder.append(s33);
            // signature is a String, appended as is and then closed by a quote.
            builder.append(signature);
            s2 = "";
            i256 = 0;
        } else {
            i256 = i249 + 13;
        }
        int i257;
        String s34;
        if (Integer.parseInt(s2) != 0) {
            i256 += 8;
            i257 = 0;
            s34 = null;
        } else {
            builder.append('\'');
            i256 += 6;
            s34 = "";
            s2 = "";
            i257 = 12;
        }
        int i258;
        int i259;
        int i260;
        if (i256 != 0) {
            s2 = "";
            // 12 * 11 = 132 goes to i80.a(4, 4, 4, 132), then to v70.a with 11 and 22.
            i258 = i257 * 11;
            i259 = 4;
            i260 = 4;
            i256 = 0;
        } else {
            i256 += 7;
            i259 = 1;
            i260 = 1;
            i258 = 1;
        }
        int i261;
        if (Integer.parseInt(s2) != 0) {
            i261 = i256 + 12;
        } else {
            i258 = i80.a(i259, i260, i260, i258);
            i261 = i256 + 9;
            s2 = "";
        }
        int i262;
        int i263;
        if (i261 != 0) {
            s2 = "";
            i262 = 11;
            i263 = 22;
            i261 = 0;
        } else {
            i261 += 15;
            i262 = 0;
            i263 = 1;
        }
        int i264;
        if (Integer.parseInt(s2) != 0) {
            i264 = i261 + 5;
        } else {
            s34 = v70.a(i262, i263, i258, s34);
            i264 = i261 + 5;
            s2 = "";
        }
        int i265;
        if (i264 != 0) {
            builder.append(s34);
            // sca is a primitive boolean, so it always appears as true or false and never as null.
            builder.append(sca);
            s2 = "";
            i265 = 0;
        } else {
            i265 = i264 + 12;
        }
        int i266;
        int i267;
        int i268;
        int i269;
        String s35;
        if (Integer.parseInt(s2) != 0) {
            i266 = i265 + 4;
            i267 = 0;
            i268 = 0;
            i269 = 0;
            s35 = null;
        } else {
            i266 = i265 + 11;
            s35 = "";
            s2 = "";
            i267 = 13;
            i268 = 13;
            i269 = 13;
        }
        int i270;
        int i271;
        if (i266 != 0) {
            // 13 + 13 = 26; adding 13 << 2 = 52 gives 78, and adding 4 + 4 gives 86 for v70.a(13,
            // 13, 86, ...).
            i271 = i267 + i268;
            s2 = "";
            i270 = 2;
            i266 = 0;
        } else {
            i266 += 15;
            i271 = 1;
            i270 = 1;
            i269 = 0;
        }
        int i272;
        int i273;
        if (Integer.parseInt(s2) != 0) {
            i266 += 15;
            i272 = 1;
            i273 = 1;
        } else {
            i271 += i269 << i270;
            i266 += 8;
            s2 = "";
            i272 = 4;
            i273 = 4;
        }
        int i274;
        int i275;
        int i276;
        if (i266 != 0) {
            s2 = "";
            i271 += i272 + i273;
            i274 = 13;
            i275 = 13;
            i276 = 0;
        } else {
            i276 = i266 + 11;
            i274 = 0;
            i275 = 0;
        }
        int i277;
        if (Integer.parseInt(s2) != 0) {
            i277 = i276 + 11;
        } else {
            s35 = v70.a(i274, i275, i271, s35);
            i277 = i276 + 9;
            s2 = "";
        }
        int i278;
        if (i277 != 0) {
            builder.append(s35);
            // outcomeCvm is an object appended through its own toString, without quotes.
            builder.append(outcomeCvm);
            s2 = "";
            i278 = 0;
        } else {
            i278 = i277 + 4;
        }
        int i279;
        String s36;
        if (Integer.parseInt(s2) != 0) {
            i278 += 6;
            i279 = 1;
            s36 = null;
        } else {
            i279 = 256;
            i278 += 13;
            s36 = "";
            s2 = "";
        }
        int i280;
        int i281;
        int i282;
        if (i278 != 0) {
            s2 = "";
            i280 = 4;
            i281 = 8;
            i282 = 0;
        } else {
            i282 = i278 + 13;
            i280 = 1;
            i281 = 1;
        }
        int i283;
        int i284;
        if (Integer.parseInt(s2) != 0) {
            i282 += 6;
            i283 = 0;
            i284 = 1;
        } else {
            // 256 + 12 = 268; the divisor 16 << 2 = 64 gives 268 / 64 = 4 for i8.a before
            // receiptNumber.
            i279 += i280 + i281;
            i283 = 16;
            i282 += 10;
            s2 = "";
            i284 = 2;
        }
        if (i282 != 0) {
            s36 = i8.a(s36, i279 / (i283 << i284));
            s2 = "";
            i282 = 0;
        } else {
            i282 += 8;
        }
        if (Integer.parseInt(s2) != 0) {
            i282 += 5;
        } else {
            builder.append(s36);
            builder.append(receiptNumber);
            i282 += 14;
            s2 = "";
        }
        int i285;
        String s37;
        int i286;
        if (i282 != 0) {
            builder.append('\'');
            i285 = 16;
            s2 = "";
            s37 = "";
            i286 = 0;
        } else {
            i286 = i282 + 4;
            s37 = null;
            i285 = 0;
        }
        int i287;
        int i288;
        int i289;
        if (Integer.parseInt(s2) != 0) {
            i287 = i286 + 9;
            i288 = 1;
            i289 = 1;
        } else {
            // With i285 at 16, both i288 and i289 are 32. The call below is i80.a(32, 32, 32, 16);
            // 8 is then added and the sum divided by 32.
            i288 = i285 + i285;
            i287 = i286 + 13;
            s2 = "";
            i289 = i288;
        }
        int receiptKey;
        int i290;
        if (i287 != 0) {
            receiptKey = i80.a(i288, i289, i289, i285);
            s2 = "";
            i290 = 0;
        } else {
            i290 = i287 + 14;
            receiptKey = 1;
        }
        int i291;
        if (Integer.parseInt(s2) != 0) {
            i291 = i290 + 13;
        } else {
            receiptKey += 8;
            i291 = i290 + 4;
            s2 = "";
        }
        int i292;
        if (i291 != 0) {
            receiptKey /= 32;
            s2 = "";
            i292 = 0;
        } else {
            i292 = i291 + 5;
        }
        int i293;
        TransactionData data14;
        if (Integer.parseInt(s2) != 0) {
            i293 = i292 + 11;
            data14 = null;
        } else {
            builder.append(i8.a(s37, receiptKey));
            i293 = i292 + 12;
            data14 = this;
            s2 = "";
        }
        if (i293 != 0) {
            // terminalReceipt is a String; it is appended raw, so any line breaks inside it appear
            // as they are in the output.
            builder.append(data14.terminalReceipt);
            builder.append('\'');
            s2 = "";
            i293 = 0;
        } else {
            i293 += 8;
        }
        int i294;
        int i295;
        String s38;
        if (Integer.parseInt(s2) != 0) {
            i294 = i293 + 10;
            i295 = 1;
            s38 = null;
        } else {
            i295 = 352;
            i294 = i293 + 2;
            s38 = "";
            s2 = "";
        }
        int i296;
        int i297;
        if (i294 != 0) {
            s2 = "";
            i296 = 4;
            i297 = 8;
            i294 = 0;
        } else {
            i294 += 8;
            i296 = 1;
            i297 = 1;
        }
        int i298;
        int i299;
        if (Integer.parseInt(s2) != 0) {
            i294 += 6;
            i298 = 0;
            i299 = 1;
        } else {
            // 352 + 12 = 364, and dividing by 16 << 2 = 64 gives 5 for the transactionNumber
            // segment.
            i295 += i296 + i297;
            i298 = 16;
            i294 += 9;
            s2 = "";
            i299 = 2;
        }
        int i300;
        if (i294 != 0) {
            s38 = i8.a(s38, i295 / (i298 << i299));
            s2 = "";
            i300 = 0;
        } else {
            i300 = i294 + 12;
        }
        if (Integer.parseInt(s2) != 0) {
            i300 += 7;
        } else {
            builder.append(s38);
            builder.append(transactionNumber);
            i300 += 3;
            s2 = "";
        }
        int i301;
        String s39;
        int i302;
        int i303;
        int i304;
        if (i300 != 0) {
            i301 = 23;
            s2 = "";
            s39 = "";
            i302 = 23;
            i303 = 23;
            i304 = 0;
        } else {
            i304 = i300 + 9;
            i302 = 0;
            i303 = 0;
            s39 = null;
            i301 = 0;
        }
        int i305;
        int i306;
        int i307;
        if (Integer.parseInt(s2) != 0) {
            i304 += 14;
            i305 = 1;
            i306 = 1;
            i307 = 1;
        } else {
            i304 += 8;
            // Three values of 23 give 69, and adding 4 + 4 gives 77, which is passed to g31.a(4,
            // 4, 4, 77).
            i307 = i301 + i302 + i303;
            s2 = "";
            i305 = 4;
            i306 = 4;
        }
        if (i304 != 0) {
            i307 += i305 + i306;
            s2 = "";
            i305 = 4;
            i306 = 4;
            i304 = 0;
        } else {
            i304 += 15;
        }
        int i308;
        if (Integer.parseInt(s2) != 0) {
            i308 = i304 + 9;
        } else {
            i307 = g31.a(i305, i306, i306, i307);
            i308 = i304 + 11;
            s2 = "";
        }
        TransactionData data15;
        int i309;
        if (i308 != 0) {
            builder.append(i8.a(s39, i307));
            data15 = this;
            s2 = "";
            i309 = 0;
        } else {
            i309 = i308 + 5;
            data15 = null;
        }
        int i310;
        String s40;
        if (Integer.parseInt(s2) != 0) {
            i309 += 15;
            i310 = 0;
            s40 = null;
        } else {
            // operationalDayNumber is a boxed Integer, so it prints as a number or as "null".
            builder.append(data15.operationalDayNumber);
            i310 = 7;
            i309 += 10;
            s40 = "";
            s2 = "";
        }
        int i311;
        if (i309 != 0) {
            // From 7, i311 = 7 + 14 = 21, then 27 after adding 6, then 27 / 14 = 1 for the
            // mobileTerminalId segment.
            i311 = i310 + (i310 + i310);
            s2 = "";
            i309 = 0;
        } else {
            i309 += 6;
            i311 = 1;
        }
        int i312;
        if (Integer.parseInt(s2) != 0) {
            i312 = i309 + 4;
        } else {
            i311 += 6;
            i312 = i309 + 12;
            s2 = "";
        }
        int i313;
        if (i312 != 0) {
            i311 /= 14;
            s2 = "";
            i313 = 0;
        } else {
            i313 = i312 + 5;
        }
        TransactionData data16;
        if (Integer.parseInt(s2) != 0) {
            i313 += 12;
            data16 = null;
        } else {
            builder.append(i8.a(s40, i311));
            i313 += 8;
            data16 = this;
            s2 = "";
        }
        int i314;
        String s41;
        int i315;
        if (i313 != 0) {
            builder.append(data16.mobileTerminalId);
            i314 = 17;
            s2 = "";
            s41 = "";
            i315 = 0;
        } else {
            i315 = i313 + 10;
            s41 = null;
            i314 = 0;
        }
        int i316;
        int i317;
        int i318;
        if (Integer.parseInt(s2) != 0) {
            i315 += 11;
            i316 = 1;
            i317 = 1;
            i318 = 1;
        } else {
            // 17 * 10 = 170, and adding 3 + 3 gives 176, passed with 17 and 17 to v70.a before
            // fiscalCheckPrinted.
            i316 = i314 * 10;
            i317 = 3;
            i315 += 3;
            s2 = "";
            i318 = 3;
        }
        int i319;
        int i320;
        int i321;
        if (i315 != 0) {
            i316 += i317 + i318;
            i319 = 17;
            s2 = "";
            i320 = 17;
            i321 = 0;
        } else {
            i321 = i315 + 11;
            i320 = 0;
            i319 = 0;
        }
        if (Integer.parseInt(s2) != 0) {
            i321 += 8;
        } else {
            s41 = v70.a(i319, i320, i316, s41);
            i321 += 14;
            s2 = "";
        }
        int i322;
        if (i321 != 0) {
            builder.append(s41);
            builder.append(fiscalCheckPrinted);
            s2 = "";
            i322 = 0;
        } else {
            i322 = i321 + 8;
        }
        int i323;
        int i324;
        int i325;
        int i326;
        String s42;
        if (Integer.parseInt(s2) != 0) {
            i323 = i322 + 13;
            i324 = 0;
            i325 = 0;
            i326 = 0;
            s42 = null;
        } else {
            i323 = i322 + 2;
            s42 = "";
            s2 = "";
            i324 = 9;
            i325 = 9;
            i326 = 9;
        }
        int i327;
        int i328;
        if (i323 != 0) {
            // From three values of 9, i327 = 18 and i328 = 36, then 18 + 36 + 9 = 63, and adding 2
            // + 2 gives 67.
            i327 = i324 + i325;
            i328 = i327 + i327;
            s2 = "";
            i323 = 0;
        } else {
            i323 += 15;
            i327 = 1;
            i328 = 1;
        }
        int i329;
        int i330;
        int i331;
        if (Integer.parseInt(s2) != 0) {
            i323 += 4;
            i331 = 1;
            i329 = 1;
            i330 = 1;
        } else {
            i331 = i327 + i328 + i326;
            i323 += 11;
            s2 = "";
            i329 = 2;
            i330 = 2;
        }
        int i332;
        int i333;
        int i334;
        if (i323 != 0) {
            s2 = "";
            i331 += i329 + i330;
            i332 = 9;
            i333 = 9;
            i334 = 0;
        } else {
            i334 = i323 + 12;
            i332 = 0;
            i333 = 0;
        }
        int i335;
        if (Integer.parseInt(s2) != 0) {
            i335 = i334 + 13;
        } else {
            s42 = v70.a(i332, i333, i331, s42);
            i335 = i334 + 9;
            s2 = "";
        }
        if (i335 != 0) {
            builder.append(s42);
            // Appends the isExternalReversalOfLastOperation field directly, so a null shows as
            // "null".
            builder.append(isExternalReversalOfLastOperation);
            s2 = "";
            i335 = 0;
        } else {
            i335 += 14;
        }
        int i336;
        int i337;
        String s43;
        if (Integer.parseInt(s2) != 0) {
            i336 = i335 + 9;
            i337 = 1;
            s43 = null;
        } else {
            // 198 + 16 = 214, and 214 / 36 = 5 by integer division, for the
            // skipCompleteTransaction segment.
            i337 = 198;
            i336 = i335 + 11;
            s43 = "";
            s2 = "";
        }
        int i338;
        if (i336 != 0) {
            i337 += 16;
            s2 = "";
            i338 = 0;
        } else {
            i338 = i336 + 13;
        }
        if (Integer.parseInt(s2) != 0) {
            i338 += 7;
        } else {
            i337 /= 36;
            i338 += 9;
            s2 = "";
        }
        TransactionData data17;
        int i339;
        if (i338 != 0) {
            builder.append(i8.a(s43, i337));
            data17 = this;
            s2 = "";
            i339 = 0;
        } else {
            i339 = i338 + 13;
            data17 = null;
        }
        int i340;
        String s44;
        if (Integer.parseInt(s2) != 0) {
            i339 += 15;
            i340 = 0;
            s44 = null;
        } else {
            builder.append(data17.skipCompleteTransaction);
            i340 = 22;
            i339 += 10;
            s44 = "";
            s2 = "";
        }
        int i341;
        int i342;
        if (i339 != 0) {
            // From 22, i341 = 66, then 74 after adding 8, then 74 / 44 = 1 for the countryCode
            // segment.
            i341 = i340 + (i340 + i340);
            s2 = "";
            i342 = 0;
        } else {
            i342 = i339 + 5;
            i341 = 1;
        }
        if (Integer.parseInt(s2) != 0) {
            i342 += 8;
        } else {
            i341 += 8;
            i342 += 4;
            s2 = "";
        }
        if (i342 != 0) {
            i341 /= 44;
            s2 = "";
            i342 = 0;
        } else {
            i342 += 8;
        }
        TransactionData data18;
        if (Integer.parseInt(s2) != 0) {
            i342 += 14;
            data18 = null;
        } else {
            builder.append(i8.a(s44, i341));
            i342 += 10;
            data18 = this;
            s2 = "";
        }
        if (i342 != 0) {
            builder.append(data18.countryCode);
            builder.append('\'');
            s2 = "";
            i342 = 0;
        } else {
            i342 += 6;
        }
        int i343;
        int i344;
        String s45;
        if (Integer.parseInt(s2) != 0) {
            i343 = i342 + 5;
            i344 = 1;
            s45 = null;
        } else {
            // 90 + 8 = 98, and 98 / 36 = 2 by integer division, used before email.
            i344 = 90;
            i343 = i342 + 2;
            s45 = "";
            s2 = "";
        }
        if (i343 != 0) {
            i344 += 8;
            s2 = "";
            i343 = 0;
        } else {
            i343 += 8;
        }
        if (Integer.parseInt(s2) != 0) {
            i343 += 6;
        } else {
            i344 /= 36;
            i343 += 2;
            s2 = "";
        }
        TransactionData data19;
        int i345;
        if (i343 != 0) {
            builder.append(i8.a(s45, i344));
            data19 = this;
            s2 = "";
            i345 = 0;
        } else {
            i345 = i343 + 13;
            data19 = null;
        }
        int i346;
        if (Integer.parseInt(s2) != 0) {
            i346 = i345 + 12;
        } else {
            builder.append(data19.email);
            builder.append('\'');
            i346 = i345 + 10;
            s2 = "";
        }
        int i347;
        String s46;
        int i348;
        int i349;
        if (i346 != 0) {
            i347 = 21;
            s2 = "";
            s46 = "";
            i348 = 21;
            i346 = 0;
            i349 = 21;
        } else {
            i346 += 14;
            i348 = 0;
            i349 = 0;
            s46 = null;
            i347 = 0;
        }
        int i350;
        int i351;
        if (Integer.parseInt(s2) != 0) {
            i346 += 6;
            i350 = 1;
            i351 = 1;
        } else {
            // Three values of 21 give i350 = 42 and i351 = 84, so i352 = 42 + 84 + 21 = 147, then
            // 155 after adding 4 + 4.
            i350 = i348 + i347;
            i351 = i350 + i350;
            i346 += 13;
            s2 = "";
        }
        int i352;
        int i353;
        int i354;
        int i355;
        if (i346 != 0) {
            s2 = "";
            i352 = i350 + i351 + i349;
            i353 = 4;
            i354 = 4;
            i355 = 0;
        } else {
            i355 = i346 + 14;
            i353 = 1;
            i354 = 1;
            i352 = 1;
        }
        int i356;
        int i357;
        if (Integer.parseInt(s2) != 0) {
            i355 += 15;
            i356 = 0;
            i357 = 1;
        } else {
            i352 += i353 + i354;
            i356 = 7;
            i355 += 15;
            s2 = "";
            i357 = 2;
        }
        int i358;
        if (i355 != 0) {
            // 155 divided by 7 << 2 = 28 gives 5 by integer division; phone is appended right
            // after and closed by a quote.
            s46 = i8.a(s46, i352 / (i356 << i357));
            s2 = "";
            i358 = 0;
        } else {
            i358 = i355 + 12;
        }
        if (Integer.parseInt(s2) != 0) {
            i358 += 15;
        } else {
            builder.append(s46);
            builder.append(phone);
            i358 += 6;
            s2 = "";
        }
        String s47;
        int i359;
        if (i358 != 0) {
            builder.append('\'');
            s47 = "";
            s2 = "";
            i359 = 9;
            i358 = 0;
        } else {
            i358 += 14;
            i359 = 0;
            s47 = null;
        }
        int i360;
        int i361;
        int i362;
        int i363;
        if (Integer.parseInt(s2) != 0) {
            i360 = i358 + 13;
            i361 = 1;
            i362 = 1;
            i363 = 1;
        } else {
            i362 = 3;
            i360 = i358 + 5;
            // 9 << 3 = 72 becomes the fourth argument to i80.a(3, 3, 3, 72) for the last computed
            // segment.
            i363 = i359 << 3;
            s2 = "";
            i361 = 3;
        }
        if (i360 != 0) {
            i363 = i80.a(i362, i361, i361, i363);
            i360 = 0;
        } else {
            i360 += 15;
            // This is the only place s receives a new value; the parse just below uses s, not s2.
            s = s2;
        }
        int i364;
        if (Integer.parseInt(s) != 0) {
            i360 += 5;
            i364 = 1;
            i3 = 0;
        } else {
            // i364 = 18 pairs with i3 = 9 from the top of the method, so the final call is
            // v70.a(9, 18, i363, s47), following the same doubling pattern.
            i364 = 18;
            i360 += 7;
        }
        // If i360 is zero, s47 is appended unchanged instead of the v70.a result. The chain then
        // writes the rest of the fields in a fixed order. Each is separated by an i8.a("", n)
        // result with n from 1 to 5. String fields are followed by a quote, while Booleans,
        // numbers, enums and objects are appended bare. The text ends with '}' after
        // transactionId.
        return builder.append(i360 != 0 ? v70.a(i3, i364, i363, s47) : s47).append(onlyContactOperation)
                .append(i8.a("", 5)).append(isRestartNeeded)
                .append(i8.a("", 5)).append(merchantCategoryCode).append('\'')
                .append(i8.a("", 5)).append(merchantNameAndLocation).append('\'')
                .append(i8.a("", 3)).append(merchantAdditionalName).append('\'')
                .append(i8.a("", 5)).append(merchantAdditionalAddress)
                .append('\'').append(i8.a("", 4)).append(cardMethod)
                .append(i8.a("", 5)).append(fiscalPrintAllowed)
                .append(i8.a("", 1)).append(cashbox).append(i8.a("", 5))
                .append(originalCardNumber).append('\'').append(i8.a("", 3)).append(reversible)
                .append(i8.a("", 5)).append(autoReversible)
                .append(i8.a("", 1)).append(reversalAvailabilityLimit)
                .append(i8.a("", 1))
                .append(reversalAvailabilityStartingPoint)
                .append(i8.a("", 2))
                .append(reversalAvailabilityStartingPointGMT).append('\'').append(i8.a("", 5))
                .append(mifareData).append(i8.a("", 1))
                .append(externalProcessingFields).append(i8.a("", 2))
                .append(terminalSerialNumber).append('\'').append(i8.a("", 4))
                .append(terminalAddress).append('\'').append(i8.a("", 5)).append(xlsTrxId)
                .append('\'').append(i8.a("", 4)).append(bonusesAmount)
                .append(i8.a("", 2)).append(accumulatedBonusAmount)
                .append(i8.a("", 3)).append(bonusBalanceBeforeOperation)
                .append(i8.a("", 4)).append(bonusBalanceAfterOperation)
                .append(i8.a("", 5)).append(additionalDetails)
                .append(i8.a("", 5)).append(transactionId).append('}').toString();
    }
}
