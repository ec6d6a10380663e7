/*
 * Printer failure data; the description is passed to BaseErrorData unchanged.
 */
package ru.fenvavo.mpos.service.data;

public class PrinterErrorData extends BaseErrorData {

    public PrinterErrorData(String description) {
        super(description);
    }
}
