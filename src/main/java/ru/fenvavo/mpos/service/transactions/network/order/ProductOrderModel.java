/*
 * Holds one product line of an order as an immutable snapshot. A caller fills the public fields of
 * the nested Params and passes it to the constructor, which reads each field through a static
 * accessor of Params and copies it into a final field. Later changes to that Params object do not
 * affect the model, except through the images array, whose reference is shared. Getters expose the
 * stored values, and three of them unbox to long.
 */
package ru.fenvavo.mpos.service.transactions.network.order;

public class ProductOrderModel {

    /**
     * count and weight are kept as Strings, unlike the Long amount and price, so no parsing or
     * validation of them happens anywhere in this class.
     */
    private final String count;
    private final Long amount;
    private final String title;
    private final String description;
    private final String[] images;
    private final Long price;
    private final String vendorCode;
    private final String weight;
    private final Integer taxRate;
    private final Integer exponent;
    private final Integer titleChangeEnabled;
    private final String changedTitle;

    private final Integer priceChangeEnabled;
    private final Long realPrice;
    private final Integer type;

    private final Integer currencyIsoNumericCode;
    private final Integer quantityExponent;


    /**
     * Copies every value as given, null included, with no checks. params must not be null, since
     * each accessor dereferences it. Only quantityExponent has a non-null default (0), so a Params
     * left untouched yields a model whose other getters return null or throw.
     */
    public ProductOrderModel(Params params) {
        this.count = Params.getCount2(params);
        this.amount = Params.getAmount2(params);
        this.title = Params.getTitle2(params);
        this.description = Params.getDescription2(params);
        this.images = Params.getImages2(params);
        this.price = Params.getPrice2(params);
        this.vendorCode = Params.getVendorCode2(params);
        this.weight = Params.getWeight2(params);
        this.taxRate = Params.getTaxRate2(params);
        this.exponent = Params.getExponent2(params);
        this.titleChangeEnabled = Params.getTitleChangeEnabled2(params);
        this.changedTitle = Params.getChangedTitle2(params);
        this.priceChangeEnabled = Params.getPriceChangeEnabled2(params);
        this.realPrice = Params.getRealPrice2(params);
        this.type = Params.getType2(params);
        this.currencyIsoNumericCode = Params.getCurrencyIsoNumericCode2(params);
        this.quantityExponent = Params.getQuantityExponent2(params);
    }

    /**
     * Unboxes the stored Long, so it throws NullPointerException when amount was left null in
     * Params. The same holds for getPrice and getRealPrice.
     */
    public long getAmount() {
        return amount;
    }

    public String getChangedTitle() {
        return changedTitle;
    }

    public String getCount() {
        return count;
    }

    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    public String getDescription() {
        return description;
    }

    public Integer getExponent() {
        return exponent;
    }

    /**
     * Returns the same array that was set on Params, not a copy, so writes through any reference
     * to it are visible to the model and to every caller.
     */
    public String[] getImages() {
        return images;
    }

    public long getPrice() {
        return price;
    }

    public Integer getPriceChangeEnabled() {
        return priceChangeEnabled;
    }

    public Integer getQuantityExponent() {
        return quantityExponent;
    }

    public long getRealPrice() {
        return realPrice;
    }

    public Integer getTaxRate() {
        return taxRate;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTitleChangeEnabled() {
        return titleChangeEnabled;
    }

    public Integer getType() {
        return type;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Mutable holder with public fields that callers set directly. Its field defaults decide what
     * the model sees for any field a caller does not set.
     */
    public static class Params {
        public String count = null;
        public Long amount = null;
        public String title = null;
        public String description = null;
        public String[] images = null;
        public Long price = null;
        public String vendorCode = null;
        public String weight = null;
        public Integer taxRate = null;
        public Integer exponent = null;
        public Integer titleChangeEnabled = null;
        public String changedTitle = null;

        public Integer priceChangeEnabled = null;
        public Long realPrice = null;
        public Integer type = null;
        public Integer currencyIsoNumericCode = null;
        /**
         * Defaults to 0 rather than null, so getQuantityExponent returns 0 unless a caller assigns
         * another value, null included.
         */
        public Integer quantityExponent = 0;

        /**
         * Each static accessor here returns one field of the given Params unchanged and throws
         * NullPointerException if params is null.
         */
        public static String getCount2(Params params) {
            return params.count;
        }

        public static Long getAmount2(Params params) {
            return params.amount;
        }

        public static Integer getTitleChangeEnabled2(Params params) {
            return params.titleChangeEnabled;
        }

        public static String getChangedTitle2(Params params) {
            return params.changedTitle;
        }

        public static Integer getPriceChangeEnabled2(Params params) {
            return params.priceChangeEnabled;
        }

        public static Long getRealPrice2(Params params) {
            return params.realPrice;
        }


        public static Integer getType2(Params params) {
            return params.type;
        }

        public static Integer getCurrencyIsoNumericCode2(Params params) {
            return params.currencyIsoNumericCode;
        }

        public static Integer getQuantityExponent2(Params params) {
            return params.quantityExponent;
        }

        public static String getTitle2(Params params) {
            return params.title;
        }

        public static String getDescription2(Params params) {
            return params.description;
        }

        public static String[] getImages2(Params params) {
            return params.images;
        }

        public static Long getPrice2(Params params) {
            return params.price;
        }

        public static String getVendorCode2(Params params) {
            return params.vendorCode;
        }

        public static String getWeight2(Params params) {
            return params.weight;
        }

        public static Integer getTaxRate2(Params params) {
            return params.taxRate;
        }

        public static Integer getExponent2(Params params) {
            return params.exponent;
        }
    }
}
