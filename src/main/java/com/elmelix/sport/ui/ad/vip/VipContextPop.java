/*
 * Bottom-anchored, full-width agreement popup over a half-transparent black backdrop. Agreeing
 * calls the registered OnAgree callback and then closes the popup, and cancelling only closes it.
 * The terms link opens the membership terms page and leaves the popup open.
 */
package com.elmelix.sport.ui.ad.vip;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.VipContextPopBinding;
import com.elmelix.sport.ui.setting.VipContextActivity;

public class VipContextPop extends BasePop {

    private OnAgree onAgree;

    public VipContextPop(Context context) {
        super(context);
    }

    VipContextPopBinding binding;
    @Override
    public void onViewCreated(View contentView) {
        // initView reads binding, so this bind must have run before the click listeners are
        // attached.
        binding = VipContextPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.vip_context_pop));
        setPopupGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvAgree.setOnClickListener(v -> {
            if(onAgree !=null){
                onAgree.agree();
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvVipContext.setOnClickListener(v -> {
            Intent intent = new Intent(context, VipContextActivity.class);
            // The stored context is a plain Context, and starting an activity from a context that
            // is not an Activity needs this new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        });

    }

    public void setOnAgreeListener(OnAgree onAgree){
        this.onAgree = onAgree;
    }

    public interface OnAgree{
        void agree();
    }
}
