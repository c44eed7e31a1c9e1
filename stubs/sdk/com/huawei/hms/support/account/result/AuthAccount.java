// Stand-in for HMS Account's AuthAccount: a signed-in HUAWEI ID (made by AccountAuthManager).
package com.huawei.hms.support.account.result;

public interface AuthAccount {
    String getOpenId();

    String getDisplayName();
}
