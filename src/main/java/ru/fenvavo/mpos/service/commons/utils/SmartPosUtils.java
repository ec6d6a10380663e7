package ru.fenvavo.mpos.service.commons.utils;

import android.os.Build;

/** Tells whether the SDK runs on a smart POS terminal (with its own card reader, PIN pad and printer). */
public final class SmartPosUtils {
    private SmartPosUtils() {
    }

    /** A smart POS is told by the device's build data: it is made by the maker of the terminal SDK in com.melmerio. */
    public static boolean isDevice() {
        return "melmerio".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
