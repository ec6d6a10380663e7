/*
 * Checks ByteUtils helpers by example: CRC16CCITT byte order and empty input, integerToBytes
 * truncation, subArray bounds, concat, and bytesToString formatting.
 */
package com.example.pppoo.aisinofiscaltest.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class ByteUtilsTest {
    @Test
    public void crc16OfCheckStringIsLowByteFirst() {
        // The check string 123456789 gives 0x29B1, which the array stores low byte first as B1 29.
        assertArrayEquals(new byte[]{(byte) 0xB1, 0x29},
                ByteUtils.CRC16CCITT("123456789".getBytes(StandardCharsets.US_ASCII)));
        // Empty input returns the untouched initial value 0xFFFF.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF}, ByteUtils.CRC16CCITT(new byte[0]));
    }

    @Test
    public void integerToBytesKeepsTwoLowBytesLittleEndian() {
        // 0x561234 with length 4 still yields two bytes, 0x34 then 0x12; the 0x56 byte is dropped.
        assertArrayEquals(new byte[]{0x34, 0x12}, ByteUtils.integerToBytes(0x561234, 4));
    }

    @Test
    public void subArrayConcatAndText() {
        byte[] joined = ByteUtils.concat(new byte[]{1, 2}, new byte[]{3});
        assertArrayEquals(new byte[]{2, 3}, ByteUtils.subArray(joined, 1));
        // Start index 3 equals the joined length and gives an empty array, not an error.
        assertEquals(0, ByteUtils.subArray(joined, 3).length);
        // Each signed byte is written after one space, so 0xFF prints as -1.
        assertEquals(" 1 -1", ByteUtils.bytesToString(new byte[]{1, -1}));
    }

    @Test(expected = NegativeArraySizeException.class)
    public void subArrayPastTheEndThrows() {
        // Start 2 on a one-byte array makes a negative length, which array creation rejects.
        ByteUtils.subArray(new byte[]{1}, 2);
    }
}
