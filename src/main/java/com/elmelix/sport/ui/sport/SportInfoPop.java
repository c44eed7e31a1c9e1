/*
 * Bottom sheet that summarises one SportInfo. initContentView sets a full-width, wrap-height
 * layout with a dimmed background at the bottom, and onViewCreated binds it. The constructor fills
 * the text right after super(context), so it relies on binding being set by then. The button calls
 * the OnClick callback, and the caller decides whether to dismiss the sheet.
 */
package com.elmelix.sport.ui.sport;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.SportInfoPopBinding;
import com.elmelix.sport.db.SportInfo;

import java.text.DecimalFormat;

/**
 * Bottom popup showing one SportInfo's distance, start, duration, speed and calories, with a
 * single button whose text is buttonText.
 */
public class SportInfoPop extends BasePop {

    SportInfoPopBinding binding;
    /**
     * Shows distance and calories with at most two decimals, e.g. 0.5 stays 0.5 and 1.999 becomes
     * 2.
     */
    protected DecimalFormat df = new DecimalFormat("0.##");

    public SportInfoPop(Context context, SportInfo info, String buttonText) {
        super(context);
        binding.tvFinish.setText(buttonText);
        binding.tvDistance.setText(df.format(info.getDistance()));
        binding.tvTime.setText(info.getStartTime());
        binding.tvTimeLong.setText(info.getTime());
        binding.tvSpeed.setText(info.getSpeed());
        binding.tvCalorie.setText(df.format(info.getCalorie()));
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = SportInfoPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.sport_info_pop));

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);

    }

    @Override
    protected void initView() {
        binding.tvFinish.setOnClickListener(v -> {
            // A click with no listener set does nothing; the popup never dismisses itself here.
            if (onClick != null) onClick.onPos();
        });
    }


    private OnClick onClick;

    public interface OnClick {
        /**
         * 点击完成按钮
         */
        void onPos();
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one own height below into place over 250 ms; the dismiss animation runs
        // the same path in reverse.
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(250);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        dismissAnimation.setDuration(250);
        return dismissAnimation;
    }
}
