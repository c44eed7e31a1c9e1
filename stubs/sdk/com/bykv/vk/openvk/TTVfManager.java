// Stand-in for the TT (bykv) ad SDK's TTVfManager.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
    TTVfManager() {
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
