/*
 * Holds the data of one card operation as a value that is built through a nested builder. The
 * builder's constructor takes the six values every instance must carry, chainable setters fill the
 * optional ones, and build() copies everything into the final fields of a new instance. Readers
 * then get values only through getters, and toString writes every field into one line of text.
 * Only the builder holds mutable state, so setters must run before build() for their values to
 * reach that instance. Calling build() again after more setters gives a separate instance and
 * leaves the earlier one unchanged.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data;

import T_T.abouir.T_T.g31;
import T_T.abouir.T_T.h8;
import T_T.abouir.T_T.i80;

import ru.fenvavo.mpos.service.hardware.printer.dto.data.enums.TransactionMoneyInteractionType;

/**
 * Unchangeable once built: every field is final and is assigned only by the private constructor,
 * so Builder.build() is the only way to create an instance.
 */
public class ReconciliationOperationData {

    /**
     * Collects values before construction and can be reused, because each build() call copies its
     * current state. Setters may be called in any order and any number of times, and the last
     * value wins.
     */
    public static class Builder {

        /**
         * Optional fields that are never set keep Java defaults: null for String and Long, 0 for
         * long and false for boolean.
         */
        private String checkId;
        /**
         * The final fields here are exactly the ones the constructor requires, so they cannot
         * change once the builder exists and no setter exists for them.
         */
        private final TransactionType operationType;
        private final String cardNumber;
        private String refNumber;
        /**
         * Primitive, so an unset value reads as 0 and cannot be told apart from an explicit zero;
         * the same holds for discount and totalAmount.
         */
        private long additionalSumm;
        private String date;
        private String time;
        private String cardType;
        private final Integer currencyIsoNumericCode;
        /**
         * Stays false unless pbtSbt(true) is called.
         */
        private boolean pbtSbt;
        private final long totalAmount;
        private long discount;
        private final String externalTerminalId;
        private String externalMerchantId;
        private String authorizationCode;
        private String externalMerchantName;
        private String externalMerchantAddress;
        private String externalMerchantNameSecondVariant;
        private String externalMerchantAddressSecondVariant;
        private String externalMerchantWeb;
        private String externalMerchantPhone;
        private String externalMerchantInn;
        private String externalReaderAddress;
        private String xlsTrxId;
        /**
         * Boxed Long, unlike the primitive amounts, so an unset bonus value stays null and
         * toString prints it as null rather than 0; the other three bonus fields behave the same
         * way.
         */
        private Long accumulatedBonusesAmount;
        private Long debitedBonusesAmount;
        private Long bonusBalanceAfterOperation;
        private Long bonusBalanceBeforeOperation;
        private final TransactionMoneyInteractionType moneyInteractionType;

        /**
         * Takes the values no instance may lack and stores them as given, with no null or range
         * check, so a null cardNumber, currency code or type passes straight through to the built
         * object.
         */
        public Builder(long totalAmount, String cardNumber, Integer currencyIsoNumericCode,
                       TransactionType operationType, String externalTerminalId,
                       TransactionMoneyInteractionType moneyInteractionType) {
            this.totalAmount = totalAmount;
            this.cardNumber = cardNumber;
            this.currencyIsoNumericCode = currencyIsoNumericCode;
            this.operationType = operationType;
            this.externalTerminalId = externalTerminalId;
            this.moneyInteractionType = moneyInteractionType;
        }

        /**
         * Each setter stores its argument and returns this so that calls can chain, e.g. new
         * Builder(...).checkId(id).discount(50).build(); passing null to a reference-typed setter
         * leaves the field exactly as if it had never been set.
         */
        public Builder accumulatedBonusesAmount(Long accumulatedBonusesAmount) {
            this.accumulatedBonusesAmount = accumulatedBonusesAmount;
            return this;
        }

        /**
         * Takes a primitive, so the field cannot be returned to an unset state; passing 0 gives
         * the same value as never calling it.
         */
        public Builder additionalSumm(long additionalSumm) {
            this.additionalSumm = additionalSumm;
            return this;
        }

        public Builder authorizationCode(String authorizationCode) {
            this.authorizationCode = authorizationCode;
            return this;
        }

        public Builder bonusBalanceAfterOperation(Long bonusBalanceAfterOperation) {
            this.bonusBalanceAfterOperation = bonusBalanceAfterOperation;
            return this;
        }

        public Builder bonusBalanceBeforeOperation(Long bonusBalanceBeforeOperation) {
            this.bonusBalanceBeforeOperation = bonusBalanceBeforeOperation;
            return this;
        }

