/*
 * Adds reader-connection events to the reader-setting and device-list selection callbacks for
 * result type T.
 */
package ru.fenvavo.mpos.library.features.transactions.external;

import ru.fenvavo.mpos.library.features.common.external.SelectDeviceToConnectFromListCallbackHandler;
import ru.fenvavo.mpos.service.result.Result;

public interface GetCardReaderForTransactionCallbackHandler<T extends Result> extends
        SetUsingCardReaderCallbackHandler<T>, SelectDeviceToConnectFromListCallbackHandler<T> {
    void onCardReaderForTransactionGettingCompleted();

    /**
     * Receives the name of the device the connection attempt is for.
     */
    void onConnectingProcessStarted(String deviceName);

    void onNoBoundedDevicesFound();

    /**
     * One method covers two cases: true means a disconnect event, false means the connection could
     * not be made; both carry the device name.
     */
    void onDisconnectedEventReceivedOrCanNotEstablishConnection(boolean isDisconnectedEvent,
                                                                String deviceName);
}
