package ru.fenvavo.mpos.service.transactions.data.external;

import T_T.abouir.T_T.SymbolPosition;

public class Currency {
    /**
     * The official ISO code for the currency. It is a three-digit number.
     */
    private final Integer isoNumericCode;
    /**
     * The official full name for the currency.
     */
    private final String unitName;
    /**
     * The unofficial name for a subunit of currency. For example, the unit name for the Saudi Riyal has an official name of "riyal";
     * its unofficial name for the subunit, the Halala, is "halala".
     */
    private final String subunitName;
    /**
     * The exponent for the number of decimal places used by the currency.
     */
    private final Integer exponent;
    /**
     * Currency symbol.
     */
    private final String symbol;
    /**
     * The official alphabetic ISO code for the currency.
     */
    private final String isoAlphabeticCode;
    /**
     * Whether this is the default currency
     */
    private final boolean defaultCurrency;

    /**
     * Implies the position of the currency symbol.
     */
    private final SymbolPosition symbolPosition;

    public Currency(Integer isoNumericCode, Integer exponent, String unitName, String subunitName, String symbol, String isoAlphabeticCode, boolean defaultCurrency, SymbolPosition symbolPosition) {
        this.isoNumericCode = isoNumericCode;
        this.unitName = unitName;
        this.subunitName = subunitName;
        this.exponent = exponent;
        this.symbol = symbol;
        this.isoAlphabeticCode = isoAlphabeticCode;
        this.defaultCurrency = defaultCurrency;
        this.symbolPosition = symbolPosition;
    }

    public Integer getExponent() {
        return exponent;
    }

    public String getIsoAlphabeticCode() {
        return isoAlphabeticCode;
    }

    public Integer getIsoNumericCode() {
        return isoNumericCode;
    }

    public String getSubunitName() {
        return subunitName;
    }

    public String getSymbol() {
        return symbol;
    }

    public SymbolPosition getSymbolPosition() {
        return symbolPosition;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * @return true — if it is default currency
     */
    public boolean isDefaultCurrency() {
        return defaultCurrency;
    }
}
