/*
 * Shows a top-anchored, full-width popup with a transparent background that lists permission
 * entries in a vertical RecyclerView through PermissionAdapter. The constructor takes the list and
 * a flag for whether the confirm button is shown. Tapping that button calls the registered
 * OnClick.chose but does not close the popup, so the caller decides when to dismiss.
 */
package com.elmelix.sport.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.PermissionPopBinding;
import com.elmelix.sport.util.ScreenUtil;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PermissionPop extends BasePop {
    private PermissionPopBinding binding;
    private OnClick onClick;

    public PermissionPop(Context context, List<PermissionEntity> list, boolean showSure) {
        super(context);

        // binding is set by onViewCreated during super(context), so the RecyclerView can be
        // configured here; the list goes to the adapter as given.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PermissionAdapter adapter = new PermissionAdapter(R.layout.permission_item, list);
        binding.recyclerView.setAdapter(adapter);

        if (showSure) {
            binding.tvSure.setVisibility(View.VISIBLE);
        } else {
            binding.tvSure.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden, and it reads onClick at tap
        // time, so setOnClickListener can be called after construction.
        binding.tvSure.setOnClickListener(v -> {
            if (onClick != null)
                onClick.chose();
        });
    }

    public void onViewCreated(View contentView) {
        binding = PermissionPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.permission_pop));
        setPopupGravity(Gravity.TOP);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The content wraps but is capped at 90% of the screen height, e.g. 1728 px on a 1920 px
        // tall screen.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setBackground(R.color.transparent);
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void initView() {

    }

    public interface OnClick {
        void chose();
    }
}
