package ru.fenvavo.mpos.library.features.common.external;

import java.util.List;

import ru.fenvavo.mpos.library.external.CallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

/**
 * Callback handler used to let the user choose a device to connect from a list.
 */
public interface SelectDeviceToConnectFromListCallbackHandler<T extends Result> extends CallbackHandler<T> {

    /**
     * @param devices that you should show to user.
     */
    void onDeviceToConnectSelectionRequested(List<String> devices);
}
