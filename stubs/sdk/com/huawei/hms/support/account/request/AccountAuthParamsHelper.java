// Stand-in for HMS Account's AccountAuthParamsHelper.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    /**
     * Returns the very params passed in, whereas HMS's helper builds new params from what was set
     * on it.
     */
    public AccountAuthParams createParams() {
        return params;
    }
}
