// Stand-in for HMS Health's HuaweiHiHealth: controllers whose every call fails, as without HMS Core.
package com.huawei.hms.hihealth;

import android.content.Context;

public class HuaweiHiHealth {
    public static DataController getDataController(Context context, HiHealthOptions options) {
        return new DataController();
    }

    public static AutoRecorderController getAutoRecorderController(Context context, HiHealthOptions options) {
        return new AutoRecorderController();
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }
}
