package T_T.abouir.T_T;

/** Caller's callback of a GoBonus balance request. */
public interface GoBonusAmountCallback {
}
