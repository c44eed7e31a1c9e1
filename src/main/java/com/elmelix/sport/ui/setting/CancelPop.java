/*
 * Handles the final step of account cancellation. The user must type the exact phrase shown in the
 * title before the confirm button sends a cancel request with the package name. On a successful
 * reply, the stored uid is cleared, OnClose.cancel runs if one is registered, and the popup
 * closes. On any other outcome the popup stays open, and only a network failure shows a toast.
 * Every dismiss also hides the soft keyboard for the input field.
 */
package com.elmelix.sport.ui.setting;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.CancelPopBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelPop extends BasePop {
    CancelPopBinding binding;
    public OnClose onClose;

    public CancelPop(Context context) {
        super(context);

        // Html.fromHtml renders the font tag, so the phrase the user must type appears in color
        // inside the title.
        binding.tvTitle.setText(Html.fromHtml("请在输入框中输入<font color='#7B68EE'>注销账户</font>完成注销"));
    }

    public void onViewCreated(View contentView) {
        binding = CancelPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.cancel_pop));
        setPopupGravity(Gravity.CENTER);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
    }

    @Override
    protected void initView() {
        binding.tvNeg.setOnClickListener(view -> dismiss());

        binding.tvPos.setOnClickListener(view -> {
            //确认注销
            if (binding.etSure.getText().toString().equals("注销账户")) {
                logout();
            } else {
                showShortToast("请在输入框中输入“注销账户”~");
            }
        });
    }

    //请求接口
    private void logout() {
        // The first argument is a fixed action string. The call is asynchronous, so the callbacks
        // run later on whatever state the popup is in then.
        RetrofitUtil.getUserRequest().cancel("zhuxiao", PackageUtil.getPackageName(getContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body on an error status throws NullPointerException, which is caught
                    // below and leaves the popup open.
                    String result = response.body().string();
                    LogUtil.e(result);

                    // If parseResult returns null, the isSuccess call throws NullPointerException,
                    // which the same catch absorbs.
                    ResultEntity entity = parseResult(result);
                    if (entity.isSuccess()) {
                        showShortToast("账户已注销~");
                        // The uid is reset before the callback runs, so a listener that reads
                        // TokenUtil already sees the empty value.
                        TokenUtil.setUid("");

                        if (onClose != null)
                            onClose.cancel();

                        dismiss();
                    } else
                        entity.getError();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden on every call to dismiss, including the cancel button, not only
        // after a successful cancellation.
        super.dismiss();

        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active, using the input field's
        // window token.
        if (imm.isActive())
            imm.hideSoftInputFromWindow(binding.etSure.getWindowToken(), 0);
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
