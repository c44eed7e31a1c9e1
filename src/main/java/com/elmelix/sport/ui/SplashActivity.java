/*
 * Starts the app: it either shows the consent pop-up or, once consent is stored, goes straight to
 * the splash-ad flow. Every path ends in open, which starts the next screen and finishes this one.
 */
package com.elmelix.sport.ui;

import android.os.Bundle;
import android.view.View;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.SplashActivityBinding;
import com.elmelix.sport.ui.ad.ad.TTAdManagerHolder;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.setting.PrivatePop;
import com.elmelix.sport.util.MainUtil;

/**
 * Launcher. Until the privacy consent is given it shows PrivatePop; once given, it starts the SDKs
 * and the database (MyApp.initUmeng), shows the splash ad and opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    SplashActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        // Inflated here and kept, since showAD adds the ad view to its flAdContent.
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setTransparentStatusBar();
    }

    @Override
    protected void loadData() {
        // The flag defaults to true, so a first launch always shows the pop-up.
        if (!MainUtil.getInstance().getBoolean("show_private", true)) {
            MyApp.getInstances().initUmeng();
            showAD();
            return;
        }
        PrivatePop privatePop = new PrivatePop(this);
        privatePop.setOnClose(new PrivatePop.OnClose() {
            @Override
            public void disagree() {
                MyApp.finishAllActivity();
            }

            @Override
            public void agree() {
                // Consent given now skips the splash ad and opens MainActivity straight away.
                MyApp.getInstances().initUmeng();
                open(MainActivity.class);
            }

            @Override
            public void disagree_in() {
                // This choice opens MainActivity2 and does not call initUmeng.
                open(MainActivity2.class);
            }
        });
        privatePop.showPopupWindow();
    }

    /**
     * The splash slot shows when its switch is on and the SDK has an ad; otherwise MainActivity
     * opens at once.
     */
    private void showAD() {
        new AdSwitchUtil(this, Constants.SPLASH_ID, true, (entity, isShow) -> {
            if (!isShow) {
                open(MainActivity.class);
                return;
            }
            // A plain VfListener is used here, so unlike VfLoadListener no ad_time or ad_num is
            // written for this slot; a load error still leads on to MainActivity.
            TTAdManagerHolder.get().createVfNative(this).loadVf(Constants.SPLASH_ID, new TTVfNative.VfListener() {
                @Override
                public void onError(int code, String message) {
                    open(MainActivity.class);
                }

                @Override
                public void onVfLoad(TTVfObject vf) {
                    binding.flAdContent.addView(vf.getVfView());
                    // The ad stays up for 3000 ms before the next screen opens.
                    binding.flAdContent.postDelayed(() -> open(MainActivity.class), 3000);
                }
            });
        });
    }

    private void open(Class<?> cls) {
        // finish drops the splash from the back stack, so Back from the next screen does not
        // return here.
        startActivity(cls);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }
}
