/*
 * Shows a centered sign-in popup. The sign-in button opens LoginActivity with a "login" extra of
 * 1. The cancel button shows a toast pointing the user to the profile page. Both buttons close the
 * popup through dismiss, and every call to dismiss stores today's date in MainUtil under
 * "last_show_huawei_time".
 */
package com.elmelix.sport.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.HuaweiPopBinding;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.ScreenUtil;

public class HuaweiPop extends BasePop {
    HuaweiPopBinding binding;

    public HuaweiPop(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = HuaweiPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.huawei_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is 60% of the screen width, e.g. 648 px on a 1080 px wide screen; the cast drops
        // any fraction.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.6));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvSignIn.setOnClickListener(view -> {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is set because the stored context need not be an Activity, and Android
            // requires this flag to start an activity from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("login", 1);
            context.startActivity(intent);

            dismiss();
        });

        binding.tvCancel.setOnClickListener(view -> {
            showShortToast("可在个人信息页登录~");

            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after super.dismiss and writes under the same key whichever button closed the
        // popup, so the stored date reflects the last close.
        MainUtil.getInstance().putString("last_show_huawei_time", DateTimeUtil.getCurrentTime_ymd());
    }
}
