/*
 * Binds Java to a native payment kernel. The static members cover terminal parameters, CA public
 * keys, issuer key revocation, a card blacklist, TLV data, PPSE selection and debug logs, along
 * with the return codes and byte constants that those calls take and give back. The native library
 * loads in the static initialiser. Three private methods forward to the single CommonCB stored by
 * setCallback, so that callback must be registered before they run. Results mostly come back as
 * int status codes, with data written into arrays and objects the caller supplies.
 */
package com.melmerio.l2;

import T_T.abouir.T_T.i80;
import T_T.abouir.T_T.no1;
import T_T.abouir.T_T.po1;

import com.melmerio.trans.api.constants.GlobalConstants;

/**
 * error code
 * define
 */

public class Common
{
	/**
	 * 0 is success, 1 and 2 are referral results, and every ERR_ value is negative, spread over
	 * gapped bands (-2 to -16, -21 to -32, -101 to -116, -201 to -203), so a test for less than 0
	 * separates errors from the other results.
	 */
	public static final int EMV_OK=0;
	public static final int REFER_APPROVE=1;
	public static final int REFER_DENIAL=2;
	public static final int ERR_EMVRSP=-2;              /**< 后台响应码错误*/
	public static final int ERR_APPBLOCK=-3;            /**< 应用已锁定*/
	public static final int ERR_NOAPP=-4;               /**< 没有可用应用*/
	public static final int ERR_USERCANCEL=-5;          /**< 用户取消*/
	public static final int ERR_TIMEOUT=-6;             /**< 操作超时*/
	public static final int ERR_EMVDATA=-7;             /**< 数据错误*/
	public static final int ERR_NOTACCEPT=-8;           /**< 交易不被接受*/
	public static final int ERR_EMVDENIAL=-9;           /**< 交易被拒绝*/
	public static final int ERR_KEYEXP=-10;             /**< 密钥过期*/
	public static final int ERR_NOPINPAD=-11;           /**< 无可用密码键盘*/
	public static final int ERR_NOPIN=-12;              /**< 无密码*/
	public static final int ERR_CAPKCHECKSUM=-13;       /**< 认证中心公钥校验和错误*/
	public static final int ERR_NOTFOUND=-14;           /**< 没找到数据*/
	public static final int ERR_NODATA=-15;             /**< 没有可用数据*/
	public static final int ERR_OVERFLOW=-16;           /**< 数据溢出*/
	public static final int ERR_FILE=-101;              /**< 文件操作错误*/
	public static final int ERR_PARAM=-102;             /**< 参数错误*/
	public static final int ERR_PINBLOCK=-103;          /**< PIN已锁死*/
	public static final int ERR_DATA_EXIST=-104;        /**< 数据已存在*/
	public static final int ERR_AGAIN=-105;             /**< 请重试*/
	public static final int ERR_USECONTACT=-25;         /**< 该卡需要走接触式流程*/
	public static final int ERR_APPEXP=-26;             /**< 应用已过期*/
	public static final int ERR_BLACKLIST=-27;          /**< 在黑名单中*/
	public static final int ERR_USEOTHERCARD=-28;       /**< 请使用其他界面*/
	public static final int ERR_READ_LAST_REC=-201;     /**< 读取最后一条TC交易记录错误*/
	public static final int ERR_DENIALFORECC=-202;      /**< 终端管理拒绝*/
	public static final int ERR_LOADDLL=-203;           /**< 加载动态库错误*/
	public static final int ERR_UNSUPPORTED=-32;        /**< 不支持*/
	public static final int ERR_CLNOTALLOWED=-113;      /**< 持卡人证件验证不能 */
	public static final int ERR_SELECTNEXT=-114;        /**< 选择下一个*/
	public static final int ERR_NOAMOUNT=-115;          /**< 金额限额错*/
	public static final int ERR_APPEXPOL=-116;    /**< 应用在电子现金审批的时候，如果发卡行指定了超过了账户限额，其状态是过期的*/
	public static final int ERR_SEEPHONE=-112;     /**< 请看手机*/
	public static final int ERR_ICCINSERTED=-111;
	public static final int ERR_ICCCMD=-21;        /**< 卡片指令错误*/
	public static final int ERR_ICCBLOCK=-22;      /**< 卡片应用已锁定*/
	
	
	public static final byte     MAX_APPNAME_LEN    =  33;		              /**< 应用名长度*/

