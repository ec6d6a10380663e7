package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.network.DeviceIdHolder;

/**
 * A request to the processing server: its kind, this device, the session (null before login) and the
 * caller's data for that kind.
 */
public class ProcessingRequest extends BaseRequest {
    public final String deviceId = DeviceIdHolder.deviceId;
    public final String session;
    public final Object data;

    public ProcessingRequest(RequestKind requestKind, String session, Object data) {
        super(requestKind);
        this.session = session;
        this.data = data;
    }
}
