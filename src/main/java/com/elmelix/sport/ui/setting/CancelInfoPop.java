/*
 * Shows an account-cancellation notice in a centered popup, with text loaded from the asset
 * cancel_info.txt. Disagree just closes the popup. Tapping the agree row first swaps the check
 * image, then calls the registered OnClose.cancel if there is one, then closes. Both onBackPressed
 * and onOutSideTouch are overridden to return false.
 */
package com.elmelix.sport.ui.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.CancelInfoPopBinding;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.StringUtil;

public class CancelInfoPop extends BasePop {
    CancelInfoPopBinding binding;
    public OnClose onClose;

    public CancelInfoPop(Context context) {
        super(context);

        // binding is assigned in onViewCreated during super(context); the field has no
        // initializer, so that value survives the end of the super call and can be used here.
        binding.tvContent.setText(StringUtil.initAssets(context, "cancel_info.txt"));
    }

    public void onViewCreated(View contentView) {
        binding = CancelInfoPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.cancel_info_pop));
        setPopupGravity(Gravity.CENTER);
        // Height is capped rather than fixed, e.g. at most 1536 px on a 1920 px tall screen.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.8));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvDisagree.setOnClickListener(view -> dismiss());

        binding.llAgree.setOnClickListener(v -> {
            binding.imgChose.setImageResource(R.mipmap.circle_white_s);

            // Without a registered OnClose, agreeing only closes the popup.
            if (onClose != null)
                onClose.cancel();

            dismiss();
        });
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        return false;
    }

    public interface OnClose {
        void cancel();
    }
}
