// Stand-in for the TT (bykv) ad SDK's loaded ad: no ad SDK runs here, so the stand-in loader never hands one out.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

public interface TTVfObject {
    View getVfView();

    void showVf(Activity activity, Runnable onClose);

    void destroy();
}
