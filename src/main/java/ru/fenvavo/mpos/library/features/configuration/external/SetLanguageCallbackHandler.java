/*
 * Callback passed to ConfigurationManager.setLanguage; it reports a plain Result with nothing
 * extra.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface SetLanguageCallbackHandler extends CallbackHandler<Result> {
}
