/*
 * Binds the PayPass contactless kernel in a native library. It holds constants for CVM results,
 * data-exchange types and the transaction path, plus static natives for setup, the application
 * list, terminal and data-exchange parameters, torn records and the transaction steps. Results
 * come back as int codes, with flags and CVM results written into single-element int arrays. The
 * library loads in the static initialiser, and a private method forwards tag requests to the
 * PayPassCB given to setCallback.
 */
package com.melmerio.l2;

import T_T.abouir.T_T.no1;

public class PayPass
{
	
	/**
	 * The CVM codes run from 0 to 3, with PAYPASS_CVM_NA set apart at 0x0F.
	 */
	public static final int PAYPASS_CVM_NO_CVM = 0x00;
	public static final int PAYPASS_CVM_SIGNATURE = 0x01;
	public static final int PAYPASS_CVM_ONLINE_PIN = 0x02;
	public static final int PAYPASS_CVM_CCV = 0x03;
	public static final int PAYPASS_CVM_NA = 0x0F;
	
	public static final int DD_TYPE_EI   = 0;
	public static final int DD_TYPE_FULL = 1;
	
	public static final int PAYPASS_PATH_MCHIP = 0x01;
	public static final int PAYPASS_PATH_MAGSTRIPE = 0x02;
	
	/**
	 * Null until setCallback stores a PayPassCB; DEKDET dereferences it, so the callback must be
	 * registered first.
	 */
	private static PayPassCB cb;
	
	/**
	 * puchOnlineFlag is a one-element array, so the native side can return a flag beside the int
	 * status.
	 */
	public static native int InitApp_Api(int[] puchOnlineFlag);/**< 应用初始化（AID匹配）*/
	
	public static native int ProcRestrictions_Api();
	
	public static native int CardActAnalyse_Api(int[] iRes);
	
	public static native int TermActAnalyse_Api();
	
	public static native int CompleteMSTrans_Api(int[] puchOnlineFlag);
	
	public static native int CompleteTrans_Api(int[] puchOnlineFlag);
	
	public static native void CleanAllTornRecord_Api();
	
	/**
	 * Unlike the other record calls, this one returns a PAYPASS_TORN_RECORD object rather than a
	 * status code.
	 */
	public static native PAYPASS_TORN_RECORD CleanTornRecord_Api();
	
	public static native int ReadAppData_Api();
	
	public static native int VerifyCardholder_Api(int[] puiFinalCVMRes);
	
	public static native int ProcMSTrans_Api();
	
	/******************************TERMINAL_API***************************************/
	public static native int SelectApp_Api(COMMON_PPSE_STATUS pstPPSEOut);//Select PPSE
	
	public static native int Init_Api();
	
	public static native String GetVersion_Api();/**< 获取内核版本号*/

	public static native int AddApp_Api(PAYPASS_APPLIST pstApp);/**< 增加应用列表信息*/
	
	public static native int GetApp_Api(int idx,PAYPASS_APPLIST pstApp);

	public static native int DelApp_Api(byte[] pszAID, int ucAIDLen);/**< 删除指定应用*/
	
	public static native void ClearApp_Api();/**< 清空应用列表*/

	public static native void SetParam_Api(PAYPASS_TERM_PARAM pstPara);/**< 设置终端参数*/
	
	public static native void GetParam_Api(PAYPASS_TERM_PARAM pstPara);

	public static native void SaveParam_Api(PAYPASS_TERM_PARAM pstPara);/**< 保存终端参数到文件系统*/

	public static native void SetDEParam_Api(PAYPASS_DE_PARAM pstPara);/**< 设置数据交换参数*/

	public static native void GetDEParam_Api(PAYPASS_DE_PARAM pstPara);/**< 获取数据交换参数*/

	public static native void SaveDEParam_Api(PAYPASS_DE_PARAM pstPara);/**< 保存数据交换参数到文件系统*/

	public static native void GetOutcome_Api(PAYPASS_OUTCOME pstODA);
	
	public static native void DET_Api(int iTag, byte[] pTagVale);
	
	public static native int SetDEFlag(int iDETFlag);
	
	public static native void AddDetTag_Clear();
	
	public static native void AddDetTag(int[] piTagList, int iTagNum);
	
	public static native int PreProcess_Api(byte[] pszAIDList, byte[] bOutLen);
	
	public static native int BuzzerLed();
	
	/**************************************CB*********************************/
	private static int DEKDET(int iTag, byte[] iTagValue,int iOffset, byte[] iVlaueOut){
		try {
			// Passes the tag, the value, the offset and the output buffer unchanged to the
			// callback; an IOException becomes a return value of 0.
			return cb.DEKDET(iTag, iTagValue, iOffset, iVlaueOut);
		} catch (PayPass.IOException e) {
			return 0;
		}
	}
	
	private static void DebugIccCommand(APDU_SEND_EMV stApduSend,APDU_RESP_EMV stApduResp,int iRet){
		
	}
	
	public static  void setCallback(PayPassCB cb){
		PayPass.cb = cb;
	}
	
    
	static
	{
		try 
		{
			// Loads the library named by no1.a when the class initialises, so it is present before
			// any native method here runs.
			System.loadLibrary(no1.a("RhiG\u007fv\u007f", 3));
		} 
		catch (PayPass.IOException e) 
		{
			
		}
	}
	
	private static class IOException extends RuntimeException
	{
	 
	}
}
