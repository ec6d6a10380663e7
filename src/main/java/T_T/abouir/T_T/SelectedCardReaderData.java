package T_T.abouir.T_T;

/** The card reader a caller selects. */
public class SelectedCardReaderData {
}
