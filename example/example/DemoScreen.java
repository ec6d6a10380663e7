package example;

import android.util.Log;

import com.example.a90apiservicestest.MainActivity;
import com.melmerio.appsdk.api.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.terminal.TerminalSystemService;

/**
 * Start of the vendor demo screen: under Robolectric, with {@link TerminalSystemService} bound as the
 * terminal's system service, opens MainActivity, waits for its worker thread to log the versions,
 * clicks the RSA button and prints the screen's log.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoScreen {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DemoScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void openAndClick() throws InterruptedException {
        TerminalSystemService.register(RuntimeEnvironment.getApplication());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("getversion").isEmpty(); i++) {
            Thread.sleep(50);
        }
        screen.findViewById(R.color.ivory).performClick();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("getversion") || item.tag.equals("rsa_test")) {
                System.out.println((item.type == Log.ERROR ? "E/" : "I/") + item.tag + ": " + item.msg);
            }
        }
    }
}
