/*
 * Payment, refund and cancel: the same three names, in the same order, as the printer's
 * TransactionType.
 */
package ru.fenvavo.mpos.service.hardware.external.cardreaderlib.data.enums;

public enum TransactionTypeConv {
    PAYMENT,
    REFUND,
    CANCEL
}
