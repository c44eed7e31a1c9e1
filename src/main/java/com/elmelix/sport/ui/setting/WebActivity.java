/*
 * Shows a web page in a full-screen WebView under a title bar whose back arrow closes the screen.
 * The URL comes from the "data" extra of the starting intent.
 */
package com.elmelix.sport.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.WebActivityBinding;
import com.elmelix.sport.util.ScreenUtil;

public class WebActivity extends BaseActivity {
    WebActivityBinding binding;
    @Override
    protected View getLayoutRes() {
        binding = WebActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // The top margin equals the status bar height, so the title bar sits just below the status
        // bar.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());
        // Callers must pass the page URL as a string extra under the key "data".
        String data = getIntent().getStringExtra("data");
        binding.webView.loadUrl(data);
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

    }
}
