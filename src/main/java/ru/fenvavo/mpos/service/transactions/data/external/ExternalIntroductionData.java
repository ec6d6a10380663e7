/*
 * Carries the amount for an introduction operation as an ExternalData subtype implementing
 * IntroductionData. The Builder takes one CurrencyAmount and build wraps it, leaving it null if it
 * was never set.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

public class ExternalIntroductionData extends ExternalData implements T_T.abouir.T_T.IntroductionData {
    /**
     * Payment amount
     */
    private final CurrencyAmount currencyAmount;

    private ExternalIntroductionData(Builder builder) {
        this.currencyAmount = builder.currencyAmount;
    }

    public CurrencyAmount getCurrencyAmount() {
        return currencyAmount;
    }

    public static class Builder {
        private CurrencyAmount currencyAmount;

        public ExternalIntroductionData build() {
            return new ExternalIntroductionData(this);
        }

        /**
         * The stored CurrencyAmount has only final fields and no setters, so the amount cannot
         * change after build.
         */
        public Builder currencyAmount(CurrencyAmount currencyAmount) {
            this.currencyAmount = currencyAmount;
            return this;
        }
    }
}
