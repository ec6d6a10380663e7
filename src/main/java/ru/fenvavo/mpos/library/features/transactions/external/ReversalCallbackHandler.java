package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Handler of a reversal.
 */
public interface ReversalCallbackHandler {
}
