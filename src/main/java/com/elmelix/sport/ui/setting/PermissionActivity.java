/*
 * Shows a static page describing the app's privacy permissions. Header setup places a title bar
 * below the status bar, with a back button that finishes the activity. onViewClicked makes all
 * four permission rows call DetailsDialog.openDetails with this activity. No data is loaded.
 */
package com.elmelix.sport.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.PermissionActivityBinding;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.widget.dialog.DetailsDialog;

public class PermissionActivity extends BaseActivity {
    PermissionActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = PermissionActivityBinding.inflate(getLayoutInflater());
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
        binding.includeToolbar.titleBar.setTitleText("APP隐私权限");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        // All four rows make the same call, so which row is tapped does not change what opens;
        // giving rows distinct details means changing these calls.
        binding.llReadPhoneState.setOnClickListener(v -> DetailsDialog.openDetails(this));
        binding.llLocation.setOnClickListener(v -> DetailsDialog.openDetails(this));
        binding.llCamera.setOnClickListener(v -> DetailsDialog.openDetails(this));
        binding.llExternalStorage.setOnClickListener(v -> DetailsDialog.openDetails(this));
    }
}
