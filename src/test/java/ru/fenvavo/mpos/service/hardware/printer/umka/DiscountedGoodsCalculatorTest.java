/*
 * Checks that DiscountedGoodsCalculator spreads a receipt discount, given per mille or in currency
 * units, over the goods lines so that their recomputed sums reach the discounted total. It also
 * checks that a weighed line keeps its other fields.
 */
package ru.fenvavo.mpos.service.hardware.printer.umka;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;

@RunWith(RobolectricTestRunner.class)
public class DiscountedGoodsCalculatorTest {

    private static GoodsData goods(long price, int quantity) {
        return new GoodsData.Builder().setOriginalPrice(price).setRealPrice(price).setQuantity(quantity).build();
    }

    /**
     * Recomputes each line as its quantity, scaled by its exponent, times its real price.
     * longValueExact throws when a product has a fraction, so lines must come out in whole units.
     */
    private static long sum(List<GoodsData> lines) {
        long sum = 0;
        for (GoodsData line : lines) {
            sum += BigDecimal.valueOf(line.getQuantity(), line.getQuantityExponent())
                    .multiply(BigDecimal.valueOf(line.getRealPrice())).longValueExact();
        }
        return sum;
    }

    @Test
    public void receiptDiscountIsSpreadSoLinesSumToTheDiscountedTotal() {
        // The full total is 333x3 + 1000x2 + 50x7 = 999 + 2000 + 350 = 3349, the figure passed to
        // the calculator as the receipt total.
        List<GoodsData> goods = Arrays.asList(goods(333, 3), goods(1000, 2), goods(50, 7));
        DiscountedGoodsCalculator calculator = new DiscountedGoodsCalculator();

        // 3349 less 123 per mille is 2937
        assertEquals(2937, sum(calculator.calculateDiscountedGoods(DiscountType.Percent, 123, 3349, goods)));
        assertEquals(3349 - 77, sum(calculator.calculateDiscountedGoods(DiscountType.Currency, 77, 3349, goods)));

        // 1.5 kg at 10.00 a kilo keeps its weight, currency and product on the discounted line
        GoodsData weighed = new GoodsData.Builder().setOriginalPrice(1000L).setRealPrice(1000L).setQuantity(1500)
                .setQuantityExponent(3).setCurrencyIsoNumericCode(643).setProductId("P-1").build();
        List<GoodsData> lines = calculator.calculateDiscountedGoods(DiscountType.Percent, 100, 3500,
                Arrays.asList(weighed, goods(2000, 1)));
        // The full total is 1.5 x 1000 + 2000 = 3500, and a 100 per mille discount leaves 3150.
        assertEquals(3150, sum(lines));
        assertEquals(Arrays.asList(3, 643, "P-1"), Arrays.asList(lines.get(0).getQuantityExponent(),
                lines.get(0).getCurrencyIsoNumericCode(), lines.get(0).getProductId()));
    }
}
