package ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums;

/** Method of settlement of a goods line (54-FZ, tag 1214). */
public enum AccountingMethod {
    FULL_PREPAYMENT,
    PREPAYMENT,
    ADVANCE,
    FULL_PAYMENT,
    PARTIAL_PAYMENT_AND_CREDIT,
    CREDIT,
    CREDIT_PAYMENT
}
