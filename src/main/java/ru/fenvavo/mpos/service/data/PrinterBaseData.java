package ru.fenvavo.mpos.service.data;

/**
 * Data of a printer result: the printer status before the command, plus the base result code.
 */
public class PrinterBaseData extends BaseData {

    private final String oldStatus;

    private final String newStatus;

    public PrinterBaseData(String oldStatus, String newStatus, String resultCode) {
        super(resultCode);
        this.oldStatus = oldStatus;
        this.newStatus = newStatus;
    }
}
