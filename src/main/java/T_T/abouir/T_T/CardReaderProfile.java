package T_T.abouir.T_T;

import java.util.List;

/** The available card readers, the selected one, and whether it is selected for transactions. */
public class CardReaderProfile {
    public final boolean selectedForTransaction;

    public final CardReaderInfo selectedReader;

    public final List<CardReaderInfo> availableReaders;

    public CardReaderProfile(boolean selectedForTransaction, CardReaderInfo selectedReader,
            List<CardReaderInfo> availableReaders) {
        this.selectedForTransaction = selectedForTransaction;
        this.selectedReader = selectedReader;
        this.availableReaders = availableReaders;
    }
}
