package ru.fenvavo.mpos.service.data.dynamic.objects;

import java.io.Serializable;
import java.util.HashSet;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingMethod;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingSubject;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxRate;

/**
 * Объект класса GoodsData — класс создания типа сущности для передачи данных о товаре.
 * Включает в себя основные данные: {@link #discountType}, {@link #quantity}, {@link #originalPrice},
 * {@link #discount}, {@link #originalTitle}, {@link #accountingMethod}, {@link #accountingSubject},
 * {@link #code}, {@link #currencyIsoNumericCode}, {@link #exponent}, {@link #name}, {@link #productId},
 * {@link #realPrice}, {@link #quantityExponent}, {@link #realTitle}, {@link #taxRate}, {@link #units}
 */
public class GoodsData implements Serializable {

    /**
     * Every field may be null; the builder leaves all of them null except quantityExponent, which
     * starts at 0.
     */
    private Integer quantity;
    private Long originalPrice;
    private String name;
    private String code;
    private String units;
    private Long discount;
    private DiscountType discountType;
    private TaxRate taxRate;
    private Integer exponent;
    private AccountingSubject accountingSubject;
    private String productId;
    private Long realPrice;
    private String originalTitle;
    private String realTitle;
    private Integer currencyIsoNumericCode;
    private AccountingMethod accountingMethod;
    private Integer quantityExponent;
    /**
     * Duplicate marking codes collapse into one entry because this is a set.
     */
    private HashSet<String> marking;

    /**
     * Конструктор инициализации объекта класса GoodsData
     *
     * @param builder переменная типа класса GoodsData.Builder
     */
    public GoodsData(Builder builder) {
        quantity = builder.quantity;
        originalPrice = builder.originalPrice;
        name = builder.name;
        code = builder.code;
        units = builder.units;
        discount = builder.discount;
        discountType = builder.discountType;
        taxRate = builder.taxRate;
        exponent = builder.exponent;
        accountingSubject = builder.accountingSubject;
        productId = builder.productId;
        realPrice = builder.realPrice;
        originalTitle = builder.originalTitle;
        realTitle = builder.realTitle;
        currencyIsoNumericCode = builder.currencyIsoNumericCode;
        accountingMethod = builder.accountingMethod;
        quantityExponent = builder.quantityExponent;
        // The marking set is stored by reference, so changes the caller makes to it after build()
        // are visible here.
        marking = builder.marking;
    }

    /**
     * Получение способа расчета
     *
     * @return способ расчета
     */
    public AccountingMethod getAccountingMethod() {
        return accountingMethod;
    }

    /**
     * Получение предмета расчета
     *
     * @return предмет расчета
     */
    public AccountingSubject getAccountingSubject() {
        return accountingSubject;
    }

    /**
     * Получение кода товара
     *
     * @return код товара
     */
    public String getCode() {
        return code;
    }

    /**
     * Получение кода валюты
     *
     * @return код валюты
     */
    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    /**
     * Получение скидки
     *
     * @return скидка
     */
    public Long getDiscount() {
        return discount;
    }

    /**
     * Получение типа скидки
     *
     * @return тип скидки
     */
    public DiscountType getDiscountType() {
        return discountType;
    }

    /**
     * Получение экспоненты цены
     *
     * @return экспонента цены
     */
    public Integer getExponent() {
        return exponent;
    }

    /**
     * Получить коды маркировки товара
     *
     * @return коды маркировки товара
     */
    public HashSet<String> getMarking() {
        // Returns the stored set itself, not a copy; null if setMarking was never called.
        return marking;
    }

    /**
     * Получение наименования товара
     *
     * @return наименование товара
     */
    public String getName() {
        return name;
    }

    /**
     * Получение цены товара
     *
     * @return цена товара
     */
    public Long getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Получение наименования товара
     *
     * @return наименование товара
     */
    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * Получение идентификатора товара
     *
     * @return идентификатор товара
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Получение количества товара
     *
     * @return количества товара
     */
    public Integer getQuantity() {
        // Raw integer quantity; the actual amount is this value shifted left by quantityExponent
        // decimal places.
        return quantity;
    }

    /**
     * Получение экспоненты количества товара
     *
     * @return экспонента количества товара
     */
    public Integer getQuantityExponent() {
        return quantityExponent;
    }

    /**
     * Получение цены товара с учетом скидки
     *
     * @return цена товара с учетом скидки
     */
    public Long getRealPrice() {
        return realPrice;
    }

    /**
     * Получение наименования товара с учетом скидки
     *
     * @return наименование товара с учетом скидки
     */
    public String getRealTitle() {
        return realTitle;
    }

