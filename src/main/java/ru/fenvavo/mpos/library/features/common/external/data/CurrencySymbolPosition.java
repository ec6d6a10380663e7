package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Where a currency symbol stands next to the amount.
 */
public enum CurrencySymbolPosition {
}
