package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.network.DeviceIdHolder;

/**
 * Reports a broken security constraint to the processing server: the device id, with no session.
 */
public class UnauthorizedSecurityInfoRequest extends BaseRequest {
    public final String deviceId = DeviceIdHolder.deviceId;

    public UnauthorizedSecurityInfoRequest() {
        super(RequestKind.UNAUTHORIZED_SECURITY_INFO);
    }
}
