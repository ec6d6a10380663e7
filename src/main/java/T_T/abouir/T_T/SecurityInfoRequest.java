package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.network.DeviceIdHolder;

/**
 * Reports a broken security constraint to the processing server: the session's login, with the device id.
 */
public class SecurityInfoRequest extends BaseRequest {
    public final String login;
    public final String deviceId = DeviceIdHolder.deviceId;

    public SecurityInfoRequest(String login) {
        super(RequestKind.SECURITY_INFO);
        this.login = login;
    }
}
