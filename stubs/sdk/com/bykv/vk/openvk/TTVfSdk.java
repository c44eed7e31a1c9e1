// Stand-in for the TT (bykv) ad SDK's TTVfSdk: init does nothing and start reports failure, as no ad SDK runs here.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTVfConfig config) {
    }

    public static void start(Callback callback) {
        callback.fail(-1, "no ad SDK");
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
