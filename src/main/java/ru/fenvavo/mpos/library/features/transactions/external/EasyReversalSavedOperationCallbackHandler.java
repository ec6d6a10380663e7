/*
 * Joins the reversal, saved-unsuccessful-transaction and key-initialization callbacks, extending
 * the generic parents without type arguments, so their result types are raw here.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.features.common.external.TerminalKeysInitializationRequiringCallbackHandler;

public interface EasyReversalSavedOperationCallbackHandler extends ReversalCallbackHandler,
        GetSavedUnsuccessfulTransactionDetailsCallbackHandler,
        TerminalKeysInitializationRequiringCallbackHandler {
}
