// Stand-in for HMS Health's HealthKitAuthResult: the outcome of the authorization screen (made by SettingController).
package com.huawei.hms.hihealth.result;

public interface HealthKitAuthResult {
    boolean isSuccess();

    int getErrorCode();
}
