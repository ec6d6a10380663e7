package T_T.abouir.T_T;

/** Caller's callback of a GoBonus balance request: the customer's balance of bonuses. */
public interface GoBonusAmountCallback {
    void onResult(BaseResult result, Long balance);
}
