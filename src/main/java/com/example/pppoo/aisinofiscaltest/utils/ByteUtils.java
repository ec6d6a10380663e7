/*
 * Static byte-array helpers: joining arrays, printing bytes as signed decimals, slicing off a
 * tail, and a CRC-16 (polynomial 0x1021, start value 0xFFFF) returned as two bytes, low byte
 * first.
 */
package com.example.pppoo.aisinofiscaltest.utils;

public class ByteUtils {
    /**
     * Sizes the result from the summed lengths first, then copies in argument order; passing no
     * arrays gives an empty result.
     */
    public static byte[] concat(byte[] ...arrays) {
        int newLength = 0;
        for (byte[] array : arrays)
            newLength += array.length;

        byte[] result = new byte[newLength];
        int i = 0;
        for (byte[] array : arrays)
            for (byte b : array)
                result[i++] = b;

        return result;
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(" ").append(b);
        return sb.toString();
    }

    /**
     * Always returns two bytes, low byte first, whatever length is: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] integerToBytes(int value, int length) {
       return new byte[]{
                getIntByte(value, 0),
                getIntByte(value, 1)
        };
    }

    /**
     * byteIndex 0..3 picks that byte of value; any other byteIndex yields 0.
     */
    private static byte getIntByte(int value, int byteIndex) {
        if (byteIndex < 4 && byteIndex > -1)
            return (byte) ((value >> (byteIndex * 8)) & 0xFF);
        else
            return 0x00;
    }

    public static byte[] CRC16CCITT(byte[] bytes) {
        final int poly = 0x1021;
        int reg = 0xFFFF;
        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                // Input bits are taken most significant first; reg may grow past 16 bits, but only
                // bit 15 is tested and the result is masked to 0xffff.
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((reg >> 15 & 1) == 1);
                reg <<= 1;
                if (c15 ^ bit) reg ^= poly;
            }
        }
        return integerToBytes(reg & 0xffff, 2) ;
    }

    /**
     * A position equal to the length gives an empty array; a larger one makes a negative size and
     * throws NegativeArraySizeException.
     */
    public static byte[] subArray(byte[] bytes, int position) {
        byte[] res = new byte[bytes.length - position];
        for (int i = position; i < bytes.length; i++) {
            res[i - position] = bytes[i];
        }
        return res;
    }
}
