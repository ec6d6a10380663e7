/*
 * Pairs an array of constraint checks with an interval in seconds, set through the nested Builder
 * and fixed at build(). An unset interval is 0 and an unset check array is null. The builder does
 * no validation, so a negative interval or an empty array passes through unchanged.
 */
package ru.fenvavo.mpos.service.commons.data.secure;

public class SecurityConstraintChecksConfiguration {

    private final int securityChecksIntervalSeconds;

    private final SecurityConstraintChecks[] securityConstraintChecks;

    private SecurityConstraintChecksConfiguration(Builder builder) {
        this.securityChecksIntervalSeconds = builder.securityChecksIntervalSeconds;
        // The array is stored by reference, so getSecurityConstraintChecks returns the very array
        // handed to the builder.
        this.securityConstraintChecks = builder.securityConstraintChecks;
    }

    public int getSecurityChecksIntervalSeconds() {
        return securityChecksIntervalSeconds;
    }

    public SecurityConstraintChecks[] getSecurityConstraintChecks() {
        return securityConstraintChecks;
    }


    public static class Builder {

        private SecurityConstraintChecks[] securityConstraintChecks;

        private int securityChecksIntervalSeconds;

        public SecurityConstraintChecksConfiguration build() {
            return new SecurityConstraintChecksConfiguration(this);
        }

        public Builder securityChecksIntervalSeconds(int securityChecksIntervalSeconds) {
            this.securityChecksIntervalSeconds = securityChecksIntervalSeconds;
            return this;
        }

        public Builder securityConstraintChecks(SecurityConstraintChecks[] securityConstraintChecks) {
            this.securityConstraintChecks = securityConstraintChecks;
            return this;
        }
    }

}
