package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.library.features.transactions.external.dto.ApplicationIdForManualSelection;

/**
 * What a card reader reads from a presented card: number, expiry (YYMM), track 2, how it was read (e.g. CHIP or
 * MAGNETIC_STRIPE) and the applications (AID and title) the card holds, none when the reader names none.
 */
public class CardReadData {
    public static final String MAGNETIC_STRIPE = "MAGNETIC_STRIPE";

    public final String pan;

    public final String expiryDate;

    public final String track2;

    public final String entryMode;

    public final List<ApplicationIdForManualSelection> applications;

    public CardReadData(String pan, String expiryDate, String track2, String entryMode,
            ApplicationIdForManualSelection... applications) {
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.track2 = track2;
        this.entryMode = entryMode;
        this.applications = List.of(applications);
    }
}
