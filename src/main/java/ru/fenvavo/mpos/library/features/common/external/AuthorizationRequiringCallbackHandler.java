package ru.fenvavo.mpos.library.features.common.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

/**
 * Callback handler invokes when authorization required.
 */
public interface AuthorizationRequiringCallbackHandler<T extends Result> extends CallbackHandler<T> {

    /**
     * Method is called in case of if authentication is required.
     */
    void notAuthorized();
}
