// Stand-in for HMS Health's SettingController: without HMS Core no app answers the authorization intent and the checks fail.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    private static final String ACTION_AUTHORIZE = "com.huawei.hms.hihealth.AUTHORIZE";

    SettingController() {
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZE);
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return new Task<>(new ApiException());
    }

    // No HMS Core, so no intent carries a result.
    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return null;
    }
}
