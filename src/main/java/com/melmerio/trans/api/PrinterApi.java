/*
 * Thin static wrappers over the printer of the system service reached through
 * SystemServiceConnection.getInstance(). Each call forwards its arguments and returns the
 * service's code; a RemoteException is printed and becomes -1. The add calls fill the buffer that
 * PrnStart_Api prints and PrnClrBuff_Api empties. Only RemoteException is caught, so any other
 * exception reaches the caller.
 */
package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

/**
 * Printer calls. Each returns the service's result, or -1 on a remote failure.
 */
public class PrinterApi {

    /**
     * Opens the printer; the context stays on the caller's side.
     */
    public static int PrnOpen_Api(String device, Context context) {
        // -1 is kept when the remote call throws, so a caller cannot tell a remote failure from a
        // -1 returned by the service itself.
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.open(device);
        } catch (RemoteException e) {
            // The failure is only logged; nothing is retried.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Closes the printer.
     */
    public static int PrnClose_Api() {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Clears the print buffer.
     */
    public static int PrnClrBuff_Api() {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.clearBuffer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The printer's state code.
     */
    public static int GetPrintState() {
        int ret = -1;
        try {
            // A remote failure also yields -1 here, so -1 may mean the service was unreachable
            // rather than a printer state.
            ret = SystemServiceConnection.getInstance().printer.getState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the language and character set.
     */
    public static int SetLang_Api(int lang, int charset) {
        int ret = -1;
        try {
            // Both values go to the service unchecked; their meaning is the service's.
            ret = SystemServiceConnection.getInstance().printer.setLang(lang, charset);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the print speed.
     */
    public static int PrnSpeedSet_Api(int speed) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.setSpeed(speed);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the TTF font file.
     */
    public static int setFontName_Api(String path) {
        int ret = -1;
        try {
            // The path is forwarded as a string; this wrapper does not check that the file exists.
            ret = SystemServiceConnection.getInstance().printer.setFontName(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the font size and style.
     */
    public static int PrnSetFont_Api(int size, int style) {
        int ret = -1;
        try {
            // No range is checked here; size and style reach the service as given, and its code
            // comes back.
            ret = SystemServiceConnection.getInstance().printer.setFont(size, style);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the character width, height and zoom.
     */
    public static int PrnFontSet_Api(int width, int height, int zoom) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.fontSet(width, height, zoom);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Bold text on or off.
     */
    public static int printSetBlodText_Api(boolean bold) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.setBold(bold);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Italic skew; 0 is upright.
     */
    public static int printSetItalic_Api(float skew) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().printer.setItalic(skew);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Print darkness, 0..15.
     */
    public static int printSetGray_Api(int gray) {
        int ret = -1;
        try {
            // The range is not enforced here; any int is passed on and the service decides.
            ret = SystemServiceConnection.getInstance().printer.setGray(gray);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Adds a line of text to the buffer.
     */
    public static int printAddText_Api(int fontSize, int width, String text) {
        int ret = -1;
        try {
            // The text is forwarded as given, null included; only the returned code shows whether
            // it was added.
            ret = SystemServiceConnection.getInstance().printer.addText(fontSize, width, text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Adds a QR code of the data to the buffer.
     */
    public static int printAddQrCode_Api(int align, int size, String data) {
        int ret = -1;
        try {
            // align and size go to the service as given, and an empty or null data string is not
            // filtered out here.
            ret = SystemServiceConnection.getInstance().printer.addQrCode(align, size, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Adds a logo to the buffer.
     */
    public static int PrnLogo_Api(Bitmap logo) {
        int ret = -1;
        try {
            // The bitmap is passed over the service connection; a RemoteException from that call
            // gives -1, as with every other call.
            ret = SystemServiceConnection.getInstance().printer.addLogo(logo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Prints the buffer.
     */
    public static int PrnStart_Api() {
        int ret = -1;
        try {
            // Returns the service's print code, or -1 when the remote call fails; nothing here
            // waits or retries.
            ret = SystemServiceConnection.getInstance().printer.start();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Ends the print job.
     */
    public static int printEnd_Api() {
        int ret = -1;
        try {
            // This is a separate remote call, so a failed PrnStart_Api does not end the job; the
            // caller must call this itself.
            ret = SystemServiceConnection.getInstance().printer.end();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
