package com.elmelix.sport.ui.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.TokenUtil;

import java.util.function.BooleanSupplier;

/**
 * For the VIP and ad screen tests: waiting for server replies, and a signed-in user.
 */
public class Screens {

    /** Runs the main looper until check holds: replies arrive on OkHttp threads. */
    public static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply in time");
        }
    }

    /** Registers a new user on the stand-in server and keeps its uid, as a login does. */
    public static String login() throws Exception {
        String reply = RetrofitUtil.getUserRequest().register("regist", "com.elmelix.sport", "u" + System.nanoTime(),
                "123456", "").execute().body().string();
        String uid = GsonUtil.getInstance().fromJson(reply, UserInfoEntity.class).getUid();
        TokenUtil.setUid(uid);
        return uid;
    }
}
