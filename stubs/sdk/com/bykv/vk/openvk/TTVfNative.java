// Stand-in for the TT (bykv) ad SDK's TTVfNative, the ad loader: no ad SDK runs here, so every load reports no ad.
package com.bykv.vk.openvk;

public class TTVfNative {
    public interface VfListener {
        void onError(int code, String message);

        void onVfLoad(TTVfObject vf);
    }

    TTVfNative() {
    }

    public void loadVf(String codeId, VfListener listener) {
        listener.onError(20001, "no ad");
    }
}
