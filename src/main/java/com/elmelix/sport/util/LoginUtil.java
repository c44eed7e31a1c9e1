/*
 * Checks login state from the stored uid and starts a WeChat authorization request. A missing
 * client is reported with a toast and an event, so listeners waiting for a third-party login
 * result still receive a result.
 */
package com.elmelix.sport.util;

import android.content.Context;
import android.content.Intent;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.ui.user.ThirdLoginEntity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    public static boolean isLogin(Context context) {
        if (StringUtil.isEmpty(TokenUtil.getUid())) {
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // activity.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public static void loginByWeiXin() {
        if (!MyApp.getWXApi().isWXAppInstalled()) {
            ToastUtil.showShortToast("您还未安装微信客户端");
            // Posts a ThirdLoginEntity of 0 with null data, so a screen waiting for the login
            // hears about the failure.
            EventBus.getDefault().post(new ThirdLoginEntity(0, null, null));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "sport1_wx_login";
            // The authorization outcome is not returned here.
            MyApp.getWXApi().sendReq(req);
        }
    }
}
