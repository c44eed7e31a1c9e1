/*
 * Shows the privacy policy screen. The header step shows a bundled asset at once, with xxxx
 * replaced by the app name. loadData then fetches agreement data and, depending on the yinsi flag,
 * either overwrites the text with rich text from the server or shows the web view and loads a link
 * from the server. Request, parse and null-value errors are only printed or toasted, so the asset
 * text stays on screen.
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

public class PrivateActivity extends BaseActivity {
    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        // binding is set only here, so this method must run before the header and data hooks use
        // it.
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("隐私政策");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Shown right away, so the page has content before the server replies or if it never does.
        String content = StringUtil.initAssets(this, "private_content.txt").
                replace("xxxx", getResources().getString(R.string.app_name));
        binding.tvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any null value along the way, such as a missing body or a missing yinsi
                    // value, ends in the NullPointerException catch below.
                    String json = response.body().string();
                    LogUtil.e(json);
                    ResultEntity result = parseResult(json);
                    if (result == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        Type type = new TypeToken<XieyiEntity>(){}.getType();
                        XieyiEntity xieyiEntity = parseData(json, type);
                        if (xieyiEntity == null) {
                            return;
                        }
                        // Only the exact string 1 selects inline text; every other value sends the
                        // page to the web view.
                        if(xieyiEntity.getYinsi().equals("1")){
                            binding.tvContent.setText(Html.fromHtml(xieyiEntity.getYinsicontext().
                                    replace("xxxx", getResources().getString(R.string.app_name))));
                        }else{
                            binding.webView.setVisibility(View.VISIBLE);
                            // The app name goes through StringUtil.encode because here it is
                            // placed inside a link rather than shown as text. The text view is not
                            // changed in this branch, so it keeps the asset text.
                            binding.webView.loadUrl(xieyiEntity.getYinsilink().
                                    replace("xxxx", StringUtil.encode(getResources().getString(R.string.app_name))));
                        }

                    } else {
                        result.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request only shows a short toast, and the asset text remains.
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
