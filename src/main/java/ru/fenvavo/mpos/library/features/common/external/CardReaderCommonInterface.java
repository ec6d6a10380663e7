package ru.fenvavo.mpos.library.features.common.external;

import ru.fenvavo.mpos.library.features.common.external.data.CardReaderTypeToUse;

/**
 * Common interface for card reader managers.
 */
public interface CardReaderCommonInterface {

    /**
     * Selects the card reader to connect.
     *
     * @param deviceID device id to connect
     */
    void selectCardReader(String deviceID);

    /**
     * Resets card reader type.
     *
     * @param cardReaderTypeToUse it contains card reader to connect and info about this.
     */
    void setCardReaderTypeToUse(CardReaderTypeToUse cardReaderTypeToUse);

}
