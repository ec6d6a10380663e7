/*
 * Connects app code to a keypad service held in field B of the SystemServiceConnection singleton.
 * The plain methods forward bundles, text and signal values. The two listener setters wrap the
 * caller's interface in a k80.a or j80.a callback object, which relays each service event to the
 * matching app method with the same arguments. Pay requests arrive as l80 objects and are wrapped
 * in NumKeyPayRequest, so app code never sees RemoteException.
 */
package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;
import T_T.abouir.T_T.j80;
import T_T.abouir.T_T.k80;
import T_T.abouir.T_T.l80;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Static wrappers around SystemServiceConnection.getInstance().B. A RemoteException is printed and swallowed.
 */
public class NumKeyboardApi {
	/**
	 * Each method here is called only from the k80.a wrapper built in
	 * NumKeySetKeyboardListener_Api, with the arguments the service passed.
	 */
	public interface NumKeyListener {
		void onKeyDown(int iKeyValue, String dispUpdate);

		void onKeyUp(int iKeyValue, String dispUpdate);

		void onDisplayUpdate(String dispUpdate);

		void onPayRequest(NumKeyPayRequest request);

		void onAvailable();

		void onException(String dispUpdate);

		void onRelease();

	}

	public interface NumKeyCheckListener {
		void onAttach();
	}

	/**
	 * The instance handed to onPayRequest forwards both methods to a remote l80 and swallows any
	 * RemoteException.
	 */
	public interface NumKeyPayRequest {

		/**
		 * get pay amount
		 */
		double getAmount();

		/**
		 * display pay result
		 */
		void displayTransResult(boolean bResult);

	}

	public static void NumKeyOpen_Api(Bundle bundle) {
		try {
			SystemServiceConnection.getInstance().B.f(bundle);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void NumKeyDisplayText_Api(String text) {
		try {
			SystemServiceConnection.getInstance().B.t(text);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * False is returned both when the service answers false and when the call throws, so the two
	 * cases look the same.
	 */
	public static boolean NumKeyUpdateKeyboardSignal_Api(int KeyboardSignal, int SignalStrength) {
		try {
			return SystemServiceConnection.getInstance().B.h(KeyboardSignal, SignalStrength);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * reset the cached data
	 */
	public static void NumKeyReset_Api() {
		try {
			SystemServiceConnection.getInstance().B.Z();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * set keyboard listener for key, display and pay request events
	 */
	public static void NumKeySetKeyboardListener_Api(final NumKeyListener tmpListener) {
		// A null listener returns before the service is touched, so no callback is registered.
		if (tmpListener == null) {
			return;
		}
		try {
			SystemServiceConnection.getInstance().B.a(new k80.a() {

				@Override
				public void onKeyUp(int arg0, String arg1) throws RemoteException {
					tmpListener.onKeyUp(arg0, arg1);
				}

				@Override
				public void onKeyDown(int arg0, String arg1) throws RemoteException {
					tmpListener.onKeyDown(arg0, arg1);
				}

				@Override
				public void onDisplayUpdate(String arg0) throws RemoteException {
					tmpListener.onDisplayUpdate(arg0);
				}

				@Override
				public void onPayRequest(final l80 request) throws RemoteException {
					// A null request from the service is passed on as null, so onPayRequest
					// implementations must accept null.
					tmpListener.onPayRequest(
							null == request ? null : new NumKeyPayRequest() {
								@Override
								public void displayTransResult(boolean arg0) {
									try {
										// If this remote call throws, the result is not shown and
										// the caller is not told.
										request.displayTransResult(arg0);
									} catch (RemoteException e) {
										e.printStackTrace();
									}
								}

								@Override
								public double getAmount() {
									try {
										return request.getAmount();
									} catch (RemoteException e) {
										e.printStackTrace();
									}
									// Reached only after a RemoteException, so a failed read looks
									// the same as a zero amount.
									return 0;
								}
							});
				}

				@Override
				public void onAvailable() throws RemoteException {
					tmpListener.onAvailable();
				}

				@Override
				public void onException(String arg0) throws RemoteException {
					tmpListener.onException(arg0);
				}

				@Override
				public void onRelease() throws RemoteException {
					tmpListener.onRelease();
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * close num key
	 */
	public static void NumKeyClose_Api() {

		try {
			SystemServiceConnection.getInstance().B.x0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void NumKeySetCheckListener_Api(final NumKeyCheckListener tmpListener) {
		// As with the keyboard listener, null is ignored and nothing is registered.
		if (tmpListener == null) {
			return;
		}
		try {
			SystemServiceConnection.getInstance().B.a(new j80.a() {
				@Override
				public void onAttach() throws RemoteException {
					tmpListener.onAttach();
				}
			});
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}