    /**
     * Получение ставки налога
     *
     * @return ставка налога
     */
    public TaxRate getTaxRate() {
        return taxRate;
    }

    /**
     * Получение единиц измерения
     *
     * @return единицы измерения
     */
    public String getUnits() {
        return units;
    }

    /**
     * Сборка данных
     */
    public static class Builder {

        private Integer quantity = null;
        private Long originalPrice = null;
        private String name = null;
        private String code = null;
        private String units = null;
        private Long discount = null;
        private DiscountType discountType = null;
        private TaxRate taxRate = null;
        private Integer exponent = null;
        private AccountingSubject accountingSubject = null;
        private String productId = null;
        private Long realPrice = null;
        private String originalTitle = null;
        private String realTitle = null;
        private Integer currencyIsoNumericCode = null;
        private AccountingMethod accountingMethod = null;
        /**
         * The default of 0 means quantity counts whole units. For example, quantity 1500 with
         * exponent 3 stands for 1.5. Passing null to setQuantityExponent removes this default.
         */
        private Integer quantityExponent = 0;
        private HashSet<String> marking;


        /**
         * Builds from the current state without any checks. The builder can be reused, and later
         * setter calls do not change goods already built.
         */
        public GoodsData build() {
            return new GoodsData(this);
        }

        /**
         * Задание способа расчета
         *
         * @param value способ расчета
         */
        public Builder setAccountingMethod(AccountingMethod value) {
            accountingMethod = value;
            return this;
        }

        /**
         * Задание предмета расчета
         *
         * @param subject предмет расчета
         */
        public Builder setAccountingSubject(AccountingSubject subject) {
            accountingSubject = subject;
            return this;
        }

        /**
         * Задание кода товара
         *
         * @param value код товара
         */
        public Builder setCode(String value) {
            code = value;
            return this;
        }

        /**
         * Задание кода валюты
         *
         * @param isoNumericCode код валюты
         */
        public Builder setCurrencyIsoNumericCode(Integer isoNumericCode) {
            currencyIsoNumericCode = isoNumericCode;
            return this;
        }

        /**
         * Задание скидки
         *
         * @param val скидка
         */
        public Builder setDiscount(Long val) {
            discount = val;
            return this;
        }

        /**
         * Задание типа скидки
         *
         * @param discountType тип скидки
         */
        public Builder setDiscountType(DiscountType discountType) {
            this.discountType = discountType;
            return this;
        }

        /**
         * Exponent for the price amounts; AdditionalTransactionData.Builder fills it from its
         * encashingCurrency argument.
         */
        public Builder setExponent(Integer value) {
            exponent = value;
            return this;
        }

        /**
         * Задание кодов маркировки товара
         *
         * @param marking коды маркировки товара
         */
        public Builder setMarking(HashSet<String> marking) {
            this.marking = marking;
            return this;
        }

        /**
         * Задание наименования товара
         *
         * @param value наименование товара
         */
        public Builder setName(String value) {
            name = value;
            return this;
        }

        /**
         * Задание цены товара
         *
         * @param value цена товара
         */
        public Builder setOriginalPrice(Long value) {
            // ProductsAndTransactionData.getFullPrice multiplies this value, not realPrice, by the
            // quantity, and it must not be null there.
            originalPrice = value;
            return this;
        }

        /**
         * Задание наименования объявленного товара
         *
         * @param value наименование объявленного товара
         */
        public Builder setOriginalTitle(String value) {
            originalTitle = value;
            return this;
        }

        /**
         * Задание идентификатора товара
         *
         * @param productId идентификатор товара
         */
        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Задание количества товара
         *
         * @param value количество товара
         */
        public Builder setQuantity(Integer value) {
            quantity = value;
            return this;
        }

        /**
         * Задание экспоненты количества товара
         *
         * @param value экспонента количества товара
         */
        public Builder setQuantityExponent(Integer value) {
            quantityExponent = value;
            return this;
        }

        /**
         * Stored as given; this class does not derive it from originalPrice, discount or
         * discountType.
         */
        public Builder setRealPrice(Long value) {
            realPrice = value;
            return this;
        }

        /**
         * Задание наименования товара с учетом скидки
         *
         * @param value наименование товара с учетом скидки
         */
        public Builder setRealTitle(String value) {
            realTitle = value;
            return this;
        }

        /**
         * Задание ставки налога
         *
         * @param value ставка налога
         */
        public Builder setTaxRate(TaxRate value) {
            taxRate = value;
            return this;
        }

        /**
         * Задание единиц измерения товара
         *
         * @param value единицы измерения
         */
        public Builder setUnits(String value) {
            units = value;
            return this;
        }
    }
}
