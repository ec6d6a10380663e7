package ru.fenvavo.mpos.library.features.common.external.data;

/**
 * Where a currency symbol stands next to the amount. No constant is named in the code yet.
 */
public enum CurrencySymbolPosition {
}
