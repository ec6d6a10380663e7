package T_T.abouir.T_T;

/** The processing server's answer to a GoBonus balance request. */
public class GoBonusBalanceResponse extends BaseResponse {
    public Long balance;
}
