/*
 * Carries the virtual PIN keyboard parameters as one map, set once through the Builder and read
 * back through the getter.
 */
package ru.fenvavo.mpos.service.transactions.data;

import java.util.HashMap;

/**
 * DTO class with info about screen virtual pin keyboard
 *
 */
public class VirtualPinKeyboardData {
    /**
     * virtual pin keyboard parameters.
     */
    private HashMap<String, Object> virtualPinKeyboardParameters;

    private VirtualPinKeyboardData(Builder builder) {
        this.virtualPinKeyboardParameters = builder.virtualPinKeyboardParameters;
    }

    public HashMap<String, Object> getVirtualPinKeyboardParameters() {
        return virtualPinKeyboardParameters;
    }

    public static class Builder {
        private final HashMap<String, Object> virtualPinKeyboardParameters;

        /**
         * The caller's map is stored without copying, and build passes that same reference on, so
         * later changes to the map show through getVirtualPinKeyboardParameters; a null map is
         * accepted.
         */
        public Builder(HashMap<String, Object> virtualPinKeyboardParameters) {
            this.virtualPinKeyboardParameters = virtualPinKeyboardParameters;
        }

        public VirtualPinKeyboardData build() {
            return new VirtualPinKeyboardData(this);
        }
    }
}
