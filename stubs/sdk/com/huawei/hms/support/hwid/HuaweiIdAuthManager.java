// Stand-in for HMS's HuaweiIdAuthManager: the health stand-in checks no per-type scopes, so the options come back as they are.
package com.huawei.hms.support.hwid;

import com.huawei.hms.hihealth.HiHealthOptions;

public class HuaweiIdAuthManager {
    public static HiHealthOptions getExtendedAuthResult(HiHealthOptions options) {
        return options;
    }
}
