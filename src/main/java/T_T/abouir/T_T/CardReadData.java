package T_T.abouir.T_T;

/** What a card reader reads from a presented card: number, expiry (YYMM), track 2 and how it was read. */
public class CardReadData {
    public final String pan;

    public final String expiryDate;

    public final String track2;

    public final String entryMode;

    public CardReadData(String pan, String expiryDate, String track2, String entryMode) {
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.track2 = track2;
        this.entryMode = entryMode;
    }
}
