package com.melmerio.transex.ped;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Listener the PIN pad reports a PIN entry to. */
public interface IGetPinResultListenner extends IInterface {

    void onTimerOut() throws RemoteException;

    void onError(int errcode, String msg) throws RemoteException;

    void onEnter(byte[] pinOut) throws RemoteException;

    void onClick(int inputLen) throws RemoteException;

    void onCancle() throws RemoteException;

    /** Local binder side of the listener; the application implements the five callbacks. */
    abstract class Stub extends Binder implements IGetPinResultListenner {
        public static final String DESCRIPTOR = "com.melmerio.transex.ped.IGetPinResultListenner";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
