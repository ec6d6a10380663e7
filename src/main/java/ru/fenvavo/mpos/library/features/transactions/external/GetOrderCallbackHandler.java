/*
 * Has the same two parents as CloseDayCallbackHandler, authorization-requiring callbacks for T and
 * RepeatCallbackHandler, but declares no methods of its own.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.external.RepeatCallbackHandler;
import ru.fenvavo.mpos.library.features.common.external.AuthorizationRequiringCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface GetOrderCallbackHandler<T extends Result> extends
        AuthorizationRequiringCallbackHandler<T>, RepeatCallbackHandler {
}
