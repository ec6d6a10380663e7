package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.data.UserData;

/** The outcome of a merchant-users request: the merchant's users (null on error). */
public class MerchantUsersResult extends BaseResult {
    public final List<UserData> users;

    public MerchantUsersResult(BaseResult result, List<UserData> users) {
        super(result.resultType, result.code, result.description);
        this.users = users;
    }
}
