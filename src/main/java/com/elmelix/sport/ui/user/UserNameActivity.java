/*
 * Lets the user change their nickname. initHeaderView reads the current profile from the "data"
 * Intent extra and puts the name in the edit field, and onViewClicked wires the clear and save
 * buttons. Saving sends an update with the new name and the profile's other fields. It closes the
 * screen on success or shows the error from the reply.
 */
package com.elmelix.sport.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.UserNameActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.widget.TitleBar;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改昵称: the other profile fields are resent unchanged; UserInfoActivity reloads on resume.
 */
public class UserNameActivity extends BaseActivity {

    UserNameActivityBinding binding;

    /**
     * Profile passed in by the caller. Its sex, picture and phone are sent back unchanged with the
     * new name.
     */
    UserInfoEntity mData;

    @Override
    protected View getLayoutRes() {
        binding = UserNameActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        TitleBar titleBar = findViewById(R.id.title_bar);
        ScreenUtil.setMargins(titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        titleBar.setTitleText("修改昵称");
        titleBar.isShowBackImageView(true);
        titleBar.setOnLeftClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_bar_right)).setText("保存");

        // The extra must be present; if it is missing, mData is null and getName throws.
        mData = (UserInfoEntity) getIntent().getSerializableExtra("data");
        binding.etNickname.setText(mData.getName());
        // Opens the keyboard on the field so the user can type at once.
        showInput(binding.etNickname);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.imgClear.setOnClickListener(v -> binding.etNickname.setText(""));
        // The text is sent as typed with no local check, so an empty field is sent too.
        findViewById(R.id.fl_right).setOnClickListener(v -> updateName(binding.etNickname.getText().toString()));
    }

    private void updateName(String name) {
        // Sends the "update" action with the package name, the stored sex, picture and phone, and
        // the new name.
        RetrofitUtil.getUserRequest().updateUserInfo("update", PackageUtil.getPackageName(this),
                mData.getSex(), mData.getUserpic(), name, mData.getTel())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            ResultEntity result = parseResult(json);
                            if (result == null) {
                                return;
                            }
                            if (result.isSuccess()) {
                                showShortToast("修改成功");
                                // Finishes only on success. On failure the screen stays open so
                                // the user can try again.
                                finish();
                            } else {
                                // Shows the error text the reply carries.
                                showShortToast(result.getError());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures only show a toast, and the screen stays open.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }
}
