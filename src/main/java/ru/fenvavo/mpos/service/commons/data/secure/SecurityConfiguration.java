/*
 * Groups the security settings into one immutable object made by the nested Builder: a storage
 * cipher flag, a server data decryption key and two nested configurations. The builder's
 * constructor pre-builds both nested configurations from empty builders. Unless a caller replaces
 * them, their getters return default objects rather than null, while the cipher flag defaults to
 * false and the key to null.
 */
package ru.fenvavo.mpos.service.commons.data.secure;

public class SecurityConfiguration {

    private final boolean dataStorageCipherMode;

    private final SafetyNetCheckConfiguration safetyNetCheckConfiguration;

    private final SecurityConstraintChecksConfiguration securityConstraintChecksConfiguration;

    private final byte[] staticSecuredServerDataDecryptionKey;

    /**
     * Field order differs from the builder's, which does not matter. Each value is copied by
     * reference, so the key array and the nested objects are shared with the builder.
     */
    private SecurityConfiguration(Builder builder) {
        this.dataStorageCipherMode = builder.dataStorageCipherMode;
        this.staticSecuredServerDataDecryptionKey = builder.staticSecuredServerDataDecryptionKey;
        this.safetyNetCheckConfiguration = builder.safetyNetCheckConfiguration;
        this.securityConstraintChecksConfiguration = builder.securityConstraintChecksConfiguration;
    }

    public SafetyNetCheckConfiguration getSafetyNetCheckConfiguration() {
        return safetyNetCheckConfiguration;
    }

    public SecurityConstraintChecksConfiguration getSecurityConstraintChecksConfiguration() {
        return securityConstraintChecksConfiguration;
    }

    public byte[] getStaticSecuredServerDataDecryptionKey() {
        return staticSecuredServerDataDecryptionKey;
    }

    public boolean isDataStorageCipherMode() {
        return dataStorageCipherMode;
    }


    // BUILDER SECTION
    public static class Builder {
        private boolean dataStorageCipherMode;

        private byte[] staticSecuredServerDataDecryptionKey;

        private SafetyNetCheckConfiguration safetyNetCheckConfiguration;

        private SecurityConstraintChecksConfiguration securityConstraintChecksConfiguration;

        public Builder() {
            // These defaults give needCheck false with a null API key, and a zero-second interval
            // with a null check array. Passing null to either nested-configuration setter below
            // replaces the default with null.
            safetyNetCheckConfiguration = new SafetyNetCheckConfiguration.Builder().build();
            securityConstraintChecksConfiguration = new SecurityConstraintChecksConfiguration.Builder().build();
        }

        public SecurityConfiguration build() {
            return new SecurityConfiguration(this);
        }

        public Builder dataStorageCipherMode(boolean dataStorageCipherMode) {
            this.dataStorageCipherMode = dataStorageCipherMode;
            return this;
        }

        public Builder safetyNetCheckConfiguration(SafetyNetCheckConfiguration safetyNetCheckConfiguration) {
            this.safetyNetCheckConfiguration = safetyNetCheckConfiguration;
            return this;
        }

        public Builder securityConstraintChecksConfiguration(SecurityConstraintChecksConfiguration securityConstraintChecksConfiguration) {
            this.securityConstraintChecksConfiguration = securityConstraintChecksConfiguration;
            return this;
        }

        public Builder staticSecuredServerDataDecryptionKey(byte[] staticSecuredServerDataDecryptionKey) {
            this.staticSecuredServerDataDecryptionKey = staticSecuredServerDataDecryptionKey;
            return this;
        }
    }

}
