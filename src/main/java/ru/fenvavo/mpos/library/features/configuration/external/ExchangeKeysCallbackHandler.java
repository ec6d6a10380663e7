/*
 * Callback for ConfigurationManager.exchangeKeys, binding the result type to
 * ExchangeKeysExternalResult, with nothing added.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.ExchangeKeysExternalResult;

public interface ExchangeKeysCallbackHandler extends CallbackHandler<ExchangeKeysExternalResult> {
}
