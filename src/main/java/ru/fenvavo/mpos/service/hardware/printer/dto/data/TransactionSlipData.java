/*
 * Holds everything known about one card transaction for a printed slip: terminal and card details,
 * verification and host results, status and date, customer contact data and bonus amounts. The
 * nested Builder collects the values one call at a time. build() passes the Builder to the private
 * constructor, which copies every Builder field into a matching final field, and the getters then
 * only return those values. No field is required and nothing is validated, so any value that was
 * never set reaches the getters as null.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

import java.util.Date;

import ru.fenvavo.mpos.service.data.dynamic.objects.ExternalCvmType;
import ru.fenvavo.mpos.service.data.dynamic.objects.TransactionStatus;
import ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums.CardTransTypeConv;

public class TransactionSlipData {

    /**
     * This is a boxed Integer rather than an int, so an unset code stays null. Unboxing it into an
     * int, as in int code = getCurrencyIsoNumericCode(), throws a NullPointerException when the
     * Builder never received a value.
     */
    private final Integer currencyIsoNumericCode;
    private final String terminalNumber;
    private final String terminalAddress;
    private final String typeCard;
    /**
     * pan and originalPan are two independent fields. This class never derives one from the other,
     * so each must be set separately.
     */
    private final String pan;
    private final String cardHolderName;
    private final String rrn;
    private final String applicationId;
    private final String kernelVerificationResults;
    private final String cdaResult;
    private final String terminalVerificationResults;
    private final String transactionStatusInformation;
    private final String hostResultCode;
    private final String hostResultDescription;
    private final String authCode;
    private final String authorisationResponseCode;
    /**
     * Enum-typed fields such as transactionStatus, cvmType and interaction are stored as passed,
     * including null.
     */
    private final TransactionStatus transactionStatus;
    /**
     * The Date instance from the Builder is stored and returned as is, not copied, so modifying it
     * elsewhere changes the value seen here.
     */
    private final Date transactionDate;
    private final String applicationLabel;
    private final String originalPan;
    private final ExternalCvmType cvmType;
    private final CardTransTypeConv interaction;
    /**
     * Kept as a String like the other text fields, and this class does not read or transform its
     * content.
     */
    private final String signature;
    /**
     * The contact fields are optional strings with no format check. An empty string and null are
     * kept as distinct values.
     */
    private final String email;
    private final String phone;
    private final String xlsTrxId;
    /**
     * As boxed Longs, the four bonus amounts are null when unset, which is distinct from 0L. They
     * are stored independently, and none is computed from the others.
     */
    private final Long accumulatedBonusesAmount;
    private final Long debitedBonusesAmount;
    private final Long bonusBalanceBeforeOperation;
    private final Long bonusBalanceAfterOperation;

    /**
     * Copies each of the Builder's fields in one pass. Adding a new field means adding it here, in
     * the Builder and as a getter, or it stays null in every built object.
     */
    private TransactionSlipData(Builder builder) {
        // The order of these assignments does not matter, since each line reads only its own
        // Builder field.
        currencyIsoNumericCode = builder.currencyIsoNumericCode;
        accumulatedBonusesAmount = builder.accumulatedBonusesAmount;
        applicationId = builder.applicationId;
        applicationLabel = builder.applicationLabel;
        authCode = builder.authCode;
        authorisationResponseCode = builder.authorisationResponseCode;
        bonusBalanceAfterOperation = builder.bonusBalanceAfterOperation;
        bonusBalanceBeforeOperation = builder.bonusBalanceBeforeOperation;
        cardHolderName = builder.cardHolderName;
        cdaResult = builder.cdaResult;
        cvmType = builder.cvmType;
        debitedBonusesAmount = builder.debitedBonusesAmount;
        email = builder.email;
        hostResultCode = builder.hostResultCode;
        hostResultDescription = builder.hostResultDescription;
        interaction = builder.interaction;
        kernelVerificationResults = builder.kernelVerificationResults;
        originalPan = builder.originalPan;
        pan = builder.pan;
        phone = builder.phone;
        rrn = builder.rrn;
        signature = builder.signature;
        terminalAddress = builder.terminalAddress;
        terminalNumber = builder.terminalNumber;
        terminalVerificationResults = builder.terminalVerificationResults;
        transactionStatus = builder.transactionStatus;
        transactionDate = builder.transactionDate;
        transactionStatusInformation = builder.transactionStatusInformation;
        typeCard = builder.typeCard;
        xlsTrxId = builder.xlsTrxId;
    }

    /**
     * Returns null when the Builder never set the amount, and 0 only when zero was set explicitly.
     */
    public Long getAccumulatedBonusesAmount() {
        return accumulatedBonusesAmount;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthorisationResponseCode() {
        return authorisationResponseCode;
    }

    public Long getBonusBalanceAfterOperation() {
        return bonusBalanceAfterOperation;
    }

    public Long getBonusBalanceBeforeOperation() {
        return bonusBalanceBeforeOperation;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCdaResult() {
        return cdaResult;
    }

    /**
     * Returns the boxed value, so callers that need an int must handle null first.
     */
    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    public ExternalCvmType getCvmType() {
        return cvmType;
    }

    public Long getDebitedBonusesAmount() {
        return debitedBonusesAmount;
    }

    public String getEmail() {
        return email;
    }

    public String getHostResultCode() {
        return hostResultCode;
    }

    public String getHostResultDescription() {
        return hostResultDescription;
    }

    public CardTransTypeConv getInteraction() {
        return interaction;
    }

    public String getKernelVerificationResults() {
        return kernelVerificationResults;
    }

    public String getOriginalPan() {
        return originalPan;
    }

    public String getPan() {
        return pan;
    }

    public String getPhone() {
        return phone;
    }

    public String getRrn() {
        return rrn;
    }

    public String getSignature() {
        return signature;
    }

    public String getTerminalAddress() {
        return terminalAddress;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public String getTerminalVerificationResults() {
        return terminalVerificationResults;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also alters this slip's
     * date.
     */
    public Date getTransactionDate() {
        return transactionDate;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionStatusInformation() {
        return transactionStatusInformation;
    }

    public String getTypeCard() {
        return typeCard;
    }

    /**
     * Like every other getter here, it returns the field unchanged, with no default substituted
     * for null.
     */
    public String getXlsTrxId() {
        return xlsTrxId;
    }

    /**
     * Every field starts as null and every setter returns this, so calls can be chained in any
     * order, for example new Builder().pan(a).rrn(b).build(). A setter called twice keeps only its
     * last argument.
     */
    public static class Builder {
        private Integer currencyIsoNumericCode;
        private String terminalNumber;
        private String terminalAddress;
        private String typeCard;
        private String pan;
        private String cardHolderName;
        private String rrn;
        private String applicationId;
        private String kernelVerificationResults;
        private String cdaResult;
        private String terminalVerificationResults;
        private String transactionStatusInformation;
        private String hostResultCode;
        private String hostResultDescription;
        private String authCode;
        private String authorisationResponseCode;
        private TransactionStatus transactionStatus;
        private Date transactionDate;
        private String applicationLabel;
        private String originalPan;
        private ExternalCvmType cvmType;
        private CardTransTypeConv interaction;
        private String signature;
        private String email;
        private String phone;
        private String xlsTrxId;
        private Long accumulatedBonusesAmount;
        private Long debitedBonusesAmount;
        private Long bonusBalanceBeforeOperation;
        private Long bonusBalanceAfterOperation;

        /**
         * Accepts null, which leaves the amount unset, just as not calling the method does.
         */
        public Builder accumulatedBonusesAmount(Long accumulatedBonusesAmount) {
            this.accumulatedBonusesAmount = accumulatedBonusesAmount;
            return this;
        }

        public Builder applicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder applicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
            return this;
        }

        public Builder authCode(String authCode) {
            this.authCode = authCode;
            return this;
        }

        public Builder authorisationResponseCode(String authorisationResponseCode) {
            this.authorisationResponseCode = authorisationResponseCode;
            return this;
        }

        /**
         * The before and after balances have separate setters and may be set in either order, and
         * nothing compares them.
         */
        public Builder bonusBalanceAfterOperation(Long bonusBalanceAfterOperation) {
            this.bonusBalanceAfterOperation = bonusBalanceAfterOperation;
            return this;
        }

        public Builder bonusBalanceBeforeOperation(Long bonusBalanceBeforeOperation) {
            this.bonusBalanceBeforeOperation = bonusBalanceBeforeOperation;
            return this;
        }

        /**
         * May be called more than once. Each call creates a new TransactionSlipData from the
         * values current at that moment, so setters called later affect only objects built
         * afterwards. A Date passed in, however, is still the same instance in every object built
         * from it.
         */
        public TransactionSlipData build() {
            return new TransactionSlipData(this);
        }

        public Builder cardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public Builder cdaResult(String cdaResult) {
            this.cdaResult = cdaResult;
            return this;
        }

        /**
         * Takes a boxed Integer, so null can be passed to clear a previously set code.
         */
        public Builder currencyIsoNumericCode(Integer currencyIsoNumericCode) {
            this.currencyIsoNumericCode = currencyIsoNumericCode;
            return this;
        }

        public Builder cvmType(ExternalCvmType cvmType) {
            this.cvmType = cvmType;
            return this;
        }

        public Builder debitedBonusesAmount(Long debitedBonusesAmount) {
            this.debitedBonusesAmount = debitedBonusesAmount;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder hostResultCode(String hostResultCode) {
            this.hostResultCode = hostResultCode;
            return this;
        }

        public Builder hostResultDescription(String hostResultDescription) {
            this.hostResultDescription = hostResultDescription;
            return this;
        }

        public Builder interaction(CardTransTypeConv interaction) {
            this.interaction = interaction;
            return this;
        }

        public Builder kernelVerificationResults(String kernelVerificationResults) {
            this.kernelVerificationResults = kernelVerificationResults;
            return this;
        }

        public Builder originalPan(String originalPan) {
            this.originalPan = originalPan;
            return this;
        }

        public Builder pan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder rrn(String rrn) {
            this.rrn = rrn;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder terminalAddress(String terminalAddress) {
            this.terminalAddress = terminalAddress;
            return this;
        }

        public Builder terminalNumber(String terminalNumber) {
            this.terminalNumber = terminalNumber;
            return this;
        }

        public Builder terminalVerificationResults(String terminalVerificationResults) {
            this.terminalVerificationResults = terminalVerificationResults;
            return this;
        }

        /**
         * Stores the caller's Date reference, so the built slip and the Builder then refer to the
         * same object.
         */
        public Builder transactionDate(Date transactionDate) {
            this.transactionDate = transactionDate;
            return this;
        }

        /**
         * No check links transactionStatus with hostResultCode or authorisationResponseCode, and
         * each is stored exactly as given.
         */
        public Builder transactionStatus(TransactionStatus transactionStatus) {
            this.transactionStatus = transactionStatus;
            return this;
        }

        public Builder transactionStatusInformation(String transactionStatusInformation) {
            this.transactionStatusInformation = transactionStatusInformation;
            return this;
        }

        public Builder typeCard(String typeCard) {
            this.typeCard = typeCard;
            return this;
        }

        /**
         * Like the rest of the setters, it only stores the value, and nothing is checked before
         * the getter returns it.
         */
        public Builder xlsTrxId(String xlsTrxId) {
            this.xlsTrxId = xlsTrxId;
            return this;
        }
    }
}