	/**
	 * The odd values 1 and 3 are the standard contact and contactless interfaces, and the even
	 * values 2 and 4 are their extended versions.
	 */
	public static final byte  EXICCARD			      =  (byte)0x02;             /**< 扩展接触式*/
	public static final byte	PEDICCARD			      =  (byte)0x01;             /**< 标准接触式*/
	public static final byte	EXPICCCARD			    =  (byte)0x04;             /**< 扩展非接触式*/
	public static final byte	PEDPICCCARD			    =  (byte)0x03;             /**< 标准非接触式*/
	
	public static final byte PART_MATCH = 0;
	public static final byte FULL_MATCH = 1;
	
	/**
	 * Written in hex so that each byte reads as its two-digit code, e.g. 0x20 for returns and 0x31
	 * for inquiry; these are bytes, unlike the int return codes above.
	 */
	public static final byte TRAN_TYPE_GOODS    = 0x00;     /**< 消费 */
	public static final byte TRAN_TYPE_CASH     = 0x01;     /**< 取现 */
	public static final byte TRAN_TYPE_TRANSFER = 0x40;     /**< 转帐 */
	public static final byte TRAN_TYPE_PAYMENT  = 0x50;     /**< 圈存 */
	public static final byte TRAN_TYPE_CASHBACK = 0x09;     /**< 消费加取现 */
	public static final byte TRAN_TYPE_RETURNS  = 0x20;     /**< 退货 */
	public static final byte TRAN_TYPE_DEPOSITS = 0x21;     /**< 存款 */
	public static final byte TRAN_TYPE_DEBITS_ADJUST  = 0x02;     /**<减款调整*/
	public static final byte TRAN_TYPE_INQUIRY  = 0x31;     /**< 查询 */
	
	/**
	 * These online results form their own 0 to 4 scale, and ONLINE_REFER equals REFER_DENIAL (both
	 * 2), so they must not be compared with the return codes.
	 */
	public static final byte ONLINE_APPROVE = 0;          /**< 后台允许交易 */
	public static final byte ONLINE_FAILED  = 1;          /**< 后台通讯失败 */
	public static final byte ONLINE_REFER   = 2;          /**< 需要人工审批 */
	public static final byte ONLINE_DENIAL  = 3;    /**< 后台拒绝 */
	public static final byte ONLINE_ABORT   = 4;    /**< 卡片要求终止交易 */
	
	/**
	 * Read by the three private forwarding methods below; it stays null until setCallback runs,
	 * and each later call replaces it.
	 */
	private static CommonCB cb;
	
	/**
	 * Like every native method here, it binds to the library loaded by the static initialiser,
	 * which runs before the first call.
	 */
	public static native int Init_Api();

	public static native String GetVersion_Api();

    public static native void DbgEN_Api(int iEn);

    /**
     * The single-element piLen array carries a length back beside the int status, while the log
     * bytes land in sOut.
     */
    public static native int DbgReadLog_Api(byte[] sOut,int[] piLen);

    public static native int DbgReadLogByPosLen_Api(int iPos,byte[] sOut,int[] piLen);

    public static native int DbgGetFileLen_Api();

    public static native void DbgDelLog_Api();

    public static  void setCallback(CommonCB cb){
    	Common.cb = cb;
    }

	public static native void GetParam_Api(COMMON_TERMINAL_PARAM pstPara);

	public static native void SetParam_Api(COMMON_TERMINAL_PARAM pstPara);

	public static native void SaveParam_Api(COMMON_TERMINAL_PARAM pstPara);

	public static native int AddCapk_Api(EMV_CAPK pstCAPK);

	public static native int DelCapk_Api(byte bIndex,byte[] pszRID);

	public static native int GetCapk_Api(int idx, EMV_CAPK pstCAPK);

