/*
 * Helpers shared by the account tests. Two of them ask the server directly, for the signed-in user
 * or for a login reply, and parse the JSON with Gson. The others read the newest popup and toast,
 * or click and then idle the main looper.
 */
package com.elmelix.sport.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.GsonUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * For the account tests: a user on the stand-in server, clicks, pops and toasts.
 */
public class Accounts {

    /** The signed-in user as the server holds it. */
    public static UserInfoEntity info() {
        try {
            // The request runs synchronously and its body is read as a string before parsing. An
            // IOException is rethrown unchecked, so callers, including wait lambdas, need not
            // declare it.
            String reply = RetrofitUtil.getUserRequest().getUserInfo("info", "com.elmelix.sport").execute().body().string();
            return GsonUtil.getInstance().fromJson(reply, UserInfoEntity.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static LoginEntity login(String name, String pwd) throws Exception {
        String reply = RetrofitUtil.getUserRequest().login("login", "com.elmelix.sport", name, pwd).execute().body().string();
        return GsonUtil.getInstance().fromJson(reply, LoginEntity.class);
    }

    /** Clicks, then lets ButterKnife's one-click-a-frame guard reset. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
