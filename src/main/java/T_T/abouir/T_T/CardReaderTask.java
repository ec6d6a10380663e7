package T_T.abouir.T_T;

/** A task a CardReaderConnector runs on the card reader. */
public interface CardReaderTask {
    /** @param reader the connector's reader, or null when it has none */
    void run(CardReaderDevice reader);
}
