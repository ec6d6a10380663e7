package T_T.abouir.T_T;

/** Callback that receives a list of card readers. */
public interface CardReaderTypesCallback {
    void onResult(CardReaderTypesResult result);
}
