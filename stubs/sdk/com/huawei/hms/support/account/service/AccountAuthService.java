// Stand-in for HMS Account's AccountAuthService: silent sign-in fails and no app answers the sign-in intent, as without HMS Core.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    private static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    public Task<AuthAccount> silentSignIn() {
        return new Task<>(new ApiException());
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
