/*
 * Starts the three ad SDKs and then stores the app data in ADUtil. The log line reads the SDK
 * version from TTAdManagerHolder after its init, and ADUtil's static fields stay unset until the
 * last call.
 */
package com.elmelix.sport.ui.ad.util;

import android.content.Context;

import com.huawei.hms.ads.HwAds;
import com.elmelix.sport.ui.ad.ad.TTAdManagerHolder;
import com.elmelix.sport.util.LogUtil;
import com.qq.e.comm.managers.GDTAdSdk;

public class AdSdk {

    public static void init(Context context, String channel, int version, String bao, String name) {

        //穿山甲
        TTAdManagerHolder.init(context, "YOUR_CSJ_APP_ID");

        //广点通
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");

        //华为
        HwAds.init(context);
        LogUtil.e("渠道号：" + channel + "，穿山甲版本号：" + TTAdManagerHolder.get().getSDKVersion());

        ADUtil.init(context, channel, version, bao, name);
    }
}
