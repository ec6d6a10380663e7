package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;

import android.os.RemoteException;

import com.melmerio.transex.ped.IGetPinResultListenner;

/**
 * PIN pad calls. Each returns the service's result, or -1 on a remote failure.
 */
public class PedApi {

    /**
     * Writes an RSA key under keyIdx: modLen bytes of modulus and expLen bytes of exponent.
     */
    public static int writeRSAKeyEx_Api(int keyIdx, int modLen, byte[] modulus, int expLen, byte[] exponent, byte[] rsaInfo) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().ped.writeRSAKey(keyIdx, modLen, modulus, expLen, exponent, rsaInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Runs the RSA operation of key keyIdx on dataLen bytes of dataIn into dataOut.
     * Returns the number of bytes written to dataOut, or a negative error code.
     */
    public static int calcRSAEx_Api(int keyIdx, int dataLen, byte[] dataIn, byte[] dataOut, byte[] rsaInfo) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().ped.calcRSA(keyIdx, dataLen, dataIn, dataOut, rsaInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Starts an offline EMV PIN entry of minLen to maxLen digits, timing out after timeout seconds.
     */
    public static int PEDGetEMVOfflinePin_Api(String prompt, int minLen, int maxLen, int timeout) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().ped.getEMVOfflinePin(prompt, minLen, maxLen, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Starts a plain PIN entry whose length must be one of pinLens; the pad reports keys, the PIN,
     * a cancel or a timeout (after timeout seconds) to the listener.
     */
    public static int PEDGetExpress_Api(String prompt, byte[] pinLens, int timeout, IGetPinResultListenner listener) {
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().ped.getExpressPin(prompt, pinLens, timeout, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
