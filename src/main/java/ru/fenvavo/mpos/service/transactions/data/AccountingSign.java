package ru.fenvavo.mpos.service.transactions.data;

/** Sign of settlement (54-FZ, tag 1054). */
public enum AccountingSign {
    INCOME,
    RETURN_OF_INCOME,
    EXPENSE,
    RETURN_OF_EXPENSE
}
