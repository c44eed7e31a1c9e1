package com.elmelix.sport.ui.ad.ad;

import android.app.Activity;

import com.bykv.vk.openvk.TTVfObject;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;

/**
 * Reward video asked for by the user, so it is not closed for VIPs. The listener hears onCloseAD
 * when the video is closed, or onNoAD when the slot is off or the TT SDK has none.
 */
public class RewardVideoAD {

    private OnAdListener onAdListener;

    public RewardVideoAD(Activity activity, String id) {
        new AdSwitchUtil(activity, id, false, (entity, isShow) -> {
            if (!isShow) {
                onAdListener.onNoAD();
                return;
            }
            TTAdManagerHolder.get().createVfNative(activity).loadVf(id, new VfLoadListener(id) {
                @Override
                void show(TTVfObject vf) {
                    vf.showVf(activity, () -> onAdListener.onCloseAD());
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    onAdListener.onNoAD();
                }
            });
        });
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        this.onAdListener = onAdListener;
    }

    public interface OnAdListener {
        void onCloseAD();

        void onNoAD();
    }
}
