/*
 * Carries the amount for a payout as an ExternalData subtype implementing PayoutData. One
 * CurrencyAmount is set through the Builder and fixed by build.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

public class ExternalPayoutData extends ExternalData implements T_T.abouir.T_T.PayoutData {
    /**
     * Payment amount
     */
    private final CurrencyAmount currencyAmount;

    private ExternalPayoutData(Builder builder) {
        this.currencyAmount = builder.currencyAmount;
    }

    public CurrencyAmount getCurrencyAmount() {
        return currencyAmount;
    }

    public static class Builder {
        private CurrencyAmount currencyAmount;

        /**
         * No check is made: without a currencyAmount call, build still succeeds and
         * getCurrencyAmount returns null.
         */
        public ExternalPayoutData build() {
            return new ExternalPayoutData(this);
        }

        public Builder currencyAmount(CurrencyAmount currencyAmount) {
            this.currencyAmount = currencyAmount;
            return this;
        }
    }
}
