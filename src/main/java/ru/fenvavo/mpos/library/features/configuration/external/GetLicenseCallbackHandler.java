/*
 * Callback for ConfigurationManager.getLicense, combining repeat handling and result delivery over
 * any Result subtype, plus a hook for the license string.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.library.external.RepeatCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface GetLicenseCallbackHandler<T extends Result> extends RepeatCallbackHandler, CallbackHandler<T> {
    void onLicenseReceived(String license);
}
