/*
 * Wraps card operations behind static methods that each fetch the SystemServiceConnection instance
 * and pass their arguments to the object in its C field, returning the remote result. The
 * int-returning wrappers preset -1 and keep it when RemoteException is thrown, while the Bundle-
 * and list-returning ones return null instead. DesfireGetDFNameInfoList_Api also converts the
 * returned fp list into DFNameInfo objects. No state is held between calls, so pairings such as
 * open and close, or authentication before file access, are left to the caller. Only
 * RemoteException is caught, so other exceptions reach the caller.
 */
package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;
import T_T.abouir.T_T.fp;

import android.os.Bundle;
import android.os.RemoteException;

import com.melmerio.trans.api.struct.DFNameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Many wrappers call same-named overloads on C (a, b, c and d, with differing argument lists), so
 * Java overload resolution picks the remote method from the argument types and count. Changing a
 * parameter's type or count here can therefore silently route the call to a different overload.
 */
public class DesfireCardApi {


    public static int DesfireAbortTransaction_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.u0(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * keyNo and key go to C.b. The AES, ISO and plain variants differ only in the C method they
     * reach (b, d and q), so swapping one wrapper for another changes the remote method used.
     */
    public static int DesfireAuthAes_Api(int keyNo, byte[] key){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.b(keyNo, key); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireAuthIso_Api(int keyNo, byte[] key){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.d(keyNo, key); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireAuth_Api(int keyNo, byte[] key){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.q(keyNo, key); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The three-argument C.b overload is reached here; it shares the name b with the two-argument
     * overload used by DesfireAuthAes_Api, and the argument count alone selects it.
     */
    public static int DesfireCardCheck_Api(int blockNumber, byte[] dataIn, byte[] dataOut){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.b(blockNumber, dataIn, dataOut); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireCardClose_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.D(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Nothing here records whether DesfireCardOpen_Api has been called before DesfireCardClose_Api
     * or any other wrapper.
     */
    public static int DesfireCardOpen_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.p1(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This six-argument C.a differs from the six-argument one in DesfireReadRecord_Api only by
     * parameter types (two byte arrays here, one there), which is what selects it.
     */
    public static int DesfireChangeAppKey_Api(int keyAlgo, int keyNo, int keyType, byte[] oldKey, byte[] newKey, int keyVersion){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(keyAlgo, keyNo, keyType, oldKey, newKey, keyVersion); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * All seven ints are passed in declaration order without interpretation, so the caller must
     * match the order the remote C.a overload expects.
     */
    public static int DesfireChangeFileSettings_Api(int mode, int paramCheck, int param1, int param2, int param3, int param4, int param5){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(mode, paramCheck, param1, param2, param3, param4, param5); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireChangeKeySetting_Api(int keySetting){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.m(keySetting); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireChangePiccMkey_Api(int keyAlgo, byte[] newKey, int keyVersion){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.k(keyAlgo, newKey, keyVersion); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireClearRecordFile_Api(int fileId){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.E(fileId); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Commit and DesfireAbortTransaction_Api are independent remote calls, and no transaction
     * state is tracked here.
     */
    public static int DesfireCommitTransaction_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.Q0(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireCreateApp_Api(Bundle createParam){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.d(createParam); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The five create-file wrappers share the (int mask, Bundle) shape and differ only in the C
     * method called (e, b, c, a and d), so the wrapper chosen is the only thing that decides which
     * remote method runs.
     */
    public static int DesfireCreateBackupFile_Api(int mask, Bundle createParam){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.e(mask, createParam); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireCreateCyclicrecordFile_Api(int mask, Bundle createParam){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.b(mask, createParam); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireCreateRecordFile_Api(int mask, Bundle createParam){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.c(mask, createParam); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireCreateStdFile_Api(int mask, Bundle createParam){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(mask, createParam); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireCreateValueFile_Api(int mask, Bundle createParam){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.d(mask, createParam); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Argument order here is (fileId, mode, value), passed straight to C.f, whereas
     * DesfireDebitValueFile_Api takes and passes (fileId, value, mode). For example, a credit of
     * 100 in mode 0 is DesfireCreditValueFile_Api(id, 0, 100), but the matching debit is
     * DesfireDebitValueFile_Api(id, 100, 0).
     */
    public static int DesfireCreditValueFile_Api(int fileId, int mode, int value){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.f(fileId, mode, value); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Value comes before mode here, and that same order is given to C.a.
     */
    public static int DesfireDebitValueFile_Api(int fileId, int value, int mode){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(fileId, value, mode); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireDeleteApp_Api(byte[] appId){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.c(appId); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireDeleteFile_Api(int fileId){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.L(fileId); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireFormatPicc_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.d1(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireGetAppIds_Api(byte[] recv){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.w(recv); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns null when the remote call throws, when it returns null, or when it returns an empty
     * list; otherwise it returns a new list holding one DFNameInfo per fp entry, in the same
     * order.
     */
    public static List<DFNameInfo> DesfireGetDFNameInfoList_Api(){
        try {
            List<fp> fpList = SystemServiceConnection.getInstance().C.I0();
            // The null check runs first so size() is never called on null. An empty list is also
            // reported as null, so callers cannot tell an empty result from a remote failure.
            if(fpList == null || fpList.size()<=0) return null;
            List<DFNameInfo> list = new ArrayList<>();
            // Fields are copied by plain assignment, so any array-typed field ends up shared with
            // its fp entry rather than duplicated.
            for(int i=0;i<fpList.size();i++){
                DFNameInfo dfNameInfo = new DFNameInfo();
                dfNameInfo.AID = fpList.get(i).a;
                dfNameInfo.DFName = fpList.get(i).b;
                dfNameInfo.FID = fpList.get(i).c;
                dfNameInfo.LenOfDFName = fpList.get(i).d;
                dfNameInfo.RFU = fpList.get(i).e;
                list.add(dfNameInfo);
            }
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int DesfireGetFileIds_Api(byte[] recv){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.d(recv); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * No output buffer is passed, so the returned int is the only result; -1 comes either from a
     * caught RemoteException or from the remote call itself.
     */
    public static int DesfireGetFreeMemory_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.o1(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * recv is handed over as the receive buffer, and its size is not checked here.
     */
    public static int DesfireGetIsoFIDs_Api(byte[] recv){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.p(recv); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireGetKeySetting_Api(byte[] keySetting){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.y(keySetting); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireGetKeyVersion_Api(int keyNo, byte[] keyVersion){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(keyNo, keyVersion); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireGetUid_Api(byte[] recv){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.n(recv); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The int[] argument selects this three-argument C.a overload rather than the (int, int, int)
     * one used by DesfireDebitValueFile_Api.
     */
    public static int DesfireGetValue_Api(int fid, int param2, int[] value){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(fid, param2, value); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This uses the same (fid, mode, value) order as DesfireCreditValueFile_Api, passed to C.g.
     */
    public static int DesfireLimitedCreditValue_Api(int fid, int mode, int value){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.g(fid, mode, value); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * type is a char, while DesfireWriteCrecord_Api passes an int first to a five-argument C.a.
     * Changing type to int could therefore route this call to that other overload.
     */
    public static int DesfireReadData_Api(char type, int fid, int offset, int length, byte[] recv){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(type, fid, offset, length, recv); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireReadRecord_Api(int fid, int recordNo, int recordCount, int recordSize, int keyNo, byte[] recv){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(fid, recordNo, recordCount, recordSize, keyNo, recv); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int DesfireSelectApp_Api(byte[] appId){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.v(appId); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * device_id is passed like the other ints, and nothing here checks data's length against
     * recordSize.
     */
    public static int DesfireWriteCrecord_Api(int fid, int offset, int recordSize, int device_id, byte[] data){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.a(fid, offset, recordSize, device_id, data); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This has the same shape as DesfireWriteCrecord_Api but goes to C.b, the five-argument
     * overload that shares its name with the authentication and check calls above.
     */
    public static int DesfireWriteData_Api(int fid, int signSrc, int dataSize, int device_id, byte[] data){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().C.b(fid, signSrc, dataSize, device_id, data); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The Bundle from C.z is returned directly, and null when a RemoteException is caught. A null
     * returned remotely passes through unchanged, so null alone does not show which happened.
     */
    public static Bundle DesfireGetFileSetting_Api(int fid){
        try {
            return SystemServiceConnection.getInstance().C.z(fid); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like DesfireGetFileSetting_Api, this returns null both on a caught RemoteException and when
     * the remote side returns null.
     */
    public static Bundle DesfireGetVersion_Api(){
        try {
            return SystemServiceConnection.getInstance().C.l0(); } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
