package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Handler of requesting the GoBonus amount.
 */
public interface RequestGoBonusAmountCallbackHandler {
}
