/*
 * Six payment kinds; PIDataType has these same names plus DEFAULT.
 */
package ru.fenvavo.mpos.service.network.request.collectors.data;

public enum TransactionMoneyType {
    CASH,
    CARD,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    M_VISA
}
