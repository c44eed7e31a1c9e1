// Stand-in for HMS Health's HealthKitAuthResult (no HMS Core here, so none is ever made).
package com.huawei.hms.hihealth.result;

public interface HealthKitAuthResult {
    boolean isSuccess();

    int getErrorCode();
}
