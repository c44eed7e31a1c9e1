// Stand-in for HMS Health's HuaweiHiHealth: data and setting controllers over the phone's own step records (Records); the auto recorder fails to start.
package com.huawei.hms.hihealth;

import android.content.Context;

public class HuaweiHiHealth {
    public static DataController getDataController(Context context, HiHealthOptions options) {
        return new DataController(Records.of(context));
    }

    public static AutoRecorderController getAutoRecorderController(Context context, HiHealthOptions options) {
        return new AutoRecorderController();
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController(Records.of(context));
    }
}
