package com.melmerio.utils;

public class CommonConvert {
    /** The string's bytes in the platform charset. */
    public static byte[] StringToBytes(String str) {
        return str.getBytes();
    }
}
