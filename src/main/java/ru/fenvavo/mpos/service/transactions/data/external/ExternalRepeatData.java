/*
 * Holds a document number and transaction metadata for the RepeatedCheckData interface as an
 * ExternalData subtype. Both values come from the Builder, can be set in either order, and are
 * fixed once build calls the private constructor.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

public class ExternalRepeatData extends ExternalData implements T_T.abouir.T_T.RepeatedCheckData {
    /**
     * document number.
     */
    private final String docNumber;
    /**
     * transaction metadata
     */
    private final ExternalStubData stubData;

    private ExternalRepeatData(Builder builder) {
        this.docNumber = builder.docNumber;
        this.stubData = builder.stubData;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public ExternalStubData getStubData() {
		return stubData;
	}

	public static class Builder {
        private String docNumber;
        private ExternalStubData stubData;

        public ExternalRepeatData build() {
            return new ExternalRepeatData(this);
        }

        /**
         * The number is kept as a String exactly as given, with no parsing or trimming, and null
         * is allowed.
         */
        public Builder docNumber(String docNumber) {
            this.docNumber = docNumber;
            return this;
        }

        /**
         * The metadata object is stored by reference and may be left unset, in which case
         * getStubData returns null.
         */
        public Builder stubData(ExternalStubData stubData) {
            this.stubData = stubData;
            return this;
        }
    }
}
