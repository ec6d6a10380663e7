package com.example.pppoo.printeraisinodemo.controller;

import android.graphics.Bitmap;

/** The terminal printer's print flow: init, then prepare, add to the buffer, start and end. Each returns the printer's code (0 is success). */
public interface AisinoPrinterFlowControllerInterface {
    int init();

    int getPrinterState();

    int printString();

    int preparePrint();

    int addToBuffer(String text, boolean isBold, boolean isItalic);

    int addQrToBuffer(String qrData);

    int addLogoToBuffer(Bitmap bitmap);

    int startPrint();

    int endPrinting();
}
