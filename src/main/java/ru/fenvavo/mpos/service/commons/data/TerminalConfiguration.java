/*
 * Holds terminal and pinpad settings as one immutable set of fields, filled only through the
 * nested Builder. Callers chain its setters, each returning the same builder, then call build(),
 * whose private constructor copies every builder field across. Options left unset take the builder
 * defaults: a single PIN length value of 4, lazy configuration off, no pinpad connection timeout,
 * no PIN entry timeout, no device type, and every other flag false.
 */
package ru.fenvavo.mpos.service.commons.data;

import ru.fenvavo.mpos.service.data.dynamic.objects.DeviceType;

public class TerminalConfiguration {

    // Pinpad configuration data
    private final byte[] pinLengthsArray;

    private final boolean magneticStripeDisabled;

    private final boolean needFinalRequest;

    private final boolean lazyTerminalConfiguration;

    /**
     * Boxed Integer, so null is possible and is what an unset builder passes through.
     */
    private final Integer pinpadConnectionTimeout;

    private final DeviceType deviceType;

    private final boolean customOdcvmLimitSupport;

    private final Integer pinEnterTimeoutMillis;

    private final boolean pinForScaSupported;

    /**
     * Copies references, not contents: the PIN length array is the same object the builder holds.
     * Any later change to that array, whether through the builder's caller or through
     * getPinLengthsArray, shows up in every configuration built from it.
     */
    private TerminalConfiguration(Builder builder) {
        this.pinLengthsArray = builder.pinLengthsArray;
        this.magneticStripeDisabled = builder.magneticStripeDisabled;
        this.needFinalRequest = builder.needFinalRequest;
        this.lazyTerminalConfiguration = builder.lazyTerminalConfiguration;
        this.pinpadConnectionTimeout = builder.pinpadConnectionTimeout;
        this.deviceType = builder.deviceType;
        this.customOdcvmLimitSupport = builder.customOdcvmLimitSupport;
        this.pinEnterTimeoutMillis = builder.pinEnterTimeoutMillis;
        this.pinForScaSupported = builder.pinForScaSupported;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public Integer getPinEnterTimeoutMillis() {
        return pinEnterTimeoutMillis;
    }

    public byte[] getPinLengthsArray() {
        return pinLengthsArray;
    }

    public Integer getPinpadConnectionTimeout() {
        return pinpadConnectionTimeout;
    }

    public boolean isCustomOdcvmLimitSupport() {
        return customOdcvmLimitSupport;
    }

    public boolean isLazyTerminalConfiguration() {
        return lazyTerminalConfiguration;
    }

    public boolean isMagneticStripeDisabled() {
        return magneticStripeDisabled;
    }

    public boolean isNeedFinalRequest() {
        return needFinalRequest;
    }

    public boolean isPinForScaSupported() {
        return pinForScaSupported;
    }

    /**
     * Mutable and reusable: build() may be called more than once. Each call snapshots the current
     * field values, so changing the builder afterwards leaves earlier results unchanged except for
     * the shared array.
     */
    public static class Builder {
        private byte[] pinLengthsArray;

        private boolean magneticStripeDisabled;

        private boolean needFinalRequest;

        private boolean lazyTerminalConfiguration;

        private Integer pinpadConnectionTimeout;

        private DeviceType deviceType;

        private boolean customOdcvmLimitSupport;

        private boolean pinForScaSupported;

        private Integer pinEnterTimeoutMillis;

        public Builder() {
            // The default is one PIN length value of 4. Passing an array to pinLengthsArray
            // replaces this default instead of adding to it.
            pinLengthsArray = new byte[]{4};
            lazyTerminalConfiguration = false;
            pinpadConnectionTimeout = null;
        }

        public TerminalConfiguration build() {
            return new TerminalConfiguration(this);
        }

        public Builder customOdcvmLimitSupport(boolean customOdcvmLimitSupport) {
            this.customOdcvmLimitSupport = customOdcvmLimitSupport;
            return this;
        }

        public Builder deviceType(DeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder lazyTerminalConfiguration(boolean lazyTerminalConfiguration) {
            this.lazyTerminalConfiguration = lazyTerminalConfiguration;
            return this;
        }

        public Builder magneticStripeDisabled(boolean magneticStripeDisabled) {
            this.magneticStripeDisabled = magneticStripeDisabled;
            return this;
        }

        public Builder needFinalRequest(boolean needFinalRequest) {
            this.needFinalRequest = needFinalRequest;
            return this;
        }

        public Builder pinEnterTimeoutMillis(Integer pinEnterTimeoutMillis) {
            this.pinEnterTimeoutMillis = pinEnterTimeoutMillis;
            return this;
        }

        public Builder pinForScaSupported(boolean pinForScaSupported) {
            this.pinForScaSupported = pinForScaSupported;
            return this;
        }

        /**
         * Stores the caller's array as given, with no copy or check; null is accepted and carried
         * into the built configuration.
         */
        public Builder pinLengthsArray(byte[] pinLengthsArray) {
            this.pinLengthsArray = pinLengthsArray;
            return this;
        }

        public Builder pinpadConnectionTimeout(Integer pinpadConnectionTimeout) {
            this.pinpadConnectionTimeout = pinpadConnectionTimeout;
            return this;
        }
    }
}
