// Stand-in for HMS Account's AccountAuthManager: the sign-in screen's result signs in the device's stand-in HUAWEI ID, whose openid and display name are derived from the device's ANDROID_ID (the same device gives the same account).
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AccountAuthManager {
    private static final int NO_SIGN_IN_RESULT = 3;

    // HMS keeps the app's context from the app's start; here it is the one getService was given.
    private static Context context;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        context = activity.getApplicationContext();
        return new AccountAuthService(store().getBoolean("signed_in", false) ? account() : null);
    }

    // The sign-in screen hands back its Intent with RESULT_OK once the account has signed in.
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null) {
            return new Task<>(new ApiException(NO_SIGN_IN_RESULT, "no sign-in result"));
        }
        store().edit().putBoolean("signed_in", true).apply();
        return new Task<>(account(), null);
    }

    private static SharedPreferences store() {
        return context.getSharedPreferences("hms_account", Context.MODE_PRIVATE);
    }

    private static AuthAccount account() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId = UUID.nameUUIDFromBytes(("hwid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String displayName = "HUAWEI ID " + openId.substring(0, 6);
        return new AuthAccount() {
            @Override
            public String getOpenId() {
                return openId;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }
        };
    }
}
