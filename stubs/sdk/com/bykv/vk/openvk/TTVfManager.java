// Stand-in for the TT (bykv) ad SDK's TTVfManager.
package com.bykv.vk.openvk;

public class TTVfManager {
    TTVfManager() {
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
