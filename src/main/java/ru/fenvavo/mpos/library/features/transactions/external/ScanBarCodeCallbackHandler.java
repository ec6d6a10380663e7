package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Handler of scanning a bar code.
 */
public interface ScanBarCodeCallbackHandler {
}
