// Stand-in for HMS Account's AuthAccount (no sign-in succeeds here, so none is ever made).
package com.huawei.hms.support.account.result;

public interface AuthAccount {
    String getOpenId();

    String getDisplayName();
}
