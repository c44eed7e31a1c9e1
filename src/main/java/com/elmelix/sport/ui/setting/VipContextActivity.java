/*
 * Shows the membership service agreement. It first renders a bundled HTML asset with its "xxxx"
 * placeholder replaced by the app name, then asks the server for the agreement and swaps in the
 * server copy when the reply parses. getLayoutRes creates the view binding that initHeaderView and
 * the network callback both write to, so it has to run before either of them. Any network, parse
 * or null failure leaves the asset text on screen.
 */
package com.elmelix.sport.ui.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.databinding.AgreementActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipContextActivity extends BaseActivity {
    AgreementActivityBinding binding;
    @Override
    protected View getLayoutRes() {
        // The binding is kept in a field because initHeaderView and the asynchronous response
        // callback both reach tvContent through it.
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("会员服务协议");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());
        // The local asset is the text shown at once; it is replaced only if the server reply
        // succeeds.
        String str = StringUtil.initAssets(this, "vip_content.txt");
        // Every "xxxx" in the text becomes the app name, so the same asset works under any app
        // name.
        str = str.replace("xxxx", getResources().getString(R.string.app_name));
        binding.tvContent.setText(Html.fromHtml(str));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void loadData() {
        // The request is keyed by this app's package name and runs asynchronously; the callback
        // updates the view later.
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, and the
                    // NullPointerException that follows is caught below, which keeps the asset
                    // text.
                    String result = response.body().string();
                    LogUtil.e(result);
                    // The raw string is parsed twice: first into the generic result envelope for
                    // the success flag, then into XieyiEntity for the payload.
                    ResultEntity re = parseResult(result);
                    if (re == null) {
                        return;
                    }
                    if (re.isSuccess()) {
                        Type type = new TypeToken<XieyiEntity>() {}.getType();
                        XieyiEntity entity = parseData(result, type);
                        // A null payload returns early and leaves the asset text in place.
                        if (entity == null) {
                            return;
                        }
                        // A null huiyuan field throws inside replace and is caught below, so the
                        // earlier text stays.
                        binding.tvContent.setText(Html.fromHtml(entity.getHuiyuan()
                                .replace("xxxx", getResources().getString(R.string.app_name))));
                    } else {
                        re.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach this toast; HTTP errors go to onResponse.
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}
