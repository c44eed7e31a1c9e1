// Stand-in for HUAWEI Ads' HwAds: no ad SDK, so there is nothing to start.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
