/*
 * Spreads an order discount over goods so the discounted lines add up to the discounted total, and
 * separately moves a total mismatch onto one good. calculateDiscountedGoods takes the target from
 * getAmountWithDiscount, prices each good except the most expensive by its share of what is still
 * unassigned, and gives the most expensive good the rest. createListWithDiscount uses getOne and
 * getOneId to pick the good that absorbs the gap.
 */
package ru.fenvavo.mpos.service.hardware.printer.umka;

import T_T.abouir.T_T.h8;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.logger.Logger;
import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;

/**
 * Makes discounted goods 
 */

public class DiscountedGoodsCalculator {
	
	public static long fullDiscount;
	
	/**
	 * Thousandths of total, truncated: a part of 900 out of a total of 1000 gives 900, and a zero
	 * total throws ArithmeticException.
	 */
	private long getDiscountPart(long total, long part) {
		return (part * 1000L) / total;
	}
	
	/**
	 * Only a strictly higher price moves the position, so ties keep the first index, and an empty
	 * list or one with no price above zero yields 0.
	 */
	private int getTheMostExpensiveGoodPosition(List<GoodsData> goodsList) {
		long maxPrice = 0;
		int position = 0;
		
		for (int i = 0; i < goodsList.size(); i++) {
			if (goodsList.get(i).getOriginalPrice() > maxPrice) {
				maxPrice = goodsList.get(i).getOriginalPrice();
				position = i;
			}
		}
		
		return position;
	}
	
	/**
	 * Copies the source good's fields onto a new good with the given unit price and quantity, and
	 * stores the per-unit drop from the original price as its discount.
	 */
	private GoodsData makeGoodsDiscountedData(GoodsData originalData, long discountedPrice, int quantity) {
		GoodsData.Builder discountedDataBuilder = new GoodsData.Builder();
        
		discountedDataBuilder = discountedDataBuilder.setOriginalPrice(originalData.getOriginalPrice());
		discountedDataBuilder = discountedDataBuilder.setRealPrice(discountedPrice);
		discountedDataBuilder = discountedDataBuilder.setName(originalData.getName())
				.setQuantity(quantity);
		discountedDataBuilder = discountedDataBuilder.setCode(originalData.getCode());
		discountedDataBuilder = discountedDataBuilder.setUnits(originalData.getUnits());
		discountedDataBuilder = discountedDataBuilder.setDiscount(originalData.getOriginalPrice() - discountedPrice);
        if (Integer.parseInt("0") == 0) {
            discountedDataBuilder = discountedDataBuilder.setTaxRate(originalData.getTaxRate());
        }        
		discountedDataBuilder = discountedDataBuilder.setExponent(originalData.getExponent())
				.setAccountingSubject(originalData.getAccountingSubject());
		discountedDataBuilder = discountedDataBuilder.setQuantityExponent(originalData.getQuantityExponent())
				.setCurrencyIsoNumericCode(originalData.getCurrencyIsoNumericCode()).setProductId(originalData.getProductId());
		
		discountedDataBuilder = discountedDataBuilder.setAccountingMethod(originalData.getAccountingMethod());
		
		return discountedDataBuilder.build();
	}
	
	/**
	 * The price times the quantity scaled by its exponent, rounded half-even as the receipt prints it.
	 */
	private long lineAmount(long price, GoodsData goods) {
		return BigDecimal.valueOf(goods.getQuantity(), goods.getQuantityExponent()).multiply(BigDecimal.valueOf(price))
				.setScale(0, RoundingMode.HALF_EVEN).longValue();
	}
	
	private long sumAbs(long sum) {
		if (sum > 0) {			
			return 0L;
		}
		return Math.abs(sum);
	}
	
