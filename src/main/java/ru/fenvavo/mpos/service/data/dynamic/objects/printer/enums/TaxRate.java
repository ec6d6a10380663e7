package ru.fenvavo.mpos.service.data.dynamic.objects.printer.enums;

/** VAT rate of a goods line (54-FZ, tag 1199): the rates, the calculated rates (rate/100+rate) and no VAT. */
public enum TaxRate {
    VAT_20,
    VAT_10,
    VAT_20_120,
    VAT_10_110,
    VAT_0,
    NO_VAT,
    VAT_5,
    VAT_7,
    VAT_5_105,
    VAT_7_107,
    VAT_22,
    VAT_22_122
}
