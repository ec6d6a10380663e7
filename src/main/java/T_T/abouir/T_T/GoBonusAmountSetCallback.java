package T_T.abouir.T_T;

/** Callback of setting the GoBonus amount to spend. */
public interface GoBonusAmountSetCallback {
    void onResult(GoBonusAmountSetResult result);
}