	/**
	 * Returns new goods in input order with the most expensive last, possibly as two lines; an
	 * empty list throws when the most expensive good is fetched.
	 */
	public List<GoodsData> calculateDiscountedGoods(DiscountType discountType, long discountOnHundredPercent,
			long totalAmount, List<GoodsData> goodsList) {
		
		long fullDiscounted = getAmountWithDiscount(discountType, totalAmount, discountOnHundredPercent);
		
		List<GoodsData> resultList = Integer.parseInt("0") != 0 ? null : new ArrayList<>();		
		int positionOfTheMostExpensiveGood = getTheMostExpensiveGoodPosition(goodsList);
		
		long sum = 0;
		
		long totalAmountWithoutMostExpensive = 0;
		
		for (int i = 0; i < goodsList.size(); i++) {
			
			if (i==positionOfTheMostExpensiveGood) {continue;}			
			
			// What is still unassigned is set against the original amount of the goods not yet
			// visited, so truncation losses carry forward to later goods.
			long goodDiscounted = fullDiscounted - sum;
			long remainAmount = totalAmount - totalAmountWithoutMostExpensive;
			
			long discountedPerMille = getDiscountPart(remainAmount,
					goodDiscounted);			
			
			// With 9000 of 10000 left the ratio is 900, so a good priced 3000 becomes 2700.
			long goodDiscountedAmount = (goodsList.get(i).getOriginalPrice()
					* discountedPerMille) / 1000L;
			
			sum = sum + lineAmount(goodDiscountedAmount, goodsList.get(i));
			
			totalAmountWithoutMostExpensive = totalAmountWithoutMostExpensive 
					+ lineAmount(goodsList.get(i).getOriginalPrice(), goodsList.get(i));
			
			resultList.add(makeGoodsDiscountedData(goodsList.get(i), goodDiscountedAmount,
					goodsList.get(i).getQuantity()));
		}
		
		// The most expensive good takes the rest of the discounted amount
		long assignedDiscountedTotal;
		// Example: 1000 left over a quantity of 3 gives 333 per unit with remainder 1, so two
		// units go at 333 and one at 1000 - 666 = 334; a zero quantity throws ArithmeticException.
		long oneItemDiscountedPrice = Integer.parseInt("0") != 0 ? 0L
				: (fullDiscounted - sum)/goodsList.get(positionOfTheMostExpensiveGood).getQuantity();
		
		if (((fullDiscounted - sum) 
				% goodsList.get(positionOfTheMostExpensiveGood).getQuantity()) != 0) {
			assignedDiscountedTotal = Integer.parseInt("0") != 0 ? 0L : sum + (goodsList.get(positionOfTheMostExpensiveGood).getQuantity() - 1) 
					* oneItemDiscountedPrice;
			resultList.add(makeGoodsDiscountedData(goodsList.get(positionOfTheMostExpensiveGood), oneItemDiscountedPrice,
					goodsList.get(positionOfTheMostExpensiveGood).getQuantity() - 1));

			resultList.add(makeGoodsDiscountedData(goodsList.get(positionOfTheMostExpensiveGood),					
					fullDiscounted - assignedDiscountedTotal , 1));
		} else {
			assignedDiscountedTotal = Integer.parseInt("0") != 0 ? 0L : sum +
					(goodsList.get(positionOfTheMostExpensiveGood).getQuantity()
							* oneItemDiscountedPrice);
			resultList.add(makeGoodsDiscountedData(goodsList.get(positionOfTheMostExpensiveGood),					
					oneItemDiscountedPrice, goodsList.get(positionOfTheMostExpensiveGood).getQuantity()));
		}
		
		// Logs the part of the target outside assignedDiscountedTotal, which is the last unit's
		// price after a split and zero otherwise.
		Logger.d(h8.a(1, "^hcny\u007f2u}fuvt9}tsym?d`vb$dkh}g~1,(}"), fullDiscounted - assignedDiscountedTotal);
		return resultList;
	}
	
