// Stand-in for the TT (bykv) ad SDK's loaded ad, as the app uses it; the stand-in loader hands out a PlainVf.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

public interface TTVfObject {
    View getVfView();

    void showVf(Activity activity, Runnable onClose);

    void destroy();
}
