/*
 * Holds a single no-argument completion callback; it passes no result or error.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

public interface ForgetReaderCallbackHandler {
    void onComplete();
}
