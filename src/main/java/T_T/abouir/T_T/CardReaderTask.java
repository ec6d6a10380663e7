package T_T.abouir.T_T;

/** A task a CardReaderConnector runs on the card reader. */
public interface CardReaderTask {
}
