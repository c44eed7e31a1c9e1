package com.elmelix.sport.ui.ad.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTVfObject;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;

/**
 * Banner put into container when the slot's switch is on and the TT SDK has one.
 */
public class BannerAD {

    public BannerAD(Activity activity, String id, ViewGroup container) {
        new AdSwitchUtil(activity, id, true, (entity, isShow) -> {
            if (isShow) {
                TTAdManagerHolder.get().createVfNative(activity).loadVf(id, new VfLoadListener(id) {
                    @Override
                    void show(TTVfObject vf) {
                        container.removeAllViews();
                        container.addView(vf.getVfView());
                    }
                });
            }
        });
    }
}
