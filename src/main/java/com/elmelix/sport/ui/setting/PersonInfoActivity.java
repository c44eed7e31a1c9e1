/*
 * Shows the personal-information collection list on a screen with a toolbar. The header step fills
 * the text view at once from a bundled asset. loadData then asks the server for agreement data
 * and, on success, overwrites that text with the server's geren field. In both sources the
 * placeholder xxxx is replaced by the app name. The binding is created only in getLayoutRes, so
 * that method must run before the other hooks touch it.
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

public class PersonInfoActivity extends BaseActivity {
    AgreementActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AgreementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // Moves the title bar down by the status bar height so it is not drawn under the status
        // bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);

        binding.includeToolbar.titleBar.setTitleText("个人信息收集清单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
        // The local copy puts content on screen even if the request below fails or is slow; every
        // xxxx becomes the app name.
        String content = StringUtil.initAssets(this, "person_info.txt").
                replace("xxxx", getResources().getString(R.string.app_name));
        binding.tvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected void loadData() {
        RetrofitUtil.getUserRequest().getXieyi(PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException here, which is caught below, so
                    // nothing on screen changes.
                    String json = response.body().string();
                    LogUtil.e(json);
                    ResultEntity result = parseResult(json);
                    // A null parse result leaves the asset text in place.
                    if (result == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        Type type = new TypeToken<XieyiEntity>(){}.getType();
                        // The same JSON string is parsed a second time, now as XieyiEntity,
                        // because it carries both the status and the agreement fields.
                        XieyiEntity xieyiEntity = parseData(json, type);
                        if (xieyiEntity == null) {
                            return;
                        }
                        binding.tvContent.setText(Html.fromHtml(xieyiEntity.getGeren().
                                replace("xxxx", getResources().getString(R.string.app_name))));
                    } else {
                        result.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only request-level failures reach this point, and the screen keeps the asset
                // text.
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