	public static native int SearchCapk_Api(EMV_CAPK pstCAPK, byte[] pszRID, byte bIndex);

	public static native void ClearCapk_Api();

	public static native int CheckCapk_Api(byte[] pbKeyMask, byte[] pucChkSum);

	public static native int AddIPKRevoke_Api(byte[] pszRID, byte bIndex, byte[] pszSerial);

	public static native int DelIPKRevoke_Api(byte[] pszRID, byte bIndex, byte[] pszSerial);

	public static native int GetIPKRevoke_Api(int idx,byte[] pszRID,byte[] pszSerial,byte[] pbIndex);

	public static native void ClearIPKRevoke_Api();

    /**
	 * AddBlackList_Api
	 * @param pszPAN 黑名单卡号
	 * @param ucPANLen 卡号长度
	 */
	public static native int AddBlackList_Api(String pszPAN,byte ucPANLen);

	public static native int DelBlackList_Api(String pszPAN,byte ucPANLen);

	public static native int GetBlackList_Api(int idx,byte[] pszPAN,byte[] pucPANLen);

	public static native void ClearBlackList_Api();
	
	/**
	 * The length comes back through pLen[0], whereas SetTLV_Api takes the length as a plain int.
	 */
	public static native int GetTLV_Api(int iTag, byte[] sValue, int[] pLen);

    public static native int SetTLV_Api(int iTag, byte[] sValue, int iLen);
	
	public static native int SelectPPSE_Api(COMMON_PPSE_STATUS pstPPSEOut);//Select PPSE
	
	public static native int GetIcCardType_Api();//Get Ic Card Type
	
	public static native int SetIcCardType_Api(byte bIcCardtype,byte bSlot);//Set Ic Card Type
			
	public static native int GetTagAttr_Api(int iTag);

	/**
	 * Forwards to the stored CommonCB; if setCallback has not run, cb is null and the resulting
	 * NullPointerException is not caught here.
	 */
	private static int GetDateTime(byte[] outdata){
		try {
			return cb.GetDateTime(outdata);
		} catch (Common.ParseException e) {
			// A ParseException becomes a return value of 0 instead of reaching the caller;
			// GetUnknowTLV and ReadSN below follow the same pattern.
			return 0;
		}
	}
	private static int GetUnknowTLV(int iTag, byte[] buf,int iLen){
		try {
			return cb.GetUnknowTLV(iTag, buf, iLen);
		} catch (Common.ParseException e) {
			return 0;
		}
	}
	private static int ReadSN(byte[] buf){
		try {
			return cb.ReadSN(buf);
		} catch (Common.ParseException e) {
			return 0;
		}
	}
    
    /**
     * Public and mutable, starting at 1; SetPiccCancelStatus overwrites it with any int,
     * unchecked.
     */
    public static int nCanStop = 1;
	
	public static void SetPiccCancelStatus(int nCanStop)
	{
		Common.nCanStop = nCanStop;
	}
	
	/**GetCurrentPath
	 * 获取当前路径
	 * @param pszCurrentPath 当前路径
	 */
	public static int GetCurrentPath(byte[] pszCurrentPath)
	{
		int pathLength;
		
		System.out.println(po1.a(i80.a(4, 4, 4, 112) / 24, "j9'(/4gp)>"));
		System.out.println(GlobalConstants.CurAppDir);
		System.out.println(po1.a(5, "j9'(/4gs*="));
		// The copy length is the string's length, so pszCurrentPath must be at least that long or
		// arraycopy throws ArrayIndexOutOfBoundsException; no terminating byte is written.
		pathLength=GlobalConstants.CurAppDir.length();
		System.arraycopy(GlobalConstants.CurAppDir.getBytes(),0,pszCurrentPath,0,pathLength);
		// Returns 1 for any path, so the result carries no status.
		return 1;
	}

    /**
     * Loads the native library named by no1.a when the class initialises, before any native method
     * here can be invoked.
     */
    static
	{
		try {
			System.loadLibrary(no1.a("Bgb{rj", 2));
		} catch (Common.ParseException e) {
		}
	}

	private static class ParseException extends RuntimeException
	{
	
	}
}
