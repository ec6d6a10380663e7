package ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums;

/** Tax system the receipt is made under (54-FZ, tag 1055). */
public enum TaxSystem {
    GENERAL,
    SIMPLIFIED_INCOME,
    SIMPLIFIED_INCOME_MINUS_EXPENSE,
    UNIFIED_AGRICULTURAL,
    PATENT
}
