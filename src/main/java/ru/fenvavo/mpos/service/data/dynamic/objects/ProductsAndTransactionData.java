package ru.fenvavo.mpos.service.data.dynamic.objects;

import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums.TaxSystem;

/**
 * Объект класса ProductsAndTransactionData — класс создания сущности для передачи данных по списку товаров.
 * Включает основные данные: {@link #discountType}, {@link #goodsList}, {@link #totalAmount}, {@link #totalDiscount},
 * {@link #totalListPrice}, {@link #currencyIsoNumericCode}, {@link #taxSystem}
 */
public class ProductsAndTransactionData {
    /**
     * Holds the caller's list without copying. totalListPrice is computed once from it, so later
     * changes to the list do not update that total.
     */
    private final List<GoodsData> goodsList;
    private final long totalAmount;
    private final long totalDiscount;
    private final int discountType;
    private final long totalListPrice;
    private final Integer currencyIsoNumericCode;
    private final TaxSystem taxSystem;

    /**
     * Конструктор ProductsAndTransactionData, для передачи данных по списку товаров
     *
     * @param goodsList              список объявленных товаров
     * @param totalAmount            полная сумма товара в минорных единицах
     * @param totalDiscount          Total discount amount in minor units
     * @param discountType           Discount type
     * @param currencyIsoNumericCode ISO-4217 код валюты в числовом формате
     * @param taxSystem              Selected tax system
     */
    public ProductsAndTransactionData(
            List<GoodsData> goodsList,
            long totalAmount,
            long totalDiscount,
            int discountType,
            Integer currencyIsoNumericCode,
            TaxSystem taxSystem
    ) {
        this.goodsList = goodsList;
        this.totalAmount = totalAmount;
        this.totalDiscount = totalDiscount;
        this.discountType = discountType;
        // Must stay after the goodsList assignment, because getTotalPrice reads that field.
        this.totalListPrice = getTotalPrice();
        this.currencyIsoNumericCode = currencyIsoNumericCode;
        this.taxSystem = taxSystem;
    }

    /**
     * Сумма полных стоимостей всех товаров списка
     *
     * @return сумма полных стоимостей товаров
     */
    private long getTotalPrice() {
        // An empty list gives 0. The sum is plain long addition, so an overflow wraps around
        // without an error.
        return Stream.of(goodsList)
                .map(this::getFullPrice).reduce(0L, (Long sum, Long elem) -> sum + elem);
    }

    /**
     * Получение общей стоимости списка товаров
     *
     * @return общая стоимость списка товаров
     */
    public long getAmountWithDiscount() {
        // Returns the value getTotalPrice computed at construction, not totalAmount.
        return totalListPrice;
    }

    /**
     * Получить ISO-4217 код валюты в числовом формате
     *
     * @return ISO-4217 код валюты в числовом формате
     */
    public Integer getCurrencyIsoNumericCode() {
        return currencyIsoNumericCode;
    }

    /**
     * Получить тип скидки
     *
     * @return Тип скидки
     */
    public int getDiscountType() {
        return discountType;
    }

    /**
     * Получить полную стоимость позиции: цена, умноженная на количество с учетом его экспоненты
     *
     * @param goodsData объявленный товар
     * @return полная стоимость позиции, округленная до целого
     */
    public long getFullPrice(GoodsData goodsData) {
        // Computes originalPrice × (quantity moved left by quantityExponent), rounded half-even to
        // a whole number. Example: price 1050, quantity 2500, exponent 3 gives 1050 × 2.5 = 2625.
        // Price 333, quantity 15, exponent 1 gives 499.5, which rounds to 500. A null price,
        // quantity or exponent throws NullPointerException on unboxing.
        return (Integer.parseInt("0") != 0 ? null : new BigDecimal(goodsData.getOriginalPrice())).multiply((Integer.parseInt("0") != 0 ? null : new BigDecimal(goodsData.getQuantity()))
                .movePointLeft(Integer.parseInt("0") != 0 ? 1 : goodsData.getQuantityExponent())
        ).setScale(0, RoundingMode.HALF_EVEN).longValue();
    }

    /**
     * Получить список объявленных товаров
     *
     * @return список объявленных товаров
     */
    public List<GoodsData> getGoodsList() {
        return goodsList;
    }

    /**
     * Получить используемую систему налогов
     *
     * @return используемая система налогов
     */
    public TaxSystem getTaxSystem() {
        return taxSystem;
    }

    /**
     * Получить полную сумму товара в минорных единицах
     *
     * @return полная сумма товара в минорных единицах
     */
    public long getTotalAmount() {
        return totalAmount;
    }

    /**
     * Получить общую сумму скидки в минорных единицах
     *
     * @return общая сумма скидки в минорных единицах
     */
    public long getTotalDiscount() {
        return totalDiscount;
    }

}
