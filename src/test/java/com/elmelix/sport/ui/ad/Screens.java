package com.elmelix.sport.ui.ad;

import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.TokenUtil;

/**
 * For the VIP and ad screen tests: a signed-in user.
 */
public class Screens {

    /** Registers a new user on the stand-in server and keeps its uid, as a login does. */
    public static String login() throws Exception {
        String reply = RetrofitUtil.getUserRequest().register("regist", "com.elmelix.sport", "u" + System.nanoTime(),
                "123456", "").execute().body().string();
        String uid = GsonUtil.getInstance().fromJson(reply, UserInfoEntity.class).getUid();
        TokenUtil.setUid(uid);
        return uid;
    }
}
