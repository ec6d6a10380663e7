package ru.fenvavo.mpos.library.features.transactions.external;

/**
 * Handler of initializing the terminal keys.
 */
public interface InitializeTerminalKeysCallbackHandler {
}
