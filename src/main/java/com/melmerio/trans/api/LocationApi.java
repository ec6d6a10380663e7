package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Static wrappers around SystemServiceConnection.getInstance().z. The failure value differs by method: the address and error
 * text give "", while city, coor type, district and province give null. Latitude and longitude
 * give -1, distance gives 0, and result and start give -1. The void methods fail silently.
 */
public class LocationApi{
    /**
     * Location info bundle keys
     */
    public static final String LOCINFO_PROVINCE = "province";
    public static final String LOCINFO_CITY     = "city";
    public static final String LOCINFO_DISTRICT = "district";
    
    /**
     * locate with the given mode
     *
     */
	public static boolean LocationLoc_Api(int nMode) {
		try {
			return SystemServiceConnection.getInstance().z.D(nMode);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}


    /**
     * get distance between position
     * */
	public static double LocationCalDistance_Api(double x1, double y1, double x2, double y2) {
		try {
			return SystemServiceConnection.getInstance().z.a(x1, y1, x2, y2);
		} catch (RemoteException e) {
			e.printStackTrace();
			return (double) 0;
		}
	}


    /**
     * clear Location Info
     * */
	public static void LocationClrBuff_Api() {
		try {
			SystemServiceConnection.getInstance().z.U();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


    /**
     * get Address 
     * */
	public static String LocationGetAddress_Api() {
		try {
			return SystemServiceConnection.getInstance().z.e1();
		} catch (RemoteException e) {
			e.printStackTrace();
			return "";
		}
	}


    /**
     * get current City
     * */
	public static String LocationGetCity_Api() {
		try {
			return SystemServiceConnection.getInstance().z.K1();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}


    /**
     * get current coor type
     * */
	public static String LocationGetCoorType_Api() {
		try {
			return SystemServiceConnection.getInstance().z.s1();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}


    /**
     * get current District
     * */
	public static String LocationGetDistrict_Api() {
		try {
			return SystemServiceConnection.getInstance().z.v0();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}


    /**
     * get Error Info
     * */
	public static String LocationGetErrInfo_Api() {
		try {
			return SystemServiceConnection.getInstance().z.M();
		} catch (RemoteException e) {
			e.printStackTrace();
			return "";
		}
	}


    /**
     * get Latitude
     * */
	public static double LocationGetLat_Api() {
		try {
			return SystemServiceConnection.getInstance().z.B0();
		} catch (RemoteException e) {
			e.printStackTrace();
			return (double) -1;
		}
	}


    /**
     * get Longitude
     * */
	public static double LocationGetLng_Api() {
		try {
			return SystemServiceConnection.getInstance().z.t1();
		} catch (RemoteException e) {
			e.printStackTrace();
			return (double) -1;
		}
	}


    /**
     * get location info into the given bundle
     * */
	public static void LocationGetLocInfo_Api(Bundle bundle) {
		try {
			SystemServiceConnection.getInstance().z.g(bundle);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


    /**
     * get province
     * */
	public static String LocationGetProvince_Api() {
		try {
			return SystemServiceConnection.getInstance().z.m();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}


    /**
     * see if location return result
     * */
	public static int LocationResult_Api() {
		try {
			return SystemServiceConnection.getInstance().z.Q1();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}


    /**
     * Set Location coor type
     * */
	public static void LocationSetCoorType_Api(String type) {
		try {
			SystemServiceConnection.getInstance().z.o(type);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}


    /**
     * Start Location
     * */
	public static int LocationStart_Api() {
		try {
			return SystemServiceConnection.getInstance().z.E1();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}


    /**
     * Stop Location
     */
	public static void LocationStop_Api() {
		try {
			SystemServiceConnection.getInstance().z.q();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
