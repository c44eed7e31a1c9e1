// Stand-in for the TT (bykv) ad SDK's TTVfNative, the ad loader: every load hands back a plain ad (PlainVf).
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfNative {
    public interface VfListener {
        void onError(int code, String message);

        void onVfLoad(TTVfObject vf);
    }

    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    public void loadVf(String codeId, VfListener listener) {
        listener.onVfLoad(new PlainVf(context));
    }
}