        /**
         * Hands the builder itself to the private constructor, which copies each field; setter
         * calls made afterwards change only the builder, never the instance already returned.
         */
        public ReconciliationOperationData build() {
            return new ReconciliationOperationData(this);
        }

        public Builder cardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder checkId(String checkId) {
            this.checkId = checkId;
            return this;
        }

        public Builder date(String date) {
            this.date = date;
            return this;
        }

        public Builder debitedBonusesAmount(Long debitedBonusesAmount) {
            this.debitedBonusesAmount = debitedBonusesAmount;
            return this;
        }

        /**
         * A primitive like additionalSumm, so getDiscount() returns 0 when this is never called.
         */
        public Builder discount(long discount) {
            this.discount = discount;
            return this;
        }

        public Builder externalMerchantAddress(String externalMerchantAddress) {
            this.externalMerchantAddress = externalMerchantAddress;
            return this;
        }

        public Builder externalMerchantAddressSecondVariant(String externalMerchantAddressSecondVariant) {
            this.externalMerchantAddressSecondVariant = externalMerchantAddressSecondVariant;
            return this;
        }

        public Builder externalMerchantId(String externalMerchantId) {
            this.externalMerchantId = externalMerchantId;
            return this;
        }

        public Builder externalMerchantInn(String externalMerchantInn) {
            this.externalMerchantInn = externalMerchantInn;
            return this;
        }

        public Builder externalMerchantName(String externalMerchantName) {
            this.externalMerchantName = externalMerchantName;
            return this;
        }

        public Builder externalMerchantNameSecondVariant(String externalMerchantNameSecondVariant) {
            this.externalMerchantNameSecondVariant = externalMerchantNameSecondVariant;
            return this;
        }

        public Builder externalMerchantPhone(String externalMerchantPhone) {
            this.externalMerchantPhone = externalMerchantPhone;
            return this;
        }

        public Builder externalMerchantWeb(String externalMerchantWeb) {
            this.externalMerchantWeb = externalMerchantWeb;
            return this;
        }

        public Builder externalReaderAddress(String externalReaderAddress) {
            this.externalReaderAddress = externalReaderAddress;
            return this;
        }

        public Builder pbtSbt(boolean pbtSbt) {
            this.pbtSbt = pbtSbt;
            return this;
        }

        public Builder refNumber(String refNumber) {
            this.refNumber = refNumber;
            return this;
        }

        public Builder time(String time) {
            this.time = time;
            return this;
        }

        public Builder xlsTrxId(String xlsTrxId) {
            this.xlsTrxId = xlsTrxId;
            return this;
        }
    }

    /**
     * Mirror of the Builder fields; each is final, so an instance keeps the values it had at
     * build() time.
     */
    private final String checkId;
    private final TransactionType operationType;
    private final String cardNumber;
    private final String refNumber;
    private final long additionalSumm;
    private final String date;
    private final String time;
    private final String cardType;
    /**
     * Boxed, so it is null whenever the Builder was given null.
     */
    private final Integer currencyIsoNumericCode;
    private final boolean pbtSbt;
    private final long totalAmount;
    private final long discount;
    private final String externalTerminalId;
    private final String externalMerchantId;
    private final String authorizationCode;
    private final String externalMerchantName;
    private final String externalMerchantAddress;
    private final String externalMerchantNameSecondVariant;
    private final String externalMerchantAddressSecondVariant;
    private final String externalMerchantWeb;
    private final String externalMerchantPhone;
    private final String externalMerchantInn;
    private final String externalReaderAddress;
    private final String xlsTrxId;
    private final Long accumulatedBonusesAmount;
    private final Long debitedBonusesAmount;
    private final Long bonusBalanceAfterOperation;
    private final Long bonusBalanceBeforeOperation;
    private final TransactionMoneyInteractionType moneyInteractionType;

