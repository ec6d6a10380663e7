package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.melmerio.trans.api.constants.GlobalConstants;

/**
 * System calls: binds the terminal's system service and reads its versions.
 */
public class SystemApi {

    /**
     * Records the app folder (the bytes up to a NUL, without a trailing "/") in
     * GlobalConstants.CurAppDir, binds the service through the context and initialises it.
     * Blocks until the service is connected, so it runs off the main thread.
     * Returns the service's result; -1 if the service cannot be bound or on a remote failure.
     */
    public static int SystemInit_Api(int mode, byte[] appDir, Context context) {
        String dir = new String(appDir);
        if (dir.indexOf('\0') >= 0) {
            dir = dir.substring(0, dir.indexOf('\0'));
        }
        if (dir.length() > 1 && dir.endsWith("/")) {
            dir = dir.substring(0, dir.length() - 1);
        }
        GlobalConstants.CurAppDir = dir;
        if (!SystemServiceConnection.getInstance().bind(context)) {
            return -1;
        }
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().sys.init(mode, appDir);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The versions of the service's components, by component name; null on a remote failure.
     */
    public static Bundle GetAllVersion_Api() {
        try {
            return SystemServiceConnection.getInstance().sys.getAllVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
