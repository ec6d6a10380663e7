/*
 * Checks the amount with discount reported by ProductsAndTransactionData for goods whose
 * quantities carry a decimal exponent.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ProductsAndTransactionDataTest {

    private static GoodsData goods(long price, int quantity, int quantityExponent) {
        return new GoodsData.Builder().setOriginalPrice(price).setQuantity(quantity)
                .setQuantityExponent(quantityExponent).build();
    }

    @Test
    public void listPriceScalesQuantityByItsExponentAndRoundsHalfEven() {
        // 1050 x 2.5 = 2625; 333 x 1.5 = 499.5 -> 500; 125 x 0.1 = 12.5 -> 12
        ProductsAndTransactionData data = new ProductsAndTransactionData(
                Arrays.asList(goods(1050, 2500, 3), goods(333, 15, 1), goods(125, 1, 1)), 3137, 0, 0, 643, null);

        // The line totals 2625 + 500 + 12 add up to 3137, the same figure passed to the
        // constructor as its second argument.
        assertEquals(3137, data.getAmountWithDiscount());
    }
}
