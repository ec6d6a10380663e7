package com.melmerio.l2;

import T_T.abouir.T_T.i8;

public class PayWave
{
	
	public static final int PAYWAVE_CVM_NO_CVM 			= 0x00;
	public static final int PAYWAVE_CVM_SIGNATURE 		= 0x01;
	public static final int PAYWAVE_CVM_ONLINE_PIN 		= 0x02;
	public static final int PAYWAVE_CVM_CDCVM 			= 0x03;
	
	public static final int PAYWAVE_PATH_QVSDC = 0x01;
	public static final int PAYWAVE_PATH_MSD = 0x02;
	

	static {
		try {
			System.loadLibrary(i8.a("\\d'\u00001?'", 4));
		} catch (PayWave.IOException e) {
		}
	}	

	private static class IOException extends RuntimeException
	{
	 
	}
	
	public static native int PayWaveTransPart();
	
	public static native String PayWave_GetCheckSum_Api();

	public static native String PayWave_GetVersion_Api();

	public static native int PayWave_InitApp_Api(int[] tranType);

	public static native int PayWave_ReadAppData_Api();

	public static native int PayWave_OfflineDataAuth_Api();

	public static native int PayWave_ProcRestrictions_Api();

	public static native int PayWave_VerifyCardholder_Api(int[] puiFinalCVMRes, int[] puiCVMLimitExceed);

	public static native int PayWave_Completion_Api(int iOfflineBalanceExceed, int iVerifyNumExceed,
			int iLastVerifyFailCVM, int[] puiTranLog);

	public static native int PayWave_ProcIssuerUpdate_Api(int iTag, byte[] puchScript, int uiScriptLength, byte[] puchRspCode);

	public static native int PayWave_Init_Api();

	public static native void PayWave_SetParam_Api(PAYWAVE_TERM_PARAM pstPara);

	public static native void PayWave_GetParam_Api(PAYWAVE_TERM_PARAM pstPara);

	public static native void PayWave_SaveParam_Api(PAYWAVE_TERM_PARAM pstPara);

	public static native int PayWave_SelectApp_Api(COMMON_PPSE_STATUS pstPPSEOut);

	public static native int PayWave_PreProcess_Api(byte[] pszAIDList, byte[] bOutLen);
	
	public static native int PayWave_AddApp_Api(PAYWAVE_APPLIST pstApp);

	public static native int PayWave_GetApp_Api(int idx,PAYWAVE_APPLIST pstApp);

	public static native int PayWave_DelApp_Api(byte[] pszAID, int ucAIDLen);

	public static native void PayWave_ClearApp_Api();

	public static native int PayWave_AddPID_Api(PAYWAVE_PID_PARAM pstPIDList);

	public static native int PayWave_GetPID_Api(int idx,PAYWAVE_PID_PARAM pstPIDList);

	public static native int PayWave_DelPID_Api(byte[] pszPID, int ucPIDLen);

	public static native void PayWave_ClearPID_Api();
	
	public static native void PayWave_GetScriptResult_Api(int[] piInfoCnt, byte[] pszTLV);
	

}
