/*
 * Immutable currency value holding numeric and alphabetic codes, unit and subunit names, exponent,
 * symbol, symbol position and a default-currency flag. The constructor takes the exponent second,
 * before the names, so positional arguments must follow that order rather than the field order.
 * equals and hashCode both use all eight fields, so two instances are interchangeable as map keys
 * only when every field matches.
 */
package ru.fenvavo.mpos.library.features.common.external.data;

import java.util.Objects;

/**
 * Currency with its ISO codes, names, exponent and symbol placement.
 */
public class Currency {

    private final Integer isoNumericCode;

    private final String unitName;

    private final String subunitName;

    private final Integer exponent;

    private final String symbol;

    private final String isoAlphabeticCode;

    /**
     * This flag is a primitive, unlike the boxed code and exponent fields, so it is false when not
     * meant and is never null.
     */
    private final boolean defaultCurrency;

    private final CurrencySymbolPosition symbolPosition;

    public Currency(Integer isoNumericCode, Integer exponent, String unitName,
                    String subunitName, String symbol, String isoAlphabeticCode,
                    boolean defaultCurrency, CurrencySymbolPosition symbolPosition) {
        this.isoNumericCode = isoNumericCode;
        this.unitName = unitName;
        this.subunitName = subunitName;
        this.exponent = exponent;
        this.symbol = symbol;
        this.isoAlphabeticCode = isoAlphabeticCode;
        this.defaultCurrency = defaultCurrency;
        this.symbolPosition = symbolPosition;
    }

    /**
     * Boxed and String fields go through Objects.equals, so matching nulls count as equal. The
     * enum position is compared by identity. Because the check uses instanceof, a subclass
     * instance can equal a plain Currency.
     */
    @Override
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;
        if ( !(obj instanceof Currency) )
            return false;
        Currency currency = (Currency) obj;
        return defaultCurrency == currency.defaultCurrency &&
                Objects.equals(isoNumericCode, currency.isoNumericCode) &&
                Objects.equals(unitName, currency.unitName) &&
                Objects.equals(subunitName, currency.subunitName) &&
                Objects.equals(exponent, currency.exponent) &&
                Objects.equals(symbol, currency.symbol) &&
                Objects.equals(isoAlphabeticCode, currency.isoAlphabeticCode) &&
                symbolPosition == currency.symbolPosition;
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

    public CurrencySymbolPosition getSymbolPosition() {
        return symbolPosition;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal currencies always get equal hash
     * codes. The boolean is boxed by Objects.hash.
     */
    @Override
    public int hashCode() {

        return Objects.hash(isoNumericCode, unitName, subunitName, exponent, symbol, isoAlphabeticCode,
                defaultCurrency, symbolPosition);
    }

    public boolean isDefaultCurrency() {
        return defaultCurrency;
    }

}
