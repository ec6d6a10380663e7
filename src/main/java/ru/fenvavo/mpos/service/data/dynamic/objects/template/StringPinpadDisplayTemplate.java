/*
 * Describes one line of text for a pin pad display: the message, a row number and an alignment,
 * all set through the nested Builder. getType returns the constant a of PinpadDisplayTemplateType.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects.template;

import T_T.abouir.T_T.PinpadDisplayTemplateType;
import T_T.abouir.T_T.PinpadDisplayTemplate;

public class StringPinpadDisplayTemplate extends PinpadDisplayTemplate {

    private final String message;
    private final int rowNumber;
    private final PinpadDisplayMessageAlign align;

    /**
     * Unlike the other template types, this constructor is public, so a Builder can also be passed
     * in directly. It copies the three values the Builder holds at that moment.
     */
    public StringPinpadDisplayTemplate(Builder builder) {
        message = builder.message;
        rowNumber = builder.rowNumber;
        align = builder.align;
    }

    public PinpadDisplayMessageAlign getAlign() {
        return align;
    }

    public String getMessage() {
        return message;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    @Override
    public PinpadDisplayTemplateType getType() {
        return PinpadDisplayTemplateType.a;
    }

    public static class Builder {
        private String message = "";
        /**
         * Stays -1 unless rowNumber() is called, and no range check is made here. The message
         * defaults to an empty string rather than null.
         */
        private int rowNumber = -1;
        private PinpadDisplayMessageAlign align = PinpadDisplayMessageAlign.ALIGN_CENTER;

        public Builder align(PinpadDisplayMessageAlign align) {
            this.align = align;
            return this;
        }

        public StringPinpadDisplayTemplate build() {
            return new StringPinpadDisplayTemplate(this);
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder rowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
            return this;
        }
    }
}