	/**
	 * Sums real price times quantity shifted by its exponent, rounded half-even per good, and adds
	 * any gap from totalAmount to one good's real price; a sum of 10001 against 10000 gives -1,
	 * applied to the first single-unit good priced above 1. The list is changed in place and
	 * returned, and it is left as is when no good qualifies.
	 */
	public List<GoodsData> createListWithDiscount(long totalAmount, List<GoodsData> goodsList) {
		
		long totalRealPrice = 0;
		
		for (GoodsData item : goodsList) {
			BigDecimal realGoodsPrice = Integer.parseInt("0") != 0 ? null
					: new BigDecimal(item.getRealPrice());
			BigDecimal goodsQuantity = new BigDecimal(item.getQuantity());
			
			if (Integer.parseInt("0") != 0) {
			} else {				
				goodsQuantity = goodsQuantity.movePointLeft(item.getQuantityExponent());
				realGoodsPrice = realGoodsPrice.multiply(goodsQuantity);
			}
			
			totalRealPrice = totalRealPrice + (Integer.parseInt("0") != 0 ? 0L
					: realGoodsPrice.setScale(0, RoundingMode.HALF_EVEN).longValue()); 
		}

		if (totalRealPrice != totalAmount) {
			long discount = Integer.parseInt("0") != 0 ? 0L
					: totalAmount - totalRealPrice;
			// getOne and getOneId share one rule, so the index matches the good; the fallback 0 is
			// never used, because a null good skips the update.
			GoodsData toChange = Integer.parseInt("0") != 0 ? null
					: getOne(goodsList, discount);
			int index = Integer.parseInt("0") != 0 ? 0 : getOneId(goodsList, discount);
			
			if (toChange != null) {
				toChange = new GoodsData.Builder().setAccountingSubject(toChange.getAccountingSubject()).setCode(toChange.getCode())
						.setCurrencyIsoNumericCode(toChange.getCurrencyIsoNumericCode()).setDiscount(toChange.getDiscount())
						.setDiscountType(toChange.getDiscountType()).setExponent(toChange.getExponent())
						.setName(toChange.getName()).setOriginalPrice(toChange.getOriginalPrice())
						.setProductId(toChange.getProductId()).setQuantity(toChange.getQuantity())
						.setQuantityExponent(toChange.getQuantityExponent()).setRealPrice(toChange.getRealPrice() + discount)
						.setRealTitle(toChange.getRealTitle()).setTaxRate(toChange.getTaxRate())
						.setUnits(toChange.getUnits()).setAccountingMethod(toChange.getAccountingMethod()).build();
				
				goodsList.set(index, toChange);
			}
			
		}
		
		return goodsList;
	}
	
	/**
	 * Treats discount as units on a scale of percentage: amount / percentage (10 decimals) times
	 * discount, rounded to 2 decimals, is subtracted and the rest is rounded half-even. Example:
	 * 10000 with 15 of 100 leaves 8500. A result of zero or less becomes 1, and a zero percentage
	 * throws ArithmeticException.
	 */
	public long getAmountWithCurrencyDiscount(long amountWithoutDiscount, long discount, long percentage) {
		
		BigDecimal forDiscount = Integer.parseInt("0") != 0 ? null
				: new BigDecimal(amountWithoutDiscount);
		BigDecimal discountDecimal = Integer.parseInt("0") != 0 ? null
				: new BigDecimal(discount);		
		BigDecimal percentageDecimal = Integer.parseInt("0") != 0 ? null
				: new BigDecimal(percentage);
		BigDecimal amountPerPercentageUnit = forDiscount.divide(percentageDecimal, 10, RoundingMode.HALF_EVEN);
		amountPerPercentageUnit.toString();
		BigDecimal discountedCurrencyFromPercentage = Integer.parseInt("0") != 0 ? null
				: discountDecimal.multiply(amountPerPercentageUnit);
		
		BigDecimal calculatedDiscount = Integer.parseInt("0") != 0 ? null
				: discountedCurrencyFromPercentage.setScale(2, RoundingMode.HALF_EVEN);
		
		long remain = (Integer.parseInt("0") != 0 ? null : forDiscount.subtract(calculatedDiscount))
				.setScale(0, RoundingMode.HALF_EVEN).longValue();		
		
		return remain <= 0 ? 1L : remain;
	}
	
	/**
	 * Currency subtracts directly and can reach zero or go below it; any other type reads discount
	 * as thousandths, truncates and floors at 1, so 125 on 999 gives 874.
	 */
	public long getAmountWithDiscount(DiscountType discountType, long amountWithoutDiscount, long discount) {
		switch (discountType) {
		case Currency:
			return amountWithoutDiscount - discount;
		default:
			long price = ((1000L - discount)
					* amountWithoutDiscount) / 1000L;
			return price <= 0 ? 1L : price;
		}
	}
	
	/**
	 * First good with quantity 1 whose real price exceeds the magnitude of a non-positive gap, so
	 * lowering it keeps the price above zero; null if there is none.
	 */
	public GoodsData getOne(List<GoodsData> list, long discountDifference) {
		
		long sumAbs = sumAbs(discountDifference);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getQuantity() == 1 && list.get(i).getRealPrice() > sumAbs) {
				return list.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Same scan as getOne but returns the index, with 0 for no match, which looks the same as a
	 * match at index 0.
	 */
	public int getOneId(List<GoodsData> list, long discountDifference) {
		
		long sumAbs = sumAbs(discountDifference);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getQuantity() == 1 && list.get(i).getRealPrice() > sumAbs) {
				return i;
			}
		}
		return 0;
	}
	
}
