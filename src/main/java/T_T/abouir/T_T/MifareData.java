package T_T.abouir.T_T;

/** Data read from a card's memory (OnlineCardData.mifareData); only the type is used. */
public class MifareData {
}
