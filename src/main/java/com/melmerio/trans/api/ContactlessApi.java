/*
 * Exposes contactless card operations as static methods that each call
 * SystemServiceConnection.getInstance() afresh and pass their arguments unchanged to the object in
 * that instance's u field. No state is kept here, so nothing in this class enforces an order
 * between calls; a sequence such as opening the field before a request must be kept by the caller.
 * Every wrapper catches only RemoteException, prints its stack trace and returns the preset -1,
 * while any other exception reaches the caller. Since the remote call may itself return -1, a -1
 * result does not show which of the two paths produced it.
 */
package com.melmerio.trans.api;

import T_T.abouir.T_T.SystemServiceConnection;

import android.os.RemoteException;

/**
 * 功能：非接卡接口。<br>
 * 各接口在远程调用异常时返回-1。
 */
public class ContactlessApi {



    /**
     * 卡A防冲突。<br>
     * @param uid: 卡序列号信息<br>
     * @param cascLength: 返回卡序列号编码长度<br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int cardAAnticollision_Api(byte[] uid, int[] cascLength){
        // Preset result, kept when the remote call throws, because the assignment below never
        // completes in that case.
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.a(uid, cascLength);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 卡A取消选择。  <br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int cardADeselect_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.F1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 卡A Halt。  <br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int cardAPause_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.f();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     *  卡A唤醒。<br>
     * @param atqa： 返回的ATQA数据<br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int cardAWakeUp_Api(byte[] atqa){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.A(atqa);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 开启天线。  <br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int openField_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.J1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 卡A RATS：<br>
     * @param cid: 卡逻辑序号<br>
     * @param ats：ats数据<br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int cardARats_Api(int cid, byte[] ats){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.j(cid, ats);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 卡A请求（卡片检测），<br>
     * @param atqa: 返回的ATQA数据 <br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int cardAReq_Api(byte[] atqa){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.t(atqa);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 关闭天线。  <br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int closeField_Api(){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.k();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * M1扣款
     * @param blkNum 对应块号
     * @param value 扣款金额
     */
    public static int M1Decrement_Api(int blkNum, int value){
        // Like the documented wrappers, this returns -1 when a RemoteException is caught, although
        // its doc comment does not say so.
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.l(blkNum, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * M1充值。<br>
     * @param blkNum: 对应块号<br>
     * @param value: 充值金额<br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int M1Increment_Api(int blkNum, int value){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.c(blkNum, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The single int is passed unchanged to u.I; the result is the remote return value, or -1 when
     * a RemoteException is caught.
     */
    public static int M1Restore_Api(int param){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.I(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * blockNum is passed unchanged to u.v; the result is the remote return value, or -1 when a
     * RemoteException is caught.
     */
    public static int M1Transfer_Api(int blockNum){
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.v(blockNum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 读安全存储区内容。<br>
     * addr：存储区起始地址。<br>
     * data：读出数据缓冲区。<br>
     * len：读字节长度。<br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int readSecurityMem_Api(int addr, byte[] data, int len){
        // len travels separately from the buffer and is not checked against data.length here, so
        // any mismatch between the two is left to the remote side.
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.d(addr, data, len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 写安全存储区内容。<br>
     * addr：存储区起始地址。<br>
     * buff：写入数据。<br>
     * len：写字节长度。<br>
     * 返回值：操作结果，远程调用异常时为-1。
     */
    public static int writeSecurityMem_Api(int addr, byte[] buff, int len){
        // As with the read wrapper, len is not compared with buff.length before the call.
        int ret = -1;
        try {
            ret = SystemServiceConnection.getInstance().u.h(addr, buff, len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
