/*
 * Holds a date range filter as two bound strings. The Builder sets them step by step, and build
 * copies them into a new instance whose fields are final. A bound that is never set stays null.
 * Changing the builder after build does not touch an instance already built.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects;

public class DateFilterData {

    final String dateMin;

    final String dateMax;

    private DateFilterData(Builder builder) {
        this.dateMin = builder.dateMin;
        this.dateMax = builder.dateMax;
    }

    public static class Builder {

        private String dateMin;

        private String dateMax;

        public Builder setDateMin(String dateMin) {
            this.dateMin = dateMin;
            return this;
        }

        public Builder setDateMax(String dateMax) {
            this.dateMax = dateMax;
            return this;
        }

        public DateFilterData build() {
            return new DateFilterData(this);
        }
    }
}
