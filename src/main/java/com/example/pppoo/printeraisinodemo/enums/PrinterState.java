/*
 * Maps printer status codes 0 to 8 to named states. getByCode scans the values in order and falls
 * back to Unknown for any code not listed, such as -1 or 9.
 */
package com.example.pppoo.printeraisinodemo.enums;

public enum PrinterState {
    Ok(0),
    Busy(1),
    OutOfPaper(2),
    Overheat(3),
    TimeOut(4),
    Malfunction(5),
    NoInstalledFont(6),
    BufferOverFlow(7),
    Unknown(8);

    private int code;

    private PrinterState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PrinterState getByCode(int code) {
        for (PrinterState state : PrinterState.values()) {
            if (code == state.getCode()) {
                return state;
            }
        }
        return Unknown;
    }
}
