package T_T.abouir.T_T;

/** The card reader a caller wants to use. */
public class CardReaderToUseData {
    public final CardReaderType cardReaderType;

    public CardReaderToUseData(CardReaderType cardReaderType) {
        this.cardReaderType = cardReaderType;
    }
}
