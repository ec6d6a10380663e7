package T_T.abouir.T_T;

import java.util.Date;

/**
 * The processing server's time as last reported in a response's Date header; null until then.
 */
public class ServerTimeHolder {
    private static ServerTimeHolder instance;

    public static Date serverTime;

    public static synchronized void init() {
        if (instance == null) {
            instance = new ServerTimeHolder();
        }
    }

    public static synchronized ServerTimeHolder getInstance() {
        init();
        return instance;
    }
}
