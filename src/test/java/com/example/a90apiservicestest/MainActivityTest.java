/*
 * Runs the demo MainActivity under Robolectric against a registered TerminalSystemService and
 * checks its log output. It waits for the version line, clicks the RSA view and compares two
 * rsa_test entries. It then replaces the connection's ped with one whose calcRSA always returns
 * ERR_DATA, clicks again and checks the failure line.
 */
package com.example.a90apiservicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import T_T.abouir.T_T.SystemServiceConnection;

import com.melmerio.appsdk.api.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.terminal.TerminalSystemService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void rsaButtonLogsTheRoundTripComputedFromTheDemoKey() throws InterruptedException {
        TerminalSystemService.register(RuntimeEnvironment.getApplication());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version line may appear after setup returns, so this polls up to 100 times at 50 ms,
        // about 5 seconds. If no getversion entry arrives, get(0) below throws.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("getversion").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowLog.getLogsForTag("getversion").get(0).msg.contains("ped=1.0"));

        screen.findViewById(R.color.ivory).performClick();

        // Only the third and fourth messages are compared: the pair of RSA results logged by the
        // first click.
        List<String> log = ShadowLog.getLogsForTag("rsa_test").stream().map(item -> item.msg).collect(Collectors.toList());
        // 47 bytes of 0x01 to the power 65537 mod the demo's 48-byte modulus starts with 0x6c and ends
        // with 0xda; the zero "private exponent" then gives 1.
        assertEquals("pinpad calc rsa ret:48,dataOut:108,-38,info:0", log.get(2));
        assertEquals("pinpad calc rsa ret:48,dataOut:0,1,info:0", log.get(3));

        // a PIN pad that answers an error code ends the test with that code
        SystemServiceConnection.getInstance().ped = new TerminalSystemService() {
            @Override
            public int calcRSA(int keyIdx, int dataLen, byte[] dataIn, byte[] dataOut, byte[] rsaInfo) {
                // With this return value the screen logs ret:-3 and info:0 with no dataOut part,
                // as the last assert shows.
                return ERR_DATA;
            }
        };
        screen.findViewById(R.color.ivory).performClick();
        List<ShadowLog.LogItem> failed = ShadowLog.getLogsForTag("rsa_test");
        // The last entry is read because the log still holds the lines from the first click.
        assertEquals("pinpad calc rsa ret:-3,info:0", failed.get(failed.size() - 1).msg);
    }
}
