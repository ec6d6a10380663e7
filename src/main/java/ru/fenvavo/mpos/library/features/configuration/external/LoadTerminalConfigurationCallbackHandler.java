/*
 * Result-generic callback with no added methods; TerminalConfigurationCallbackHandler extends it
 * with the same type parameter.
 */
package ru.fenvavo.mpos.library.features.configuration.external;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface LoadTerminalConfigurationCallbackHandler<T extends Result> extends CallbackHandler<T> {
}
