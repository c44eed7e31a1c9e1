package com.elmelix.sport.ui.ad.ad;

import android.app.Activity;

import com.bykv.vk.openvk.TTVfObject;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;

/**
 * Interstitial shown over activity when the slot's switch is on and the TT SDK has one.
 */
public class InsertAD2 {

    public InsertAD2(Activity activity, String id) {
        new AdSwitchUtil(activity, id, true, (entity, isShow) -> {
            if (isShow) {
                TTAdManagerHolder.get().createVfNative(activity).loadVf(id, new VfLoadListener(id) {
                    @Override
                    void show(TTVfObject vf) {
                        vf.showVf(activity, null);
                    }
                });
            }
        });
    }
}
