// Stand-in for HMS Health's SettingController: the authorization intent's result grants access, and the health app's authorization is true once granted.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    private static final String ACTION_AUTHORIZE = "com.huawei.hms.hihealth.AUTHORIZE";

    private final Records records;

    SettingController(Records records) {
        this.records = records;
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZE);
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return new Task<>(records.granted, null);
    }

    // The authorization screen hands back its Intent with RESULT_OK once the user has granted access.
    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        records.granted = true;
        return new HealthKitAuthResult() {
            @Override
            public boolean isSuccess() {
                return true;
            }

            @Override
            public int getErrorCode() {
                return 0;
            }
        };
    }
}
