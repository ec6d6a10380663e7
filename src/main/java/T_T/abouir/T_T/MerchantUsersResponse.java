package T_T.abouir.T_T;

import java.util.List;

import ru.fenvavo.mpos.service.data.UserData;

/** The answer to a merchant-users request. */
public class MerchantUsersResponse extends BaseResponse {
    public List<UserData> users;
}
