package T_T.abouir.T_T;

/** Supplied by the caller: runs card-reader tasks on its reader. */
public interface CardReaderConnector {
    void execute(CardReaderTask task);
}
