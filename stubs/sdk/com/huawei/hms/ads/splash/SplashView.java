// Stand-in for HUAWEI Ads' SplashView: a plain view that never shows an ad.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SplashView extends FrameLayout {
    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
