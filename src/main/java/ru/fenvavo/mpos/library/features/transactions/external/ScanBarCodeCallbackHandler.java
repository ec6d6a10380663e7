package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;

/**
 * Handler of scanning a bar code; it is given the bar code read (null when none was).
 */
public interface ScanBarCodeCallbackHandler extends CallbackHandler<String> {
}
