package T_T.abouir.T_T;

import java.util.ArrayList;
import java.util.List;

/** The answer to a connection check: whether online registration is open and the allowed activation types. */
public class CheckConnectionResponse extends BaseResponse {
    public Boolean onlineRegistration;
    public List<ActivationType> activationTypes = new ArrayList<>();
}
