/*
 * Base listener for TT SDK ad loads: subclasses supply show, and each successful load then stamps
 * the slot's last-shown time and resets its counter in the preferences, keyed by the slot id.
 */
package com.elmelix.sport.ui.ad.ad;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MainUtil;

/**
 * Shows a loaded ad and records the time and count that ADUtil.isShowAD reads for its slot.
 */
abstract class VfLoadListener implements TTVfNative.VfListener {

    private final String id;

    VfLoadListener(String id) {
        this.id = id;
    }

    abstract void show(TTVfObject vf);

    @Override
    public void onError(int code, String message) {
        // A failed load only logs; the stored time and count are left as they were.
        LogUtil.e("广告位：" + id + "，无广告：" + code + "," + message);
    }

    @Override
    public void onVfLoad(TTVfObject vf) {
        show(vf);
        MainUtil.getInstance().putString("ad_time_" + id, DateTimeUtil.getCurrentTime());
        MainUtil.getInstance().putInt("ad_num_" + id, 0);
    }
}
