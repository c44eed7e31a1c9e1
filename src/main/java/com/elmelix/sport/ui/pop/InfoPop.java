/*
 * Builds a generic centered confirm dialog. The constructor fills the title and content and can
 * override both button labels. The caller registers an OnClick through setOnClickListener. The
 * positive button runs onPos and then dismisses, while the negative button only dismisses.
 */
package com.elmelix.sport.ui.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.InfoPopBinding;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.StringUtil;

public class InfoPop extends BasePop {
    InfoPopBinding binding;
    private OnClick onClick;

    public InfoPop(Context context, String title, String content, String pos, String neg) {
        super(context);

        // binding is read right after super(context), so onViewCreated must already have set it
        // during that call; the field has no initializer, and adding one would reset it to null
        // after super returns.
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        if (!StringUtil.isEmpty(pos))
            binding.tvPos.setText(pos);
        if (!StringUtil.isEmpty(neg))
            binding.tvNeg.setText(neg);
    }

    public void onViewCreated(View contentView) {
        binding = InfoPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.info_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvPos.setOnClickListener(view -> {
            // The listener is optional; without one the positive button only closes the dialog.
            if (onClick != null)
                onClick.onPos();

            dismiss();
        });

        binding.tvNeg.setOnClickListener(view -> dismiss());
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onPos();
    }
}
