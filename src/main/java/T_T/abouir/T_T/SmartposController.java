package T_T.abouir.T_T;

import android.content.Context;
import android.os.Bundle;

import com.melmerio.trans.api.SystemApi;

import java.io.IOException;
import java.util.TreeMap;

import ru.fenvavo.mpos.service.commons.data.TerminalConfiguration;

/** The built-in payment hardware of a smart POS, reached through the terminal's system service. */
public class SmartposController {
    /** The terminal configuration of the latest init, whose PIN lengths the virtual PIN pad allows. */
    private static volatile TerminalConfiguration terminalConfiguration;

    private final Context context;

    public SmartposController(Context context, TerminalConfiguration terminalConfiguration) {
        this.context = context;
        SmartposController.terminalConfiguration = terminalConfiguration;
    }

    /** Whether a PIN of this length may be confirmed: one of the configuration's PIN lengths, when it gives any. */
    public static boolean isPinLengthAllowed(int length) {
        byte[] allowed = terminalConfiguration.getPinLengthsArray();
        if (allowed == null) {
            return true;
        }
        for (byte pinLength : allowed) {
            if (pinLength == length) {
                return true;
            }
        }
        return false;
    }

    /** Runs one operation and returns its answer; blocks while the service binds, so it runs off the main thread. */
    public String perform(SmartposOperation operation) throws IOException {
        if (operation == SmartposOperation.INIT_SYSTEM) {
            int code = SystemApi.SystemInit_Api(0, context.getFilesDir().getPath().getBytes(), context);
            if (code != 0) {
                throw new IOException("system init failed: " + code);
            }
            return String.valueOf(code);
        }
        Bundle versions = SystemServiceConnection.getInstance().bind(context) ? SystemApi.GetAllVersion_Api() : null;
        if (versions == null) {
            throw new IOException("no versions from the terminal service");
        }
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String key : versions.keySet()) {
            sorted.put(key, String.valueOf(versions.get(key)));
        }
        return sorted.toString();
    }
}
