/*
 * Wraps static PrinterApi calls into one print session. init starts the system layer, and
 * preparePrint clears the buffer, opens the printer and sets language, speed and a TTF font. The
 * add methods queue text, QR and logo content, startPrint prints it, and endPrinting finishes,
 * clears and closes. The stored context is used for init, open and the font copy. The random
 * helpers draw values within the align and grey constant ranges.
 */
package com.example.pppoo.printeraisinodemo.controller;

import android.content.Context;
import android.graphics.Bitmap;

import com.melmerio.trans.api.PrinterApi;
import com.melmerio.trans.api.SystemApi;
import com.melmerio.trans.api.constants.GlobalConstants;
import com.melmerio.utils.CommonConvert;

import java.io.File;

import ru.armax.activity.MainActivity;

public class AisinoPrinterFlowController implements AisinoPrinterFlowControllerInterface {

    private Context context = null;

    final protected int AlignLeft = 0;
    final protected int AlignCenter = 1;
    final protected int AlignRight = 2;

    final protected int GreyMin = 0;
    final protected int GreyMax = 15;

    public AisinoPrinterFlowController(Context context) {
        this.context = context;
    }

    @Override
    public int init() {
        // The directory path gets a trailing slash and an explicit NUL character before conversion
        // to bytes.
        return SystemApi.SystemInit_Api(0, CommonConvert.StringToBytes(GlobalConstants.CurAppDir + "/\0"), this.context);
    }

    @Override
    public int getPrinterState() {
        return PrinterApi.GetPrintState();
    }

    @Override
    public int printString() {
        return 0;
    }

    @Override
    public int preparePrint() {

        // Clearing first keeps content queued in an earlier session out of this one; only the open
        // call's result is returned, the other setup results are ignored.
        PrinterApi.PrnClrBuff_Api();
        int printerCode = PrinterApi.PrnOpen_Api("", this.context);
        PrinterApi.SetLang_Api(4, 3);
        PrinterApi.PrnSpeedSet_Api(23);

        //setup custom font
        String fontFilePath = "/storage/sdcard0/rafont1.ttf";
        File fontFile = new File(fontFilePath);
        // The font is copied from assets only when the file is missing and a context exists;
        // otherwise setFontName_Api receives the path whether or not the file is there.
        if (!fontFile.exists()) {
            if (this.context != null) {
                MainActivity.copyFromAssets(this.context, "DejaVu-Sans-Mono-Regular-8959.ttf", fontFilePath);
            }
        }
        PrinterApi.setFontName_Api(fontFilePath);
        PrinterApi.PrnSetFont_Api(24, 0);


        return printerCode;
    }

    @Override
    public int addToBuffer(String text, boolean isBold, boolean isItalic) {

        int fontSize;

        fontSize = 24;

        PrinterApi.PrnFontSet_Api(fontSize, fontSize, 0);
        PrinterApi.printSetBlodText_Api(isBold);

        // Italic applies a slant factor of -0.3 and upright 0; bold text also prints at the
        // maximum grey of 15, other text at 8.
        float italicKoef = isItalic ? -0.3f : 0.0f;
        PrinterApi.printSetItalic_Api(italicKoef);
        PrinterApi.printSetGray_Api(isBold? GreyMax : 8);

        int printerPrintWidth = 0;
        PrinterApi.printAddText_Api(fontSize, printerPrintWidth, text);

        return 0;
    }

    @Override
    public int addQrToBuffer(String qrData) {
        int size = 168;

        PrinterApi.printAddQrCode_Api(AlignCenter, size, qrData);

        return 0;
    }

    @Override
    public int addLogoToBuffer(Bitmap bitmap) {
        return PrinterApi.PrnLogo_Api(bitmap);
    }

    @Override
    public int startPrint() {
        return PrinterApi.PrnStart_Api();
    }

    @Override
    public int endPrinting() {
        // The buffer is cleared and the printer closed whatever printEnd_Api returns; its code is
        // what the caller sees.
        int code = PrinterApi.printEnd_Api();
        PrinterApi.PrnClrBuff_Api();
        PrinterApi.PrnClose_Api();

        return code;
    }


    //HELPERS

    private int getQrHeight() {
        return 50*4;
    }

    private boolean getRandomBold() {
        return getRandomBoolean();
    }

    private float getRandomItalic() {
        boolean isUpright = getRandomBoolean();
        if (isUpright) {
            return  0f;
        } else {
            return getRandomRangeValue(0.0, 2.0);
        }
    }

    private boolean getRandomBoolean() {
        return getRandomRangeValue(0, 1) != 0;
    }

    private int getRandomFontSize() {
        return getRandomRangeValue(16, 32);
    }

    private int getRandomGray() {
        return getRandomRangeValue(GreyMin, GreyMax);
    }

    private int getRandomAlign() {
        return getRandomRangeValue(AlignLeft, AlignRight);
    }

    /**
     * Inclusive range: Math.random() in [0,1) times max - min + 1, truncated, gives min..max, so
     * (16, 32) yields one of 17 sizes and (0, 1) yields 0 or 1 equally.
     */
    private int getRandomRangeValue(int min, int max) {
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * Unlike the int version this range is half-open, [min, max), so (0.0, 2.0) never returns
     * exactly 2.
     */
    private float getRandomRangeValue(double min, double max) {
        return (float) (Math.random() * (max - min) + min);
    }
}
