/*
 * Returns a device id that stays the same across calls: 32 random characters are created once,
 * saved under "device_id", and read back afterwards. Clearing MainUtil's preferences makes the
 * next call create a new id.
 */
package com.elmelix.sport.util;

import android.text.TextUtils;

public class MobileInfoUtil {

    public static String getDeviceId() {
        String deviceId = "";
        if (!TextUtils.isEmpty(MainUtil.getInstance().getString("device_id"))) {
            deviceId = MainUtil.getInstance().getString("device_id");
        } else {
            deviceId = StringUtil.getRandomStringNum(32);
            MainUtil.getInstance().putString("device_id", deviceId);
        }
        LogUtil.e(deviceId);
        return deviceId;
    }
}
