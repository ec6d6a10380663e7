/*
 * Forwards each call, with its arguments unchanged, to one method of the remote interface in field
 * y of the SystemServiceConnection singleton, which is looked up again on every call. Nothing is
 * cached or shared between calls. No order is enforced here among the open, read, close, power and
 * bind calls, so any order the device needs must be kept by the caller. Every int and long wrapper
 * fails with -1, and the worm flash read fails with false.
 */
package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;

import android.os.RemoteException;

/**
 * Static wrappers around the remote service reached through SystemServiceConnection.getInstance().y. Each method starts from a
 * failure value and keeps it if the call throws RemoteException. The exception is only printed,
 * never rethrown, so callers learn of failure only from the return value.
 */
public class FiscalApi {

	//权限验证
	public static int FiscalAuth_Api()
	{
		// Because -1 is also what is returned on failure, a caller cannot tell a remote result of
		// -1 from a call that threw.
		int Nretval = -1;
		try {
			// Only RemoteException is caught, so any other exception from getInstance() or from
			// the call reaches the caller.
			Nretval = SystemServiceConnection.getInstance().y.q0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalDBRecordCheck_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.H1();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalDBRecordClose_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.C();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalDBRecordOpen_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.F();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	/**
	 * The three arrays are passed to the remote call as they are, with no null or length check
	 * made here.
	 */
	public static int FiscalDBRecordRead_Api(int rownum, int[] rowlen, byte[] field_buf, int[] field_len)
	{
		int Nretval = -1;
		try {
			// Several remote methods share the name a and are told apart only by parameter types;
			// this one takes (int, int[], byte[], int[]).
			Nretval = SystemServiceConnection.getInstance().y.a(rownum, rowlen, field_buf, field_len);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;

	}
	public static int FiscalGetTotalRow_Api() 
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.M1();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalCloseDatabase_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.e0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static long FiscalGetFreeDiskSpace_Api()
	{
		// The -1 here is a long, matching the long the remote call returns.
		long Nretval = -1;
		try {
			 Nretval = SystemServiceConnection.getInstance().y.j0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalGetHdVersion_Api(byte[] version_buff){
        int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.e(version_buff);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	//获取 IDKey
	public static int FiscalGetIdkey_Api(long ids_id, int id_key_index)
	{
		int Nretval = -1;
		try {
			// This resolves to the a(long, int) overload because ids_id is a long; passing an int
			// variable instead would still pick it by widening, but changing the declared type
			// could route the call elsewhere.
			Nretval = SystemServiceConnection.getInstance().y.a(ids_id, id_key_index);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	//获取 IDS
	public static int FiscalGetIds_Api(int ids_id_type, int ids_id_index, int ids_offset, byte[] ids_buff)
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.d(ids_id_type, ids_id_index, ids_offset, ids_buff);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalGetSoftVersion_Api(byte[] ver)
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.s(ver);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalGetSysSN_Api(byte[] fiscal_system_sn)
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.B(fiscal_system_sn);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalOpenDatabase_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.t0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalPowerOff_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.W0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalPowerOn_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.P0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalReadDataById_Api(int data_id, byte[] data_buff)
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.l(data_id, data_buff);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static boolean FiscalReadWormFlashData_Api(long addr,long datalen,String path)
	{
		// Unlike the other wrappers, failure here is false rather than -1, because the remote
		// method returns a boolean.
		boolean Nretval = false;
		try {
			Nretval = SystemServiceConnection.getInstance().y.a(addr,datalen,path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	//升级  server
	public static int FiscalUpdateServer_Api(byte[] path, int path_len)
	{
		// The byte path and its length are sent separately, and nothing here checks that path_len
		// fits within path.length.
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.b(path,path_len);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static int FiscalBindServer_Api()
	{
		int Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.w0();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	//发送   验证数据
	public static int FiscalWriteDataById_Api(int data_id, byte[] data_buff, long dat_len)
	{
		int Nretval = -1;
		try {
			// This hits a(int, byte[], long), while FiscalWriteWormFlashData_Api hits a(long,
			// byte[], long), so the int type of data_id is what keeps these two writes apart.
			Nretval = SystemServiceConnection.getInstance().y.a(data_id, data_buff, dat_len);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
	public static long FiscalWriteWormFlashData_Api(long addr,byte[] buffer,long datalen)
	{
		// The remote write returns a long, and -1 is kept only when the call throws.
		long Nretval = -1;
		try {
			Nretval = SystemServiceConnection.getInstance().y.a(addr, buffer, datalen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return Nretval;
	}
}
