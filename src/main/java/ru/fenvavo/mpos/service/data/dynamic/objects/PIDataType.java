/*
 * Seven payment kinds: the six names of TransactionMoneyType, in the same order, followed by
 * DEFAULT.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects;

public enum PIDataType {
    CASH,
    CARD,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    M_VISA,
    DEFAULT
}
