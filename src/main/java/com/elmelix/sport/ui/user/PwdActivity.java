/*
 * Lets a user change their password with three password fields, each paired with a checkbox that
 * shows or masks its text, and a confirm button that checks the two new entries before sending a
 * request. Control runs from onViewClicked, which wires the checkboxes and the button, to
 * resetPwd, which disables the button, sends the request and enables it again when either callback
 * arrives. The binding field is set in getLayoutRes and every other method reads views through it,
 * so getLayoutRes must run before the rest.
 */
package com.elmelix.sport.ui.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.PwdActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MD5Util;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PwdActivity extends BaseActivity {

    PwdActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = PwdActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("修改密码");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        showInput(binding.etOldPwd);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        setUI(binding.cbOldPwd, binding.etOldPwd);
        setUI(binding.cbPwd, binding.etPwd);
        setUI(binding.cbPwd2, binding.etPwd2);

        // Only the two new entries are checked here; the old password may be left empty, and
        // resetPwd then sends a value taken from the launching intent instead.
        binding.tvSure.setOnClickListener(v -> {
            String oldPwd = binding.etOldPwd.getText().toString();
            String pwd = binding.etPwd.getText().toString();
            String pwd2 = binding.etPwd2.getText().toString();

            if (isEmpty(pwd)) {
                showShortToast("请填写新密码~");
                return;
            }
            if (isEmpty(pwd2)) {
                showShortToast("请填写新密码~");
                return;
            }

            // The comparison is exact and case-sensitive, so "abc" against "ABC" shows the
            // mismatch toast and no request is sent.
            if (!pwd.equals(pwd2)) {
                showShortToast("密码输入不一致，请重新输入~");
                return;
            }
            resetPwd(oldPwd, pwd);
        });
    }

    /**
     * Each checkbox switches its own field between a visible and a masked password input type, so
     * the three pairs work independently.
     */
    private void setUI(CheckBox checkBox, EditText editText) {
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked){
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Puts the cursor after the last character, for example at index 6 for "secret", so
            // typing continues at the end after the switch.
            editText.setSelection(editText.getText().toString().length());
        });
    }


    private void resetPwd(String oldPwd, String newPwd) {
        // Disabled while the request is in flight so a second tap cannot send a second request;
        // both callbacks enable it again.
        binding.tvSure.setEnabled(false);

        if (isEmpty(oldPwd)) {
            // With no old password typed, the string extra "data" from the launching intent is
            // passed through MD5Util.encode twice and sent in its place.
            oldPwd = MD5Util.encode(MD5Util.encode(getIntent().getStringExtra("data")));
        }

        // The server action is "updatepass"; the new password goes first and is sent as typed,
        // followed by the old password.
        RetrofitUtil.getUserRequest().resetPwd("updatepass", PackageUtil.getPackageName(this),
                newPwd, oldPwd)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Enabled again before anything else so that every path below, including
                        // the early return and the catch block, leaves the button usable.
                        binding.tvSure.setEnabled(true);

                        try {
                            // Retrofit gives a null body for non-2xx responses, so the resulting
                            // NullPointerException is caught below together with read and parse
                            // errors.
                            String json = response.body().string();
                            LogUtil.e(json);

                            ResultEntity result = parseResult(json);

                            // A null result ends the callback with no toast at all.
                            if (result == null) {
                                return;
                            }
                            if (result.isSuccess()) {
                                showShortToast("修改成功~");
                            } else {
                                showShortToast(result.getError());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            // Read errors, missing bodies and malformed JSON all show the same
                            // data-failure message.
                            showShortToast(R.string.data_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        binding.tvSure.setEnabled(true);

                        // Transport failures get a separate message from the bad-body case above.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

}
