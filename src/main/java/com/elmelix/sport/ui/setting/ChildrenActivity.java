/*
 * Shows the rules for protecting minors' personal information. Header setup first fills tvContent
 * from the bundled asset children_content.txt, with every "xxxx" replaced by the app name.
 * loadData then asks the server for the agreement settings. On success it either replaces that
 * text with server HTML or shows a WebView loading a server link. If the request or parsing fails,
 * the bundled text stays.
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

public class ChildrenActivity extends BaseActivity {
    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("未成年人个人信息保护规则");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        // The bundled text is shown at once, so the screen has content before the server replies
        // or when it never does.
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(this, "children_content.txt").replace("xxxx", getResources().getString(R.string.app_name))));
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);

                    // The reply is first checked as a ResultEntity; a null result returns and
                    // keeps the bundled text.
                    ResultEntity entity = parseResult(result);
                    if (entity == null)
                        return;

                    if (entity.isSuccess()) {
                        // The TypeToken gives parseData the target type, so the same body is
                        // parsed a second time as XieyiEntity.
                        Type type = new TypeToken<XieyiEntity>() {
                        }.getType();
                        XieyiEntity xieyiEntity = parseData(result, type);
                        if (xieyiEntity == null)
                            return;

                        // A ren of "1" selects the inline rencontext text, and any other value
                        // selects the renlink branch; a null ren throws NullPointerException,
                        // which is caught and keeps the bundled text.
                        if (xieyiEntity.getRen().equals("1")) {
                            binding.tvContent.setText(Html.fromHtml(xieyiEntity.getRencontext().replace("xxxx", getResources().getString(R.string.app_name))));
                        } else {
                            binding.webView.setVisibility(View.VISIBLE);
                            // The app name is URL-encoded before it replaces "xxxx" in the link,
                            // while the inline branch inserts it raw; the bundled text is not
                            // cleared when the WebView appears.
                            binding.webView.loadUrl(xieyiEntity.getRenlink().replace("xxxx", StringUtil.encode(getResources().getString(R.string.app_name))));
                        }
                    } else
                        entity.getError();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows a toast, and the bundled asset text remains.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }
}
