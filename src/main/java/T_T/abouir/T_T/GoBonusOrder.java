package T_T.abouir.T_T;

/** Order whose GoBonus balance is asked for: the customer's phone. */
public class GoBonusOrder extends BaseRequest {
    public String phone;

    public GoBonusOrder() {
        super(RequestKind.GO_BONUS_BALANCE);
    }
}
