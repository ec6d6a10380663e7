/*
 * Callback for ConfigurationManager.generateNonce; it binds the result type to plain Result.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface GenerateNonceCallbackHandler extends CallbackHandler<Result> {
}
