package ru.fenvavo.mpos.service.hardware.printer.dto.data;

/** Operation type on the printer's documents (the printer-side twin of TransactionTypeConv). */
public enum TransactionType {
    PAYMENT,
    REFUND,
    CANCEL
}
