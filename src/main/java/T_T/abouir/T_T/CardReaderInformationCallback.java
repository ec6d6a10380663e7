package T_T.abouir.T_T;

/** Caller's callback of a card reader's information. */
public interface CardReaderInformationCallback {
}
