/*
 * Provides the feedback form. The submit button stays disabled until the message is longer than
 * five characters. Tapping it sends the message, the phone field and the app's package, version
 * and channel to the server. A progress dialog covers the request and is closed in both callbacks.
 * Success clears the message and thanks the user, and a server error shows its message in a toast.
 */
package com.elmelix.sport.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.FeedbackActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.widget.dialog.MyProgressDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {
    FeedbackActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = FeedbackActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("意见反馈");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // The button starts disabled because the message box is empty; the watcher below is the
        // only code that enables it.
        binding.tvFeedback.setEnabled(false);
        binding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold is strictly greater than 5: "hello" (5 chars) keeps the button
                // disabled and "hello!" (6) enables it. Spaces count toward the length.
                if (s.length() > 5)
                    binding.tvFeedback.setEnabled(true);
                else
                    binding.tvFeedback.setEnabled(false);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.tvFeedback.setOnClickListener(v -> {
            String msg = binding.etMsg.getText().toString();
            // A second check for an empty message, even though the length rule above normally
            // keeps the button disabled in that case.
            if (isEmpty(msg)) {
                showShortToast("请输入反馈意见");
                return;
            }

            // The phone field is optional and is sent even when it is empty.
            String tel = binding.etTel.getText().toString();

            // The dialog is shown before the request and is dismissed first in both callbacks, so
            // it closes whatever the outcome.
            MyProgressDialog loading = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
            loading.show();

            RetrofitUtil.getUserRequest().feedback("", tel, msg, PackageUtil.getPackageName(this), PackageUtil.getVersionName(this), PackageUtil.getChannel(this)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    loading.dismiss();

                    try {
                        String result = response.body().string();
                        LogUtil.e(result);

                        ResultEntity entity = parseResult(result);
                        // A null parse result returns silently, with no toast.
                        if (entity == null)
                            return;

                        if (entity.isSuccess()) {
                            // Clearing the message drops it to 0 characters, so the watcher
                            // disables the button again until new text is typed.
                            binding.etMsg.setText("");
                            showShortToast("提交成功，感谢您的宝贵意见！");
                        } else
                            showShortToast(entity.getError());
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only closes the dialog, with no message; the typed text is
                    // kept so the user can tap again.
                    loading.dismiss();
                }
            });
        });
    }
}
