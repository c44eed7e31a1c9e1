/*
 * Registers a new account, either with a typed password or, when a remote switch allows it, with
 * none, and returns RESULT_OK to the caller once the server answers with status 0. The register
 * button stays disabled until the user name has at least six characters; tapping it runs check,
 * which validates the input and requires agreement to the privacy terms, directly or through a
 * LoginPop, before loginCheck picks one of two requests. The noPwd and isAgree flags are shared
 * between the listeners and check. A banner ad is rebuilt on each resume and released on destroy.
 */
package com.elmelix.sport.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.RegisterActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.setting.PrivateActivity;
import com.elmelix.sport.ui.setting.UserActivity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MD5Util;
import com.elmelix.sport.util.MobileInfoUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TokenUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    RegisterActivityBinding binding;

    /**
     * Set only by the AdSwitchUtil callback; while true, check accepts an empty password.
     */
    private boolean noPwd = false;

    /**
     * Agreement to the privacy policy and user agreement; flipped by the image toggle and forced
     * to true when the LoginPop is confirmed.
     */
    private boolean isAgree = false;

    /**
     * Current banner, null until the first onResume.
     */
    private BannerInfoAD bannerInfoAD;

    @Override
    protected View getLayoutRes() {
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null only when onResume never ran before the activity was destroyed.
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume loads a new ad, so the one before it is released first.
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
        bannerInfoAD = new BannerInfoAD(this, Constants.INFO_ID_1, binding.container);
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // Starts disabled; the watcher below enables it once the name has six or more characters,
        // so "abcde" keeps it off and "abcdef" turns it on.
        binding.tvRegister.setEnabled(false);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6) {
                    binding.tvRegister.setEnabled(true);
                } else {
                    binding.tvRegister.setEnabled(false);
                }
            }
        });

        // isShow decides whether a password is optional: true shows the optional hint and the
        // hide-password link. Until this callback fires, noPwd stays false and a password is
        // required.
        new AdSwitchUtil(this, "20322", false, (ad, isShow) -> {
            noPwd = isShow;
            if (isShow) {
                binding.etPwd.setHint("请输入密码(可不填写)");
                binding.tvHidePwd.setVisibility(View.VISIBLE);
            } else {
                binding.etPwd.setHint("请输入密码");
                binding.tvHidePwd.setVisibility(View.GONE);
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
        binding.imgPrivate.setOnClickListener(v -> {
            // Each tap flips agreement and swaps the icon to match.
            isAgree = !isAgree;
            if (isAgree) {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose_s);
            } else {
                binding.imgPrivate.setImageResource(R.drawable.ic_chose);
            }
        });

        binding.tvLogin.setOnClickListener(v -> finish());

        binding.tvRegister.setOnClickListener(v -> check());

        // Hiding only changes visibility; text already typed stays in etPwd and check still reads
        // it, so that text is still sent.
        binding.tvHidePwd.setOnClickListener(v -> {
            binding.etPwd.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvHidePwd.setVisibility(View.GONE);
            binding.tvShowPwd.setVisibility(View.VISIBLE);
        });
        binding.tvShowPwd.setOnClickListener(v -> {
            binding.etPwd.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvHidePwd.setVisibility(View.VISIBLE);
            binding.tvShowPwd.setVisibility(View.GONE);
        });

        binding.tvPrivate.setOnClickListener(v -> startActivity(PrivateActivity.class));
        binding.tvUser.setOnClickListener(v -> startActivity(UserActivity.class));
    }

    private void check() {
        String name = binding.etName.getText().toString();
        String pwd = binding.etPwd.getText().toString();

        if (isEmpty(name)) {
            showShortToast("请输入用户名");
            return;
        }
        // A blank password passes only while noPwd is true.
        if (!noPwd && isEmpty(pwd)) {
            showShortToast("请输入密码");
            return;
        }

        // Without agreement a LoginPop is shown; confirming it records agreement, updates the icon
        // and continues with the name and password captured here.
        if (!isAgree) {
            LoginPop pop = new LoginPop(this);
            pop.setOnLoginListener(() -> {
                isAgree = true;
                binding.imgPrivate.setImageResource(R.drawable.ic_chose_s);

                loginCheck(name, pwd);
            });
            pop.showPopupWindow();
        } else {
            loginCheck(name, pwd);
        }
    }

    /**
     * An empty password selects the passwordless request, whose password is the user name passed
     * through MD5Util.encode twice; otherwise the typed password goes to register unchanged.
     */
    private void loginCheck(String name, String pwd) {
        if (isEmpty(pwd)) {
            loginNoPwd(name, MD5Util.encode(MD5Util.encode(name)));
        } else {
            register(name, pwd);
        }
    }

    private void loginNoPwd(String name, String pwd) {
        // The server action is "nologin"; the device id is sent along with the name and the
        // derived password.
        RetrofitUtil.getUserRequest().registerNoPwd("nologin", PackageUtil.getPackageName(this), name, pwd,
                MobileInfoUtil.getDeviceId())
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<LoginEntity>() {
                            }.getType();
                            // A body that Gson turns into null makes the getStatus call throw
                            // NullPointerException, which the catch below handles.
                            LoginEntity loginEntity = GsonUtil.getInstance().fromJson(json, type);
                            // Status 0 is success: the uid is stored through TokenUtil, RESULT_OK
                            // is returned with an empty intent and the screen closes; any other
                            // status shows the server's msg.
                            if (loginEntity.getStatus() == 0) {
                                TokenUtil.setUid(loginEntity.getUid());
                                showShortToast("注册登录成功");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showShortToast(loginEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            // Read errors, a missing body and malformed JSON all end with the
                            // generic data-failure toast.
                            showShortToast(R.string.data_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On transport failure the user stays on this screen and can tap again.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    /**
     * Handles the response the same way as loginNoPwd, but sends the action "regist" with the
     * typed password.
     */
    private void register(String name, String pwd) {
        RetrofitUtil.getUserRequest().register("regist", PackageUtil.getPackageName(this), name, pwd,
                MobileInfoUtil.getDeviceId())
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<LoginEntity>() {
                            }.getType();
                            LoginEntity loginEntity = GsonUtil.getInstance().fromJson(json, type);
                            if (loginEntity.getStatus() == 0) {
                                TokenUtil.setUid(loginEntity.getUid());
                                showShortToast("注册登录成功");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showShortToast(loginEntity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.data_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only a toast; the button stays enabled, so the user can retry at once.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

}
