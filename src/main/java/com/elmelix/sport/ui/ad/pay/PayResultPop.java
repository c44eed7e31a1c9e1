/*
 * Centered popup, shown by PayActivity when it resumes, that asks whether the payment went
 * through. The finish button closes both payment screens, while the other button closes only
 * PayActivity and leaves PayModeActivity open.
 */
package com.elmelix.sport.ui.ad.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.databinding.PayResultPopBinding;
import com.elmelix.sport.util.ScreenUtil;

public class PayResultPop extends BasePop {

    PayResultPopBinding binding;

    public PayResultPop(Activity context) {
        // The base class receives the application context, not the activity.
        super(context.getApplicationContext());
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PayResultPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.pay_result_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 80% of the screen, and height wraps the content up to 90%. A 1000x2000 screen
        // gives a width of 800 and a height of at most 1800.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvFinish.setOnClickListener(view -> {
            MyApp.finishActivity(PayActivity.class);
            MyApp.finishActivity(PayModeActivity.class);
        });
        binding.tvUnfinish.setOnClickListener(view -> MyApp.finishActivity(PayActivity.class));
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
