/*
 * Carries two settings, a check flag and an API key, built through the nested Builder. A builder
 * with no setters called yields needCheck false and a null key, and that default object is what
 * SecurityConfiguration's builder installs.
 */
package ru.fenvavo.mpos.service.commons.data.secure;

public class SafetyNetCheckConfiguration {

    private final boolean needCheck;

    private final String safetyNetApiKey;

    private SafetyNetCheckConfiguration(Builder builder) {
        this.needCheck = builder.needCheck;
        this.safetyNetApiKey = builder.safetyNetApiKey;
    }

    public String getSafetyNetApiKey() {
        return safetyNetApiKey;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }


    public static class Builder {
        private boolean needCheck;

        private String safetyNetApiKey;

        /**
         * Each call creates a new instance from the builder's current values.
         */
        public SafetyNetCheckConfiguration build() {
            return new SafetyNetCheckConfiguration(this);
        }

        public Builder needCheck(boolean needCheck) {
            this.needCheck = needCheck;
            return this;
        }

        public Builder safetyNetApiKey(String safetyNetApiKey) {
            this.safetyNetApiKey = safetyNetApiKey;
            return this;
        }
    }

}
