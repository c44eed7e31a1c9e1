/*
 * Shows the third-party sharing list. The third_info.txt asset, with the app name in place of
 * "xxxx", is set as soon as the header is built. loadData later replaces it with the sanfang HTML
 * from the getXieyi reply. A failed call shows a toast, while an unsuccessful or unreadable reply
 * leaves the asset text in place.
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Third-party sharing list: asset text first, then getXieyi's sanfang HTML.
 */
public class ThirdInfoActivity extends BaseActivity {
    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("第三方信息共享清单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // Set at once so the page has text before the reply arrives and if it never does.
        binding.tvContent.setText(Html.fromHtml(StringUtil.initAssets(this, "third_info.txt").replace("xxxx", getResources().getString(R.string.app_name))));
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, a missing sanfang field or bad JSON raises one of the caught
                    // exceptions, which are only printed.
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity entity = parseResult(result);
                    // A reply that cannot be parsed, or that is not a success, keeps the asset
                    // text.
                    if (entity == null || !entity.isSuccess())
                        return;
                    XieyiEntity xieyiEntity = parseData(result, new TypeToken<XieyiEntity>() {}.getType());
                    if (xieyiEntity == null)
                        return;
                    binding.tvContent.setText(Html.fromHtml(xieyiEntity.getSanfang().replace("xxxx", getResources().getString(R.string.app_name))));
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here. A bad reply is handled silently in
                // onResponse.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * No setup is needed here; the screen is filled by initHeaderView and loadData.
     */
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
