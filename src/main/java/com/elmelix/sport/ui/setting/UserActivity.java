/*
 * Shows the user agreement, starting with the user_content.txt asset text and then whatever the
 * getXieyi reply selects. When the reply's user field is "1", the agreement HTML replaces the
 * text. Otherwise the web view is made visible and loads the user link, with the URL-encoded app
 * name in place of "xxxx". Transport failures show a toast, and unsuccessful or unreadable replies
 * change nothing.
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

/**
 * 用户协议: the asset text, then the server's HTML, or its web page when user is not "1".
 */
public class UserActivity extends BaseActivity {
    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("用户协议");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Set at once so there is text to read before the reply arrives and if it never does.
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(this, "user_content.txt").
                replace("xxxx", getResources().getString(R.string.app_name))));
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtil.e(json);
                    ResultEntity result = parseResult(json);
                    // Null when the reply cannot be parsed; in that case nothing on screen
                    // changes.
                    if (result == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        Type type = new TypeToken<XieyiEntity>(){}.getType();
                        XieyiEntity xieyiEntity = parseData(json, type);
                        if (xieyiEntity == null) {
                            return;
                        }
                        // A missing user field throws a NullPointerException here, which the catch
                        // below prints. Any value other than "1", such as "0", picks the web page.
                        if (xieyiEntity.getUser().equals("1")) {
                            binding.tvContent.setText(Html.fromHtml(xieyiEntity.getUsercontext().
                                    replace("xxxx", getResources().getString(R.string.app_name))));
                        } else {
                            // Only the web view is made visible; tvContent keeps the asset text.
                            binding.webView.setVisibility(View.VISIBLE);
                            // The app name is encoded before it goes into the link, because it
                            // becomes part of a URL.
                            binding.webView.loadUrl(xieyiEntity.getUserlink().
                                    replace("xxxx", StringUtil.encode(getResources().getString(R.string.app_name))));
                        }
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    // Only these three exception types are caught, and they are printed without
                    // telling the user.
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
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }
}
