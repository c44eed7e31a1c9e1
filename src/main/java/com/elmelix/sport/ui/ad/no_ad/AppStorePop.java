/*
 * Centered popup that asks the user to rate the app. It is sized to 80% of the screen width and at
 * most 90% of its height. Going to the store opens CommentUploadActivity and then the app market.
 * Feedback opens FeedbackActivity. Cancel requests an interstitial ad through InsertAD2 and stores
 * today's date under "last_show_ad_time". Each choice dismisses the popup. Both the back-press and
 * outside-touch overrides return false for every event.
 */
package com.elmelix.sport.ui.ad.no_ad;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.AppStorePopBinding;
import com.elmelix.sport.ui.ad.ad.InsertAD2;
import com.elmelix.sport.ui.setting.FeedbackActivity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;

public class AppStorePop extends BasePop {

    AppStorePopBinding binding;
    private Activity activity;

    public AppStorePop(Activity context) {
        // The super class gets the application context, while the activity itself is kept for
        // InsertAD2, which receives it on cancel.
        super(context.getApplicationContext());
        this.activity = context;
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = AppStorePopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.app_store_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a screen 2000 px tall and 1080 px wide gives a maximum height of 1800 px
        // and a width of 864 px.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvToAppStore.setOnClickListener(v -> {
            Intent startIntent = new Intent(context, CommentUploadActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startIntent);
            // The upload screen is started before the market is opened.
            PackageUtil.goAppShop(context);
            dismiss();
        });
        binding.tvFeedback.setOnClickListener(v -> {
            Intent startIntent = new Intent(context, FeedbackActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startIntent);
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            new InsertAD2(activity, Constants.INSERT_ID_4);
            // Today's date, as formatted by DateTimeUtil.getCurrentTime_ymd, is stored at the same
            // moment the interstitial is requested.
            MainUtil.getInstance().putString("last_show_ad_time", DateTimeUtil.getCurrentTime_ymd());
            dismiss();
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        return false;
    }
}
