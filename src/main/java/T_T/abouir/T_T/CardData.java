package T_T.abouir.T_T;

/** Base class of the library's card data DTO (OnlineCardData); it adds no members of its own. */
public class CardData {
}
