package T_T.abouir.T_T;

/** Order whose GoBonus balance is asked for. */
public class GoBonusOrder {
}
