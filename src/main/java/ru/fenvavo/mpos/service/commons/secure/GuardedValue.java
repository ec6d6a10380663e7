package ru.fenvavo.mpos.service.commons.secure;

import java.util.Arrays;

/**
 * A secret (such as an auth token) held as characters so that it can be wiped after use.
 */
public class GuardedValue {

    private final char[] value;

    public GuardedValue(char[] value) {
        this.value = value.clone();
    }

    /**
     * Returns a copy of the value and wipes the original; null stays null.
     */
    public static GuardedValue cloneAndClean(GuardedValue guardedValue) {
        if (guardedValue == null) {
            return null;
        }
        GuardedValue copy = new GuardedValue(guardedValue.value);
        Arrays.fill(guardedValue.value, '\0');
        return copy;
    }

    /** The secret's characters, for the one call that sends it (the log upload token). */
    public char[] getValue() {
        return value;
    }
}
