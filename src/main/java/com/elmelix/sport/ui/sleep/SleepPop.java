/*
 * Centred dialog popup that shows a sleep duration as hours and minutes and reports three button
 * taps through an optional OnClick callback. The tvPos and tvDel buttons dismiss the popup after
 * notifying; tvSub leaves it open.
 */
package com.elmelix.sport.ui.sleep;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.SleepPopBinding;
import com.elmelix.sport.util.ScreenUtil;

public class SleepPop extends BasePop {

    SleepPopBinding binding;
    private OnClick onClick;

    /**
     * binding is assigned in onViewCreated, so these setText calls depend on BasePop invoking it
     * during super(context).
     */
    public SleepPop(Context context, int hour, int minute) {
        super(context);
        binding.tvHour.setText(hour + "");
        binding.tvMinute.setText(minute + "");
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = SleepPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.sleep_pop));
        // The popup width is 80% of the screen width.
        setWidth((int) (ScreenUtil.getScreenWidth(context)*0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    protected void initView() {
        binding.tvPos.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.onPos();
            }
            dismiss();
        });
        // Unlike the other two buttons this one does not dismiss, so the callback decides whether
        // the popup stays open.
        binding.tvSub.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.onSub();
            }
        });
        binding.tvDel.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.onDel();
            }
            dismiss();
        });
    }

    /**
     * The listener is optional; with none set, the buttons still dismiss where they normally do.
     */
    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onPos();
        void onSub();
        void onDel();
    }
}
