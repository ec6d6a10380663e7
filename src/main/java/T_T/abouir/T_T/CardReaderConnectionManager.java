package T_T.abouir.T_T;

/** Connection of the external card reader: reconnect by serial number, with a listener of the outcome. */
public class CardReaderConnectionManager {
    public void reconnect(CardReaderConnector connector, String serialNumber) {
        throw new UnsupportedOperationException("issue 6");
    }

    public void setConnectionListener(ReconnectListener listener) {
        throw new UnsupportedOperationException("issue 6");
    }
}
