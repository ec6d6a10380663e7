/*
 * The six payment kinds, with the same names and order as TransactionMoneyType.
 */
package ru.fenvavo.mpos.service.hardware.printer.dto.data.enums;

public enum TransactionMoneyInteractionType {
    CASH,
    CARD,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    M_VISA
}
