/*
 * Builds the About screen. Header setup shows a title bar with a back button and the app version.
 * loadData fetches the filing number for this package and channel, and shows it only when the
 * reply's status is 0. onViewClicked wires each row to its own activity, and the filing-number row
 * opens WebActivity on the government filing site.
 */
package com.elmelix.sport.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.AboutActivityBinding;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends BaseActivity {
    AboutActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // The top margin equals the status bar height, so the title bar sits just below the status
        // bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("关于");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

        //设置版本信息
        binding.tvVersion.setText(PackageUtil.getVersionName(this));
    }

    @Override
    protected void loadData() {
        // The request is asynchronous, so tvNo may change after the screen is already visible.
        RetrofitUtil.getUserRequest().getBeian(PackageUtil.getPackageName(this), PackageUtil.getChannel(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit returns a null body on a non-2xx reply; the resulting
                    // NullPointerException is caught below, and tvNo is left as it was.
                    String result = response.body().string();

                    LogUtil.e(result);

                    // The raw body is parsed straight into BeianEntity; malformed JSON throws
                    // JsonSyntaxException, which is also caught below.
                    BeianEntity entity = GsonUtil.getInstance().fromJson(result, BeianEntity.class);
                    if (entity == null)
                        return;

                    // Only status 0 updates tvNo; any other status leaves the layout's text in
                    // place.
                    if (entity.getStatus() == 0) {
                        binding.tvNo.setText(entity.getBeianhao());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows a toast; the version text and every row link still
                // work.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.tvUser.setOnClickListener(v -> startActivity(UserActivity.class));
        binding.tvPrivate.setOnClickListener(v -> startActivity(PrivateActivity.class));
        binding.tvChildren.setOnClickListener(v -> startActivity(ChildrenActivity.class));
        binding.tvThirdInfo.setOnClickListener(v -> startActivity(ThirdInfoActivity.class));
        binding.tvPersonInfo.setOnClickListener(v -> startActivity(PersonInfoActivity.class));
        binding.tvPermissions.setOnClickListener(v -> startActivity(PermissionActivity.class));

        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
        // The URL is passed as the "data" extra of WebActivity.
        binding.llNo.setOnClickListener(v -> startActivity(WebActivity.class, "data", "https://beian.miit.gov.cn"));
    }
}
