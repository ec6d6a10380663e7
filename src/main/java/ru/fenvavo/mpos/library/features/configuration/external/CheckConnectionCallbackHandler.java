/*
 * Callback type for ConfigurationManager.checkConnection; it fixes the result type to
 * CheckConnectionExternalResult and adds nothing.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.CheckConnectionExternalResult;

public interface CheckConnectionCallbackHandler extends CallbackHandler<CheckConnectionExternalResult> {
}
