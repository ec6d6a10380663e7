package T_T.abouir.T_T;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.melmerio.transex.ped.IGetPinResultListenner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binding to the terminal's system service. {@link #getInstance()} holds the service's parts once
 * {@link #bind(Context)} has bound it: {@link #ped} the PIN pad, {@link #printer} the printer,
 * {@link #sys} the system part.
 */
public class SystemServiceConnection implements ServiceConnection {

    /** The terminal's system service and the interface descriptor its binder answers to. */
    public static final String SERVICE_PACKAGE = "com.melmerio.trans.service";
    public static final String SERVICE_CLASS = "com.melmerio.trans.service.SystemService";
    public static final String DESCRIPTOR = "com.melmerio.trans.service.ISystemService";

    private static final SystemServiceConnection instance = new SystemServiceConnection();

    public Ped ped;
    public Printer printer;
    public Sys sys;

    private CountDownLatch connected = new CountDownLatch(1);

    public static SystemServiceConnection getInstance() {
        return instance;
    }

    /**
     * Binds the service through the context and waits until it is connected. Call it off the main
     * thread: the connection is delivered there.
     */
    public synchronized boolean bind(Context context) {
        if (sys != null) {
            return true;
        }
        connected = new CountDownLatch(1);
        Intent intent = new Intent().setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS));
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            return false;
        }
        try {
            return connected.await(10, TimeUnit.SECONDS) && sys != null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Object parts = service.queryLocalInterface(DESCRIPTOR);
        ped = (Ped) parts;
        printer = (Printer) parts;
        sys = (Sys) parts;
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ped = null;
        printer = null;
        sys = null;
    }

    /** The PIN pad. */
    public interface Ped {
        int writeRSAKey(int keyIdx, int modLen, byte[] modulus, int expLen, byte[] exponent, byte[] rsaInfo) throws RemoteException;

        /** Returns the number of bytes written to dataOut, or a negative error code. */
        int calcRSA(int keyIdx, int dataLen, byte[] dataIn, byte[] dataOut, byte[] rsaInfo) throws RemoteException;

        int getEMVOfflinePin(String prompt, int minLen, int maxLen, int timeout) throws RemoteException;

        int getExpressPin(String prompt, byte[] pinLens, int timeout, IGetPinResultListenner listener) throws RemoteException;
    }

    /** The receipt printer. */
    public interface Printer {
        int open(String device) throws RemoteException;

        int close() throws RemoteException;

        int clearBuffer() throws RemoteException;

        int getState() throws RemoteException;

        int setLang(int lang, int charset) throws RemoteException;

        int setSpeed(int speed) throws RemoteException;

        int setFontName(String path) throws RemoteException;

        int setFont(int size, int style) throws RemoteException;

        int fontSet(int width, int height, int zoom) throws RemoteException;

        int setBold(boolean bold) throws RemoteException;

        int setItalic(float skew) throws RemoteException;

        int setGray(int gray) throws RemoteException;

        int addText(int fontSize, int width, String text) throws RemoteException;

        int addQrCode(int align, int size, String data) throws RemoteException;

        int addLogo(Bitmap logo) throws RemoteException;

        int start() throws RemoteException;

        int end() throws RemoteException;
    }

    /** The system part. */
    public interface Sys {
        int init(int mode, byte[] appDir) throws RemoteException;

        Bundle getAllVersion() throws RemoteException;
    }
}
