package com.melmerio.trans.api;

import T_T.abouir.T_T.a80;
import T_T.abouir.T_T.SystemServiceConnection;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Static wrappers that forward face detection calls to a remote service. Each wrapper catches
 * RemoteException and prints it, so a failed remote call is reported to the caller only where a
 * return value or, for detection, the listener's onError says so.
 */
public class AuthFaceApi {


    /**
     * 启动人脸检测
     * @param bundle 检测时须要传入的参数
     * @param listener 检测结果回调，为null时不启动检测
     */
    public static void FaceStartDetect_Api(Bundle bundle, final OnFaceDetectListener listener){
        // Without a listener the method returns before any remote call is made, and no error is
        // reported.
        if(listener == null) return;
        try {
            // Each callback passes its arguments to the caller's listener unchanged. The listener
            // is held by this callback for as long as the service keeps calling it.
            SystemServiceConnection.getInstance().A.a(bundle, new a80.a() {
                @Override
                public void onSuccess(Bundle bundle) throws RemoteException {
                    listener.onSuccess(bundle);
                }

                @Override
                public void onError(int i) throws RemoteException {
                    listener.onError(i);
                }

                @Override
                public void onPreview(byte[] data, int width, int height) throws RemoteException {
                    listener.onPreview(data, width, height);
                }

                @Override
                public void onTip(int tip) throws RemoteException {
                    listener.onTip(tip);
                }

                @Override
                public void onShowFrame(RectF rectF, int width, int height) throws RemoteException {
                    listener.onShowFrame(rectF, width, height);
                }
            });
        } catch (RemoteException e) {
            // If starting detection fails remotely, the listener hears of it as a service error.
            e.printStackTrace();
            listener.onError(Error.ERR_SERVICE_BIND_FAILED);
        }
    }