    /**
     * Private, so instances come only from Builder.build(). It copies field by field, so a field
     * added to both classes also needs a line here, or it silently keeps its default.
     */
    private ReconciliationOperationData(Builder builder) {
        checkId = builder.checkId;
        operationType = builder.operationType;
        cardNumber = builder.cardNumber;
        refNumber = builder.refNumber;
        additionalSumm = builder.additionalSumm;
        date = builder.date;
        time = builder.time;
        cardType = builder.cardType;
        currencyIsoNumericCode = builder.currencyIsoNumericCode;
        pbtSbt = builder.pbtSbt;
        totalAmount = builder.totalAmount;
        discount = builder.discount;
        externalTerminalId = builder.externalTerminalId;
        externalMerchantId = builder.externalMerchantId;
        authorizationCode = builder.authorizationCode;
        externalMerchantName = builder.externalMerchantName;
        externalMerchantAddress = builder.externalMerchantAddress;
        externalMerchantNameSecondVariant = builder.externalMerchantNameSecondVariant;
        externalMerchantAddressSecondVariant = builder.externalMerchantAddressSecondVariant;
        externalMerchantWeb = builder.externalMerchantWeb;
        externalMerchantPhone = builder.externalMerchantPhone;
        externalMerchantInn = builder.externalMerchantInn;
        externalReaderAddress = builder.externalReaderAddress;
        xlsTrxId = builder.xlsTrxId;
        accumulatedBonusesAmount = builder.accumulatedBonusesAmount;
        debitedBonusesAmount = builder.debitedBonusesAmount;
        bonusBalanceAfterOperation = builder.bonusBalanceAfterOperation;
        bonusBalanceBeforeOperation = builder.bonusBalanceBeforeOperation;
        moneyInteractionType = builder.moneyInteractionType;
    }

    /**
     * Getters return the stored values unchanged. Boxed ones such as this may return null, and
     * unboxing that null into a long throws NullPointerException, so callers doing arithmetic must
     * check first.
     */
    public Long getAccumulatedBonusesAmount() {
        return accumulatedBonusesAmount;
    }

