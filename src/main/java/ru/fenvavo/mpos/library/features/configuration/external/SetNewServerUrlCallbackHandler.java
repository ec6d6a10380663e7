/*
 * Callback passed to ConfigurationManager.setNewServerUrl; it reports a plain Result and declares
 * nothing extra.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface SetNewServerUrlCallbackHandler extends CallbackHandler<Result> {
}
