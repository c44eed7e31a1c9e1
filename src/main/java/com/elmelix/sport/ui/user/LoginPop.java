/*
 * Bottom-anchored, full-width consent popup: its login button runs the OnLogin callback if one is
 * set and then closes, cancel only closes, and two links open PrivateActivity and UserActivity.
 * LoginActivity uses it to get consent before resuming a login.
 */
package com.elmelix.sport.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.LoginPopBinding;
import com.elmelix.sport.ui.setting.PrivateActivity;
import com.elmelix.sport.ui.setting.UserActivity;

public class LoginPop extends BasePop {
    LoginPopBinding binding;
    private OnLogin onLogin;

    public LoginPop(Context context){
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Binds the content view set in initContentView; initView dereferences binding, so it
        // depends on this having run first.
        binding = LoginPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.login_pop));
        setPopupGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        // The callback runs before dismiss, so the caller's login step starts while the popup is
        // still showing; with no listener the button only closes.
        binding.tvLogin.setOnClickListener(view -> {
            if (onLogin!=null){
                onLogin.login();
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvPrivate.setOnClickListener(view -> {
            Intent intent = new Intent(context, PrivateActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        binding.tvUser.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnLoginListener(OnLogin onLogin) {
        this.onLogin = onLogin;
    }

    public interface OnLogin{
        void login();
    }
}
