package T_T.abouir.T_T;

import android.content.Context;

import ru.fenvavo.mpos.service.data.dynamic.objects.DeviceType;

/**
 * What the SDK knows about the device it runs on and the application server it serves.
 */
public class DeviceEnvironment {
    public static DeviceEnvironment instance;

    public final Context context;
    public final String appServerUrl;
    public final DeviceType deviceType;

    public DeviceEnvironment(Context context, String appServerUrl, DeviceType deviceType) {
        this.context = context;
        this.appServerUrl = appServerUrl;
        this.deviceType = deviceType;
    }
}
