/*
 * Opens a payment page for a chosen VIP plan inside a web view. Setup reads the logged-in uid; a
 * user without one is sent to the login screen and this screen closes. Otherwise pay() builds a
 * request URL from the plan passed in the intent, the uid and the app channel, and loads it.
 * Control comes back through onResume, which shows a result popup on each resume after the first.
 * getUid is a second way to get a uid, looking it up by device id and continuing into pay() once
 * the server answers with status 0.
 */
package com.elmelix.sport.ui.ad.pay;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.PayActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.entity.VipGroupEntity;
import com.elmelix.sport.ui.user.LoginActivity;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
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

public class PayActivity extends BaseActivity {

    PayActivityBinding binding;

    private String uid, deviceId;
    /**
     * Lets onResume skip the popup on the resume that follows creation. Any later resume, for
     * example after another screen or app covered this one, shows PayResultPop.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            new PayResultPop(this).showPopupWindow();
        }
    }

    @Override
    protected View getLayoutRes() {
        binding = PayActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("支付订单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());

        // Both ids are read before branching, and getUid uses deviceId for its lookup request.
        uid = TokenUtil.getUid();
        deviceId = MobileInfoUtil.getDeviceId();
        // Without a stored uid the login screen opens and this activity finishes, so pay() is not
        // reached and no payment page loads.
        if (isEmpty(uid)) {
            startActivity(LoginActivity.class);
            finish();
            return;
        } else if (isEmpty(uid)) {
            getUid();
        } else {
            pay();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Resolves the uid from the server using the package name and device id. On status 0 the
     * returned uid replaces the field and pay() runs, and any other status shows the server
     * message. Read, null or parse errors are only printed and leave the page blank, while a
     * network failure shows a load-failed toast.
     */
    private void getUid() {
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for an unsuccessful HTTP response; the resulting
                    // NullPointerException is caught below.
                    String json = response.body().string();
                    LogUtil.e(json);

                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(json, type);
                    if (entity.getStatus() == 0) {
                        uid = entity.getUid();
                        pay();
                    } else {
                        showShortToast(entity.getMsg());
                    }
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

    private void pay() {
        // The plan and the payment type come from the intent that PayModeActivity builds. Without
        // a plan nothing loads and the web view stays empty.
        VipGroupEntity.VipBean data = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        if (data == null) return;

        int type = getIntent().getIntExtra("type", 0);
        // A type of 0 selects the Alipay wap endpoint and any other value selects the WeChat one.
        // Both URLs carry the same gid, uid and qudao (channel) parameters.
        if (type == 0) {
            String url = "https://api.vendor.example/api/app/user/group/pay/alipay/wappay/?gid=" + data.getGid() + "&uid=" + uid + "&qudao=" + PackageUtil.getChannel(this);
            LogUtil.e(url);
            binding.webView.loadUrl(url);
        } else {
            String url = "https://api.vendor.example/api/app/user/group/pay/weixin/pay/?gid=" + data.getGid() + "&uid=" + uid + "&qudao=" + PackageUtil.getChannel(this);
            LogUtil.e(url);
            binding.webView.loadUrl(url);
        }
    }

}
