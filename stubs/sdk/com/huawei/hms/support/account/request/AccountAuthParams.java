// Stand-in for HMS Account's AccountAuthParams: sign-in parameters (nothing to set here).
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();
}
