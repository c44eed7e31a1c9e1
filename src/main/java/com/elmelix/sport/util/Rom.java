package com.elmelix.sport.util;

import android.text.TextUtils;

public class Rom {

    /**
     * True on Huawei's EMUI, which sets the system property ro.build.version.emui.
     */
    public static boolean isEmui() {
        try {
            Object version = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.build.version.emui");
            return !TextUtils.isEmpty((String) version);
        } catch (Exception e) {
            return false;
        }
    }
}
