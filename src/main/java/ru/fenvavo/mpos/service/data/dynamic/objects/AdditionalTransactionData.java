package ru.fenvavo.mpos.service.data.dynamic.objects;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingMethod;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.AccountingSubject;
import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxRate;
import ru.fenvavo.mpos.service.data.dynamic.objects.template.PinpadDisplayTemplateDto;

/**
 * Объект класса AdditionalTransactionData — класс создания типа сущности для передачи данных для инициализации транзакции.
 * Включает в себя основные данные: {@link #goodsData}, {@link #vendorData} , {@link #pinpadDisplayTemplateDto}, {@link #cardReadingTimeoutSeconds}
 */
public class AdditionalTransactionData {

    /**
     * Fields are final and there are no setters, but goodsData is the same list object the builder
     * holds, so changes to that list after build() show through here.
     */
    private final List<GoodsData> goodsData;
    private final VendorData vendorData;
    private final PinpadDisplayTemplateDto pinpadDisplayTemplateDto;
    private final Integer cardReadingTimeoutSeconds;

    /**
     * Конструктор инициализации объекта класса AdditionalTransactionData
     *
     * @param builder переменная типа класса AdditionalTransactionData.Builder
     */
    private AdditionalTransactionData(Builder builder) {
        // Only a builder can create this object. goodsData comes from one of the builder
        // constructors; the other fields stay null unless their builder method was called.
        goodsData = builder.goodsData;
        vendorData = builder.vendorData;
        pinpadDisplayTemplateDto = builder.pinpadDisplayTemplateDto;
        cardReadingTimeoutSeconds = builder.cardReadingTimeoutSeconds;
    }

    /**
     * Получение списка с параметрами товара
     *
     * @return список с параметрами товара
     */
    public List<GoodsData> getGoodsData() {
        return goodsData;
    }

    /**
     * Получение данных продавца
     *
     * @return данные продавца
     */
    public VendorData getVendorData() {
        return vendorData;
    }

    /**
     * Получение шаблона отображения на ПИНПЭД-устройстве
     *
     * @return шаблон отображения на ПИНПЭД-устройстве
     */
    public PinpadDisplayTemplateDto getPinpadDisplayTemplateDto() {
        return pinpadDisplayTemplateDto;
    }

    /**
     * Время ожидания чтения карты в секундах
     *
     * @return время ожидания чтения карты в секундах
     */
    public Integer getCardReadingTimeoutSeconds() {
        return cardReadingTimeoutSeconds;
    }

    /**
     * Сборка данных для инициализации транзакции
     */
    public static class Builder {

        /**
         * goodsData is final and fixed by the constructor; the remaining fields are optional and
         * set through the chained methods.
         */
        private Integer cardReadingTimeoutSeconds;
        private PinpadDisplayTemplateDto pinpadDisplayTemplateDto;
        private final List<GoodsData> goodsData;
        private VendorData vendorData;

        /**
         * Создает список из одного товара с указанной суммой
         *
         * @param totalAmount            полная сумма товара в минорных единицах
         * @param amountExponent         экспонента суммы
         * @param currencyIsoNumericCode код валюты
         * @param taxRate                ставка налога
         * @param accountingSubject      предмет расчета
         * @param accountingMethod       способ расчета
         */
        public Builder(
                long totalAmount,
                int amountExponent,
                Integer currencyIsoNumericCode,
                TaxRate taxRate,
                AccountingSubject accountingSubject,
                AccountingMethod accountingMethod
        ) {
            // Wraps the amount as a one-item list. Original and real price are both totalAmount,
            // and amountExponent becomes the item's price exponent. Quantity is never set, so
            // it stays null, and the quantity exponent keeps its builder default of 0.
            List<GoodsData> tempGoodsDataList = new ArrayList<>();
            tempGoodsDataList.add(new GoodsData.Builder()
                    .setOriginalPrice(totalAmount)
                    .setRealPrice(totalAmount)
                    .setExponent(amountExponent)
                    .setCurrencyIsoNumericCode(currencyIsoNumericCode)
                    .setTaxRate(taxRate)
                    .setAccountingSubject(accountingSubject)
                    .setAccountingMethod(accountingMethod)
                    .build()
            );
            goodsData = tempGoodsDataList;
        }

        /**
         * Stores the caller's list as is, without copying; an empty or null list is passed through
         * unchanged.
         */
        public Builder(List<GoodsData> goodsData) {
            this.goodsData = goodsData;
        }

        /**
         * Can be called more than once; every result shares the same goods list.
         */
        public AdditionalTransactionData build() {
            return new AdditionalTransactionData(this);
        }

        /**
         * Метод задания времени ожидания чтения карты
         *
         * @param val время ожидания чтения карты в секундах
         */
        public Builder cardReadingTimeoutSeconds(Integer val) {
            cardReadingTimeoutSeconds = val;
            return this;
        }

        /**
         * Метод задания шаблона отображения на ПИНПЭД-устройстве
         *
         * @param val шаблон отображения на ПИНПЭД-устройстве
         */
        public Builder pinpadDisplayTemplateDto(PinpadDisplayTemplateDto val) {
            pinpadDisplayTemplateDto = val;
            return this;
        }

        public Builder vendorData(VendorData vendorData) {
            this.vendorData = vendorData;
            return this;
        }
    }
}
