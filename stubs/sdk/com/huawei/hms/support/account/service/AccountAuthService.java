// Stand-in for HMS Account's AccountAuthService: silent sign-in gives the account signed in on this device and fails until one has signed in through the sign-in intent's screen.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    private static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    private static final int SIGN_IN_REQUIRED = 2;

    private final AuthAccount signedIn;

    // signedIn is null while no account has signed in.
    public AccountAuthService(AuthAccount signedIn) {
        this.signedIn = signedIn;
    }

    public Task<AuthAccount> silentSignIn() {
        if (signedIn == null) {
            return new Task<>(new ApiException(SIGN_IN_REQUIRED, "sign-in required"));
        }
        return new Task<>(signedIn, null);
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
