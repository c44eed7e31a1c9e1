// Stand-in for GDT's GDTAdSdk: no ad SDK, so there is nothing to start.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
