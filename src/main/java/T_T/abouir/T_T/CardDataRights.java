package T_T.abouir.T_T;

/** What a card-data read may use: the card reader. */
public class CardDataRights {
    public CardReaderType cardReader;
}
