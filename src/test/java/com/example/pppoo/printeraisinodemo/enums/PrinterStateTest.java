/*
 * Checks that getByCode maps code 2 to OutOfPaper and an unlisted code, 42, to Unknown.
 */
package com.example.pppoo.printeraisinodemo.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PrinterStateTest {
    @Test
    public void codesMapToStatesAndUnknownCodesToUnknown() {
        assertEquals(PrinterState.OutOfPaper, PrinterState.getByCode(2));
        assertEquals(PrinterState.Unknown, PrinterState.getByCode(42));
    }
}
