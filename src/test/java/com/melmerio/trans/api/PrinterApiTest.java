/*
 * Takes PrinterApi through one print job on a registered TerminalSystemService: init, open,
 * language, speed, font and style, text, a QR code and a logo, then start, end, clear and close.
 * Before PrnStart_Api it checks that content sits in printBuffer while printed is still empty.
 * Afterwards printed holds the QR code and logo, and the printer is closed with an empty buffer.
 */
package com.melmerio.trans.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.melmerio.trans.api.constants.GlobalConstants;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.terminal.TerminalSystemService;

@RunWith(RobolectricTestRunner.class)
public class PrinterApiTest {

    @Test
    public void printerCallsOpenBufferPrintAndCloseTheTerminalPrinter() {
        Context context = RuntimeEnvironment.getApplication();
        TerminalSystemService printer = TerminalSystemService.register(RuntimeEnvironment.getApplication());
        // the app folder is recorded without its trailing "/" and NUL
        assertEquals(0, SystemApi.SystemInit_Api(0, "/data/app/\0".getBytes(), context));
        assertEquals("/data/app", GlobalConstants.CurAppDir);
        // Before PrnOpen_Api the state query answers ERR_NOT_OPEN instead of 0.
        assertEquals(TerminalSystemService.ERR_NOT_OPEN, PrinterApi.GetPrintState());

        // The buffer is cleared while the printer is still closed, and no result is checked.
        PrinterApi.PrnClrBuff_Api();
        assertEquals(0, PrinterApi.PrnOpen_Api("", context));
        PrinterApi.SetLang_Api(4, 3);
        PrinterApi.PrnSpeedSet_Api(23);
        PrinterApi.setFontName_Api("/data/app/font.ttf");
        PrinterApi.PrnSetFont_Api(24, 0);
        PrinterApi.PrnFontSet_Api(24, 24, 0);
        PrinterApi.printSetBlodText_Api(true);
        PrinterApi.printSetItalic_Api(-0.3f);
        PrinterApi.printSetGray_Api(15);
        PrinterApi.printAddText_Api(24, 0, "TOTAL 100.00");
        // Printed later as "qr 168 receipt 42": the second argument and the text are kept, the
        // first is not.
        PrinterApi.printAddQrCode_Api(1, 168, "receipt 42");
        // An 8 by 4 bitmap, logged on printing as "logo 8x4".
        assertEquals(0, PrinterApi.PrnLogo_Api(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(0, PrinterApi.GetPrintState());
        // The first buffered entry holds the bold, italic and gray values set above, with italic
        // kept as -0.3.
        assertTrue(printer.printBuffer.get(0).contains("bold=true, italic=-0.3, gray=15"));
        assertTrue(printer.printed.isEmpty());

        assertEquals(0, PrinterApi.PrnStart_Api());
        assertEquals(0, PrinterApi.printEnd_Api());
        PrinterApi.PrnClrBuff_Api();
        PrinterApi.PrnClose_Api();

        // Indices 1 and 2 are the QR code and the logo in the order added; entry 0 is not checked.
        assertEquals(List.of("qr 168 receipt 42", "logo 8x4"), printer.printed.subList(1, 3));
        assertTrue(printer.printBuffer.isEmpty());
        assertFalse(printer.printerOpen);
        // After close, starting fails with the same ERR_NOT_OPEN as before open.
        assertEquals(TerminalSystemService.ERR_NOT_OPEN, PrinterApi.PrnStart_Api());
    }
}
