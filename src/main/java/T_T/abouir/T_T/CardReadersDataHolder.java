package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.List;

/** The card readers known to the terminal. */
public class CardReadersDataHolder {

    public List<CardReaderType> cardReaderTypes = new ArrayList<>();
}
