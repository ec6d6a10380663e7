/*
 * Holds the card number, expiry date, holder name and converted Mifare data for a transaction, and
 * prints them with the card fields hidden. The constructor sets all four fields. Setters exist for
 * the three text fields, but the Mifare object is assigned only in the constructor. toString joins
 * the fields in a fixed order and passes each text field through masked, which keeps the last four
 * card-number characters and stars the expiry date and holder name completely.
 */
package ru.fenvavo.mpos.service.transactions.data;

import T_T.abouir.T_T.MifareDataConv;
import T_T.abouir.T_T.g31;
import T_T.abouir.T_T.no1;
import T_T.abouir.T_T.t70;

import java.io.Serializable;

/**
 * Simplified data obtained from the card reader
 *
 */
public class SimpleCardTransactionData implements Serializable {
    /**
     * Card number
     */
    private String cardNumber;
    /**
     * Expiration date
     */
    private String cardExpiryDate;
    /**
     * Card holder name
     */
    private String cardHolderName;
    /**
     * Converted Mifare data
     */
    private MifareDataConv mifareDataConv;

    public SimpleCardTransactionData(String cardNumber,
                                     String cardExpiryDate,
                                     String cardHolderName,
                                     MifareDataConv mifareDataConv) {
        this.cardNumber = cardNumber;
        this.cardExpiryDate = cardExpiryDate;
        this.cardHolderName = cardHolderName;
        this.mifareDataConv = mifareDataConv;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public MifareDataConv getMifareDataConv() {
        return mifareDataConv;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(no1.a("", g31.a(13, 13, 13, 204)));
		// With shown = 4, a number such as 1234567890123456 becomes ************3456, while a
		// value of four characters or fewer is printed unchanged.
		sb.append(masked(cardNumber, 4)).append('\'');
		// Expiry date and holder name use shown = 0, so every character is starred and only their
		// length shows, e.g. 2512 becomes ****.
		sb.append(t70.a(11, 22, 149, "")).append(masked(cardExpiryDate, 0)).append('\'');
		sb.append(no1.a("", 4)).append(masked(cardHolderName, 0)).append('\'');
		// The Mifare object is appended unmasked through its own toString, or as the text null
		// when absent.
		sb.append(no1.a("", g31.a(4, 4, 4, 54))).append(mifareDataConv);
		sb.append('}');
		return sb.toString();
	}

	/** Card data stays out of logs: all but the last shown characters become '*'. */
	private static String masked(String value, int shown) {
		// The lookahead matches a character only when at least shown characters follow it. A null
		// value passes through as null, which the StringBuilder appends as the text null.
		return value == null ? null : value.replaceAll(".(?=.{" + shown + "})", "*");
	}
}
