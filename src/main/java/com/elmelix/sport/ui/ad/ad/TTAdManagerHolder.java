/*
 * Starts the ad SDK at most once per process and hands out its manager. init only forwards to
 * doInit, which checks the static sInit flag, calls TTVfSdk.init with the config from buildConfig,
 * then TTVfSdk.start with a callback that only logs the outcome. get returns
 * TTVfSdk.getVfManager() and does not check whether init has run.
 */
package com.elmelix.sport.ui.ad.ad;

import android.content.Context;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfSdk;
import com.elmelix.sport.ui.ad.util.ADUtil;
import com.elmelix.sport.util.LogUtil;

public class TTAdManagerHolder {

    /**
     * Set to true once doInit has called both init and start. Nothing resets it, so later calls do
     * nothing for the rest of the process.
     */
    private static boolean sInit;

    public static TTVfManager get() {
        return TTVfSdk.getVfManager();
    }

    public static void init(Context context, String appId) {
        doInit(context,appId);
    }

    private static void doInit(Context context, String appId) {
        if (!sInit) {
            TTVfSdk.init(context, buildConfig(context,appId));
            TTVfSdk.start(new TTVfSdk.Callback() {
                @Override
                public void success() {
                    LogUtil.i("success: "+TTVfSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    LogUtil.i("fail:  code = "+code+" msg = "+msg);
                }
            });
            // Set right after start is called, before the callback reports anything. A start that
            // later fails is therefore never retried by another init call.
            sInit = true;
        }
    }

    /**
     * The SDK app id comes from the appId argument; appName is read from ADUtil.
     */
    private static TTVfConfig buildConfig(Context context, String appId) {
        return new TTVfConfig.Builder()
                .appId(appId)
                .useTextureView(false) //默认使用SurfaceView播放视频广告,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(ADUtil.appName)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 3, 5, 6) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
    }
}
