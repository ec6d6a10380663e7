package ru.fenvavo.mpos.service.hardware.printer.umka;

import static org.junit.Assert.assertEquals;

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

    private static long sum(List<GoodsData> lines) {
        long sum = 0;
        for (GoodsData line : lines) {
            sum += line.getRealPrice() * line.getQuantity();
        }
        return sum;
    }

    @Test
    public void receiptDiscountIsSpreadSoLinesSumToTheDiscountedTotal() {
        List<GoodsData> goods = Arrays.asList(goods(333, 3), goods(1000, 2), goods(50, 7));
        DiscountedGoodsCalculator calculator = new DiscountedGoodsCalculator();

        // 3349 less 123 per mille is 2937
        assertEquals(2937, sum(calculator.calculateDiscountedGoods(DiscountType.Percent, 123, 3349, goods)));
        assertEquals(3349 - 77, sum(calculator.calculateDiscountedGoods(DiscountType.Currency, 77, 3349, goods)));
    }
}