    /**
     * Returns 0 when additionalSumm was never set on the builder.
     */
    public long getAdditionalSumm() {
        return additionalSumm;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public Long getBonusBalanceAfterOperation() {
        return bonusBalanceAfterOperation;
    }

    public Long getBonusBalanceBeforeOperation() {
        return bonusBalanceBeforeOperation;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCheckId() {
        return checkId;
    }

    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    public String getDate() {
        return date;
    }

    public Long getDebitedBonusesAmount() {
        return debitedBonusesAmount;
    }

    public long getDiscount() {
        return discount;
    }

    public String getExternalMerchantAddress() {
        return externalMerchantAddress;
    }
    public String getExternalMerchantAddressSecondVariant() {
        return externalMerchantAddressSecondVariant;
    }

    public String getExternalMerchantId() {
        return externalMerchantId;
    }

    public String getExternalMerchantInn() {
        return externalMerchantInn;
    }

    public String getExternalMerchantName() {
        return externalMerchantName;
    }

    public String getExternalMerchantNameSecondVariant() {
        return externalMerchantNameSecondVariant;
    }

    public String getExternalMerchantPhone() {
        return externalMerchantPhone;
    }

    public String getExternalMerchantWeb() {
        return externalMerchantWeb;
    }

    public String getExternalReaderAddress() {
        return externalReaderAddress;
    }

    /**
     * Always the value passed to the Builder constructor, since the builder has no setter for it.
     */
    public String getExternalTerminalId() {
        return externalTerminalId;
    }

    /**
     * Always the value passed to the Builder constructor, and possibly null because that
     * constructor does not check it.
     */
    public TransactionMoneyInteractionType getMoneyInteractionType() {
        return moneyInteractionType;
    }

    public TransactionType getOperationType() {
        return operationType;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getTime() {
        return time;
    }

    /**
     * Always the constructor argument; a builder that never received anything else still yields
     * this value.
     */
    public long getTotalAmount() {
        return totalAmount;
    }

    public String getXlsTrxId() {
        return xlsTrxId;
    }

    public boolean isPbtSbt() {
        return pbtSbt;
    }

    /**
     * Appends every field in the fixed order of the lines below and ends with a closing brace.
     * After each String field a single quote character is appended; numbers, booleans, Long values
     * and the two type values get no trailing quote.
     */
    @Override
    public String toString() {
        // StringBuilder.append writes a null reference as the text null, so unset String and Long
        // fields never throw here.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(h8.a(3, "\\js~|p}y\u007fvlpuuSm{maukljAgsiricineFt,5")).append(checkId).append('\'');
        // Appended through the value's own toString, with no trailing quote.
        stringBuilder.append(h8.a(5, "<1}cqgwcqvtOem{\"")).append(operationType);
        stringBuilder.append(h8.a(i80.a(4, 4, 4, 55) / 33, "!.lqcv]axtrj$=")).append(cardNumber).append('\'');
        stringBuilder.append(h8.a(4, "#0cwuZ`{u}k'<")).append(refNumber).append('\'');
        stringBuilder.append(h8.a(4, "#0pvw}a\u007fxvxvHips\"")).append(additionalSumm);
        stringBuilder.append(h8.a(6, "=2wuas*?")).append(date).append('\'');
        stringBuilder.append(h8.a(4, "#0e{~q(1")).append(time).append('\'');
        stringBuilder.append(h8.a(3, "\"/sp`w@lfr%>")).append(cardType).append('\'');
        stringBuilder.append(h8.a(i80.a(4, 4, 4, 204) / 48, "#0rgafpxtaPitRhszrha@kac:")).append(currencyIsoNumericCode);
        // A boolean, so it prints as true or false.
        stringBuilder.append(h8.a(3, "\"/`sf@va+")).append(pbtSbt);
        stringBuilder.append(h8.a(6, "=2g{aw{Ytunri#")).append(totalAmount);
        stringBuilder.append(h8.a(i80.a(4, 4, 4, 110) / 20, "=2w}fuxmwn&")).append(discount);
        stringBuilder.append(h8.a(g31.a(21, 21, 21, 138), "!.jhewaztzC}kwrr|rVd<%")).append(externalTerminalId).append('\'');
        stringBuilder.append(h8.a(5, "<1wk`pdyyuW~n~v~nuKg9\"")).append(externalMerchantId).append('\'');
        stringBuilder.append(h8.a(3, "\"/uifvf{w{U|hxt|pkN`of9\"")).append(externalMerchantName).append('\'');
        stringBuilder.append(h8.a(g31.a(9, 9, 9, 78), "!.jhewaztzZ}kys}sj^depfwv; ")).append(externalMerchantAddress).append('\'');
        stringBuilder.append(h8.a(g31.a(22, 22, 22, 342), "<1wk`pdyyuW~n~v~nuLbi`UbkfdoZl|fq\u007ff.3")).append(externalMerchantNameSecondVariant).append('\'');
        stringBuilder.append(h8.a(i80.a(3, 3, 3, 98) / 42, "!.jhewaztzZ}kys}sj^depfwvUbkfdoZl|fq\u007ff.3")).append(externalMerchantAddressSecondVariant).append('\'');
        stringBuilder.append(h8.a(g31.a(15, 15, 15, 99), "!.jhewaztzZ}kys}sjHec?$")).append(externalMerchantWeb).append('\'');
        stringBuilder.append(h8.a(5, "<1wk`pdyyuW~n~v~nuRkkkc:/")).append(externalMerchantPhone).append('\'');
        stringBuilder.append(h8.a(1, " -kwdt`}uy[rjzrzriWqn<%")).append(externalMerchantInn).append('\'');
        stringBuilder.append(h8.a(1, " -kwdt`}uyDry}\u007fi]yzmerq>#")).append(externalReaderAddress).append('\'');
        // Output order is set by these lines, not by field order: authorizationCode comes after
        // externalReaderAddress here although its field sits right after externalMerchantId.
        stringBuilder.append(h8.a(i80.a(3, 3, 3, 75) / 15, "<1sf`}yeqc{ourp\\oeg>#")).append(authorizationCode).append('\'');
        stringBuilder.append(h8.a(5, "<1j\u007fgAdoQ}'<")).append(xlsTrxId).append('\'');
        // From here on the bonus values are Long and appended without a trailing quote.
        // debitedBonusesAmount precedes accumulatedBonusesAmount, and the before-operation balance
        // precedes the after-operation balance.
        stringBuilder.append(h8.a(3, "\"/ttpz`prUwwohyn_rotlw9")).append(debitedBonusesAmount);
        stringBuilder.append(h8.a(2, "!.nsrg~aywc}}Xtrhmzs@olqkr:")).append(accumulatedBonusesAmount);
        stringBuilder.append(h8.a(i80.a(3, 3, 3, 272) / 48, "<1p|z`eUyu{u\u007fx\\zfnpfKucui}cdb0")).append(bonusBalanceBeforeOperation);
        stringBuilder.append(h8.a(3, "\"/r~|fgWw{ywy~]{jzrNrfvdrngg7")).append(bonusBalanceAfterOperation);
        stringBuilder.append(h8.a(g31.a(16, 16, 16, 172), "\"/}~|vm\\xc}k{xhtqqTxrf9")).append(moneyInteractionType);

        // Closes the text, directly after the last field's value.
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
