/*
 * An amount together with its currency's ISO numeric code, built through a fluent Builder whose
 * setters may be called in any order before build.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

public class CurrencyAmount {

    /**
     * Amount.
     */
    private final long amount;

    /**
     * The official ISO code for the currency.
     */
    private final Integer currencyIsoNumericCode;

    private CurrencyAmount(Builder builder) {
        this.amount = builder.amount;
        this.currencyIsoNumericCode = builder.currencyIsoNumericCode;
    }

    public long getAmount() {
        return amount;
    }

    public Integer getCurrencyIsoNumericCode() {
		return currencyIsoNumericCode;
	}

	public static class Builder {
        /**
         * An unset amount stays 0 and an unset currency code stays null; build checks neither.
         */
        private long amount;
        private Integer currencyIsoNumericCode;

        public Builder amount(long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Each call makes a new CurrencyAmount from the builder's current values, so one builder
         * can yield several amounts.
         */
        public CurrencyAmount build() {
            return new CurrencyAmount(this);
        }

        public Builder currencyIsoNumericCode(Integer currencyIsoNumericCode) {
            this.currencyIsoNumericCode = currencyIsoNumericCode;
            return this;
        }
    }
}
