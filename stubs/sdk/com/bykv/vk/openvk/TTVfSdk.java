// Stand-in for the TT (bykv) ad SDK's TTVfSdk: init keeps no settings; start reports success once init has run.
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();
    private static boolean initDone;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTVfConfig config) {
        initDone = true;
    }

    public static void start(Callback callback) {
        if (initDone) {
            callback.success();
        } else {
            callback.fail(-1, "init not called");
        }
    }

    public static boolean isInitSuccess() {
        return initDone;
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
