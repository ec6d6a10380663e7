/*
 * Drives three PIN entries in a row through PedApi on a registered TerminalSystemService. It
 * presses keys on the service and logs every listener callback as text in one list. The first
 * entry gets digits with an early enter, the second a digit and cancel, and the third gets no keys
 * and times out. The final assert fixes the whole sequence and its order.
 */
package com.melmerio.trans.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melmerio.transex.ped.IGetPinResultListenner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.terminal.TerminalSystemService;

@RunWith(RobolectricTestRunner.class)
public class PedApiTest {

    @Test
    public void pinEntryReportsKeysPinCancelAndTimeoutToTheListener() throws Exception {
        TerminalSystemService pad = TerminalSystemService.register(RuntimeEnvironment.getApplication());
        // The system layer is initialised first with a demo app folder and is expected to answer
        // 0.
        assertEquals(0, SystemApi.SystemInit_Api(0, "/data/demo".getBytes(), RuntimeEnvironment.getApplication()));
        // Every callback appends here, so the list order is the order in which the listener was
        // called.
        List<String> events = new ArrayList<>();
        IGetPinResultListenner listener = new IGetPinResultListenner.Stub() {
            public void onTimerOut() { events.add("timeout"); }
            public void onError(int errcode, String msg) { events.add("error " + errcode); }
            public void onEnter(byte[] pinOut) { events.add("enter " + new String(pinOut)); }
            public void onClick(int inputLen) { events.add("click " + inputLen); }
            public void onCancle() { events.add("cancel"); }
        };

        // lengths 0, 4, 5 or 6: three digits are refused at enter, five are taken
        assertEquals(0, PedApi.PEDGetExpress_Api("PIN", new byte[]{0, 4, 5, 6}, 60, listener));
        // E acts as enter. After 123, the three-digit PIN is refused with ERR_PIN_LEN but the
        // digits are kept, so 45 and E then complete 12345 with clicks 4 and 5.
        pad.press("123E45E");
        PedApi.PEDGetExpress_Api("PIN", new byte[]{0, 4, 5, 6}, 60, listener);
        // The new entry counts from 1 again, and C cancels it.
        pad.press("9C");
        PedApi.PEDGetExpress_Api("PIN", new byte[]{0, 4, 5, 6}, 60, listener);
        // Advancing the main looper by the 60 passed to each call lets the third, untouched entry
        // report onTimerOut.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertEquals(List.of("click 1", "click 2", "click 3", "error " + TerminalSystemService.ERR_PIN_LEN,
                "click 4", "click 5", "enter 12345", "click 1", "cancel", "timeout"), events);
    }
}
