package com.elmelix.sport.ui.ad.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTVfObject;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;

/**
 * Info-flow ad put into container when the slot's switch is on and the TT SDK has one. The
 * listener, if any, is told the switch's answer; destroy() releases a shown ad.
 */
public class BannerInfoAD {

    private TTVfObject vf;

    public BannerInfoAD(Activity activity, String id, ViewGroup container) {
        this(activity, id, container, null, true);
    }

    public BannerInfoAD(Activity activity, String id, ViewGroup container,
                        AdSwitchUtil.OnGetADListener listener, boolean isCloseOfVip) {
        new AdSwitchUtil(activity, id, isCloseOfVip, (entity, isShow) -> {
            if (listener != null) {
                listener.onGet(entity, isShow);
            }
            if (isShow) {
                TTAdManagerHolder.get().createVfNative(activity).loadVf(id, new VfLoadListener(id) {
                    @Override
                    void show(TTVfObject ad) {
                        vf = ad;
                        container.removeAllViews();
                        container.addView(ad.getVfView());
                    }
                });
            }
        });
    }

    public void destroy() {
        if (vf != null) {
            vf.destroy();
        }
    }
}