    /**
     * 停止人脸识别
     */
    public static void FaceStopDetect_Api(){
        try {
            SystemServiceConnection.getInstance().A.R1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询人脸当前参数，结果不返回，始终为null
     */
    public static Bundle FaceGetParam_Api(){
        try {
            SystemServiceConnection.getInstance().A.d0();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置人脸参数
     */
    public static void FaceSetParam_Api(Bundle params){
        try {
            SystemServiceConnection.getInstance().A.a(params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取固件信息，远程调用异常时返回null
     */
    public static Bundle FaceGetFirmwareInfo_Api(){
        try {
            return SystemServiceConnection.getInstance().A.h0();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Codes start at 2; nothing here defines 0 or 1.
     */
    public interface Error{
        int ERR_SERVICE_BIND_FAILED = 2; //服务绑定失败
        int ERR_NO_LICENSE = 3; //授权失败
        int ERR_NOT_SUPPORT = 4; //该机器不支持
        int ERR_CAMARA_OPEN_FAILED = 5; //摄像头打开失败
        int ERR_DETECT = 6; //检测错误
        int ERR_IN_DETECT = 7; //检测中
    }

    /**
     * Tip codes run from 0 to 19 without gaps.
     */
    public interface Tip{
        int no_face = 0; //没有人脸信息
        int yaw_nopass = 1; //yaw方向角不符
        int roll_nopass = 2; //roll方向角不符
        int pitch_nopass = 3; //pitch方向角不符
        int blur_nopass = 4; //模糊度
        int illum_nopass = 5; //光照不符
        int leftEye = 6; //左眼闭合
        int righEye = 7; //右眼闭合
        int nose = 8; //鼻子有遮挡
        int mouth = 9; //嘴巴有遮挡
        int leftCheek = 10; //左面颊有遮挡
        int rightCheek = 11; //右面颊有遮挡
        int chin = 12; //下巴有遮挡
        int too_near = 13; //距离太近
        int too_far = 14; //距离太远
        int too_right = 15; //太靠右边
        int too_left = 16; //太靠左边
        int too_down = 17; //偏下
        int too_up = 18; //偏上
        int live_nopass = 19; //模型防伪失败
    }

    /**
     * These are compile-time constants that nothing in this class reads. They affect the device
     * only if a caller puts them into a Bundle and passes it in.
     */
    public interface AuthBundleParams{

        /**
         * 设置允许检测出的最大人脸数
         */
        String trackType = "max";

        /**
         * 设置检测到的人脸阈值
         */
        int threshold = 80;

        /**
         *  设置RGB、NIR图像人脸检的最小面积
         */
        int minimumFace = 60;

        /**
         * 设置识别operation模式，人脸识别单独lib形式未使用
         */
        int activeModel = 1;

        /**
         *设置外部调整RGB图像的镜像(mirror)功能，默认设置为0
         */
        int mirrorRGB = 0;

        /**
         * 设置外部调整NIR图像的镜像(mirror)功能，同mirrorRGB
         */
        int mirrorNIR = 0;

        /**
         * 设置红外图像角度，alg_library_param
         */
        int detectDirection = 0; // 取值范围 0 - 270

        /**
         * 设置预览视频角度
         */
        int videoDirection = 0; // 取值范围 0 - 270

        /**
         * 设置是否使用NIR或深度图像
         */
        Boolean isNirOrDepth = true;

        /**
         * 设置RGB活体检测阈值(防伪程度)的调节
         */
        float rgbLiveScore = 0.9f; // 取值范围 0 - 1

        /**
         * 设置人脸图质量反馈，影响Tip接口返回tip
         */
        Boolean qualityControl = false;

        /**
         * 设置rgb、nir及深度图片宽高度
         */
        int rgbAndNirWidth = 640;
        /**
         * For example, 640 x 480 gives 307200 pixels per frame.
         */
        int rgbAndNirHeight = 480;
        int depthWidth = 640;
        int depthHeight = 480;

        /**
         * 人脸角度pitch,roll,yaw
         */
        float pitch = 20.0f;
        float roll = 20.0f;
        float yaw = 20.0f;

        /**
         * 设置是否进行属性检测接口
         */
        Boolean attribute = false;

        /**
         * 设置RGB图像镜像(revert功能)
         */
        boolean rgbRevert = false;

        /**
         * 设置图片亮度/模糊度检测阈值
         */
        int illumination = 40;
        float blur = 0.5f; // 取值范围 0 - 1

        /**
         * 设置人脸姿态角，不符合阈值，TIP系列接口返回对应姿态角
         */
        float gesture = 15.0f; // 取值范围 0-180

        /**
         * 设置NIR图活体，防伪阈值
         */
        float nirLiveScore = 0.9f; // 取值范围 0-1

        /**
         * 设置3Dtof活体，防伪阈值
         */
        float depthLiveScore = 0.9f; // 取值范围 0-1

        /**
         * 眼睛，鼻孔， 嘴巴及轮廓遮罩阈值，设置为0.5代表，遮挡小于0.5可通过检测同时tip不显示，大于等于0.5 tip显示
         */
        float leftEye = 0.6f;
        /**
         * Going by the rule above, a left-eye occlusion of 0.55 passes with no tip, while 0.6 or
         * more shows the leftEye tip.
         */
        float rightEye = 0.6f;
        float nose = 0.7f;
        float mouth = 0.7f;
        float leftCheek = 0.8f;
        float rightCheek = 0.8f;
        float chinContour = 0.6f;

        /**
         * 遮挡阈值
         */
        float occlusion = 0.6f;

        /**
         * 完整度阈值
         */
        float completeness = 1.0f;


    }

    /**
     * These methods declare no RemoteException, so the remote boundary ends inside
     * FaceStartDetect_Api's callback.
     */
    public interface OnFaceDetectListener{
        void onSuccess(Bundle bundle) ;
        void onError(int errCode) ;
        void onPreview(byte[] data, int width, int height) ;
        void onTip(int tip) ;
        void onShowFrame(RectF rectF, int width, int height) ;
    }
}
