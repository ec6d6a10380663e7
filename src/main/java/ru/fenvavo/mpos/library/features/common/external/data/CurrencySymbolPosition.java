package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Where a currency symbol stands next to the amount. The code names none of its constants.
 */
public enum CurrencySymbolPosition {
}
