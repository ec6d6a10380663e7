/*
 * Imitates the terminal's system service in memory: one Binder object answers the PIN pad, printer
 * and system calls, and register() hands it to Robolectric so that binding the service's component
 * connects to this object directly. A PIN entry lasts from startPin until finishPin and is driven
 * by press() keystrokes or by a timeout posted on the main looper. Printer calls only record the
 * open flag, the settings and the buffered and printed items in public fields. The RSA table is a
 * map keyed by key index.
 */
package standin.terminal;

import T_T.abouir.T_T.SystemServiceConnection;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.melmerio.transex.ped.IGetPinResultListenner;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * Stand-in for the terminal's system service (a device), the service T_T.abouir.T_T.SystemServiceConnection binds:
 * a PIN pad with an RSA key table and PIN entry, a receipt printer, system init and versions.
 * {@link #register} makes it the bound service under Robolectric.
 */
public class TerminalSystemService extends Binder implements IInterface, SystemServiceConnection.Ped, SystemServiceConnection.Printer, SystemServiceConnection.Sys {

    public static final int OK = 0;
    public static final int ERR_NO_KEY = -2;
    public static final int ERR_DATA = -3;
    public static final int ERR_BUSY = -4;
    public static final int ERR_NOT_OPEN = -5;
    public static final int ERR_PIN_LEN = -6;

    private record RsaKey(int len, BigInteger modulus, BigInteger exponent) {
    }

    private final Map<Integer, RsaKey> rsaKeys = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The PIN entry in progress: its prompt, allowed lengths, keyed digits and listener. */
    public String pinPrompt;
    private byte[] pinLens;
    private StringBuilder pinDigits;
    private IGetPinResultListenner pinListener;
    private final Runnable pinTimer = () -> finishPin(pinListener, l -> l.onTimerOut());
    /** The last offline EMV PIN, kept for the EMV kernel. */
    public byte[] emvPin;

    public boolean printerOpen;
    public final Map<String, Object> printerSettings = new LinkedHashMap<>();
    public final List<String> printBuffer = new ArrayList<>();
    /** What came out of the printer. */
    public final List<String> printed = new ArrayList<>();

    public int mode;
    public String appDir;

    public TerminalSystemService() {
        attachInterface(this, SystemServiceConnection.DESCRIPTOR);
    }

    /** Registers a new stand-in as the service that binding SystemServiceConnection's component gives, dropping an older connection. */
    public static TerminalSystemService register(Application application) {
        TerminalSystemService service = new TerminalSystemService();
        SystemServiceConnection.getInstance().onServiceDisconnected(null);
        ShadowApplication shadow = Shadows.shadowOf(application);
        shadow.setComponentNameAndServiceForBindService(new ComponentName(SystemServiceConnection.SERVICE_PACKAGE, SystemServiceConnection.SERVICE_CLASS), service);
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
        return service;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // PIN pad

    @Override
    public int writeRSAKey(int keyIdx, int modLen, byte[] modulus, int expLen, byte[] exponent, byte[] rsaInfo) {
        rsaKeys.put(keyIdx, new RsaKey(modLen, new BigInteger(1, Arrays.copyOf(modulus, modLen)),
                new BigInteger(1, Arrays.copyOf(exponent, expLen))));
        return OK;
    }

    /** Raw RSA: dataIn^exponent mod modulus, written big-endian over the modulus length, which it returns. */
    @Override
    public int calcRSA(int keyIdx, int dataLen, byte[] dataIn, byte[] dataOut, byte[] rsaInfo) {
        RsaKey key = rsaKeys.get(keyIdx);
        if (key == null) {
            return ERR_NO_KEY;
        }
        BigInteger in = new BigInteger(1, Arrays.copyOf(dataIn, dataLen));
        if (in.compareTo(key.modulus()) >= 0) {
            return ERR_DATA;
        }
        byte[] out = in.modPow(key.exponent(), key.modulus()).toByteArray();
        int skip = Math.max(0, out.length - key.len());
        Arrays.fill(dataOut, 0, key.len(), (byte) 0);
        System.arraycopy(out, skip, dataOut, key.len() - (out.length - skip), out.length - skip);
        return key.len();
    }

    @Override
    public int getEMVOfflinePin(String prompt, int minLen, int maxLen, int timeout) {
        byte[] lens = new byte[maxLen - minLen + 1];
        for (int i = 0; i < lens.length; i++) {
            lens[i] = (byte) (minLen + i);
        }
        return startPin(prompt, lens, timeout, null);
    }

    @Override
    public int getExpressPin(String prompt, byte[] pinLens, int timeout, IGetPinResultListenner listener) {
        return startPin(prompt, pinLens, timeout, listener);
    }

    private int startPin(String prompt, byte[] lens, int timeout, IGetPinResultListenner listener) {
        if (pinDigits != null) {
            return ERR_BUSY;
        }
        pinPrompt = prompt;
        pinLens = lens;
        pinDigits = new StringBuilder();
        pinListener = listener;
        handler.postDelayed(pinTimer, timeout * 1000L);
        return OK;
    }

    /** Keys pressed on the pad: digits, 'E' to enter, 'C' to cancel. */
    public void press(String keys) throws RemoteException {
        for (char key : keys.toCharArray()) {
            IGetPinResultListenner listener = pinListener;
            if (pinDigits == null) {
                return;
            }
            if (key == 'C') {
                finishPin(listener, l -> l.onCancle());
            } else if (key == 'E') {
                if (allowedLength(pinDigits.length())) {
                    byte[] pin = pinDigits.toString().getBytes();
                    if (listener == null) {
                        emvPin = pin;
                    }
                    finishPin(listener, l -> l.onEnter(pin));
                } else if (listener != null) {
                    listener.onError(ERR_PIN_LEN, "PIN length " + pinDigits.length());
                }
            } else if (Character.isDigit(key) && longerAllowed()) {
                pinDigits.append(key);
                if (listener != null) {
                    listener.onClick(pinDigits.length());
                }
            }
        }
    }

    private boolean allowedLength(int len) {
        for (byte allowed : pinLens) {
            if (allowed == len) {
                return true;
            }
        }
        return false;
    }

    private boolean longerAllowed() {
        for (byte allowed : pinLens) {
            if (allowed > pinDigits.length()) {
                return true;
            }
        }
        return false;
    }

    private interface Report {
        void to(IGetPinResultListenner listener) throws RemoteException;
    }

    private void finishPin(IGetPinResultListenner listener, Report report) {
        handler.removeCallbacks(pinTimer);
        pinDigits = null;
        pinListener = null;
        if (listener != null) {
            try {
                report.to(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // Printer

    @Override
    public int open(String device) {
        printerOpen = true;
        return OK;
    }

    @Override
    public int close() {
        printerOpen = false;
        return OK;
    }

    @Override
    public int clearBuffer() {
        printBuffer.clear();
        return OK;
    }

    /** OK while open, ERR_NOT_OPEN otherwise. */
    @Override
    public int getState() {
        return printerOpen ? OK : ERR_NOT_OPEN;
    }

    private int set(String name, Object value) {
        printerSettings.put(name, value);
        return OK;
    }

    @Override
    public int setLang(int lang, int charset) {
        return set("lang", lang + "/" + charset);
    }

    @Override
    public int setSpeed(int speed) {
        return set("speed", speed);
    }

    @Override
    public int setFontName(String path) {
        return set("font", path);
    }

    @Override
    public int setFont(int size, int style) {
        return set("fontSize", size + "/" + style);
    }

    @Override
    public int fontSet(int width, int height, int zoom) {
        return set("charSize", width + "x" + height + "/" + zoom);
    }

    @Override
    public int setBold(boolean bold) {
        return set("bold", bold);
    }

    @Override
    public int setItalic(float skew) {
        return set("italic", skew);
    }

    @Override
    public int setGray(int gray) {
        return set("gray", gray);
    }

    private int add(String item) {
        if (!printerOpen) {
            return ERR_NOT_OPEN;
        }
        printBuffer.add(item);
        return OK;
    }

    @Override
    public int addText(int fontSize, int width, String text) {
        return add("text " + printerSettings + " " + text);
    }

    @Override
    public int addQrCode(int align, int size, String data) {
        return add("qr " + size + " " + data);
    }

    @Override
    public int addLogo(Bitmap logo) {
        return add("logo " + logo.getWidth() + "x" + logo.getHeight());
    }

    /** Prints the buffer onto the paper. */
    @Override
    public int start() {
        if (!printerOpen) {
            return ERR_NOT_OPEN;
        }
        printed.addAll(printBuffer);
        return OK;
    }

    @Override
    public int end() {
        return printerOpen ? OK : ERR_NOT_OPEN;
    }

    // System

    @Override
    public int init(int mode, byte[] appDir) {
        this.mode = mode;
        this.appDir = new String(appDir);
        return OK;
    }

    @Override
    public Bundle getAllVersion() {
        Bundle versions = new Bundle();
        versions.putString("service", "1.0");
        versions.putString("ped", "1.0");
        versions.putString("printer", "1.0");
        return versions;
    }
}
