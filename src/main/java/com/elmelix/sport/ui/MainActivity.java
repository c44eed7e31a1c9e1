/*
 * Hosts the home and my tab fragments inside fl_content, switching between them by hiding the
 * current one and showing or adding the next, with the index kept in curPosition. Tapping radio2
 * leads to SportActivity, but only after a login check and a permission request: location, plus
 * activity recognition on Android 10 and later. An explanation popup is shown while that request
 * runs. Activity results go to the visible fragment, found by its tag, and leaving by back takes
 * two presses within three seconds.
 */
package com.elmelix.sport.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.MainActivityBinding;
import com.elmelix.sport.ui.ad.ad.InsertAD2;
import com.elmelix.sport.ui.home.HomeFragment;
import com.elmelix.sport.ui.my.MyFragment;
import com.elmelix.sport.ui.setting.PermissionEntity;
import com.elmelix.sport.ui.setting.PermissionPop;
import com.elmelix.sport.ui.setting.PermissionPopUtil;
import com.elmelix.sport.ui.sport.SportActivity;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.widget.dialog.DetailsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {

    MainActivityBinding binding;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    /**
     * Index into fragmentList of the fragment now shown, and also its tag. It is -1 until the
     * first showFragment call, so that call hides nothing.
     */
    public int curPosition = -1;

    @Override
    protected View getLayoutRes() {
        binding = MainActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Both showFragment and onActivityResult use this manager, so it must be set before either
        // runs.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void loadData() {
        // The order matters: index 0 is home and 1 is my, matching the radio cases and the
        // fragment tags.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MyFragment());
        initView();
        // Built with this activity and INSERT_ID_3; the instance is not kept in a field.
        new InsertAD2(this, Constants.INSERT_ID_3);
    }

    @Override
    protected void initView() {
        // Home is shown first; with curPosition still -1, nothing is hidden.
        showFragment(0);
        // A checked id other than radio_1 or radio_3 leaves the shown fragment as it is.
        binding.bottomRadio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_1:
                    showFragment(0);
                    break;
                case R.id.radio_3:
                    showFragment(1);
                    break;
            }
        });
        setData();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onViewClicked() {
        // radio2 does not switch tabs; it opens the sport screen once login and permissions pass.
        binding.radio2.setOnClickListener(v -> {
            // When LoginUtil reports no login, the tap is ignored here.
            if (!LoginUtil.isLogin(MainActivity.this)) {
                return;
            }
            String[] strings = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};
            // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q), so it is
            // requested only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                strings = new String[]{Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};
            }

            // Explanation texts shown in the popup, one for sports data (sensor-based step
            // counting) and one for location (recording the place and track).
            ArrayList<PermissionEntity> arrayList = new ArrayList<>(Arrays.asList(
                    new PermissionEntity("运动数据", "安卓10以上系统需要您授予该权限，我们才能使用手机传感器，用于对您的运动步数、步频、户外运动速度、加速度进行计算，以保证首页步数信息的正确展示。"),
                    new PermissionEntity("定位", "记录您的运动地点、运动轨迹，需要开启定位权限")
            ));


            PermissionPop pop = PermissionPopUtil.showPermissionPop(MainActivity.this, arrayList, strings);
            // This copy is needed because the anonymous callback can capture only effectively
            // final locals, and strings may be reassigned above.
            String[] finalStrings = strings;
            XXPermissions.with(MainActivity.this)
                    .permission(finalStrings)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant does nothing, and the popup stays open until every
                            // requested permission is granted.
                            if (all) {
                                startActivity(SportActivity.class);
                                if (pop != null) {
                                    pop.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A true never flag means further prompts are blocked, so the app's
                            // permission settings page is opened for the denied list. Otherwise a
                            // details dialog is shown.
                            if (never) {
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            } else {
                                DetailsDialog.showDetailsDialog(MainActivity.this);
                            }
                        }
                    });
        });
    }

    /**
     * Hides the previous fragment and shows the one at position, all in one transaction. On its
     * first visit a fragment is added to fl_content with its position as tag. For example, going
     * from 0 to 1 hides home and adds my under tag "1".
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curPosition != -1) {
            Fragment fragment1 = fragmentList.get(curPosition);
            if (fragment1 != null) {
                transaction.hide(fragment1);
            }
        }

        curPosition = position;
        Fragment fragment = fragmentList.get(curPosition);
        if (fragment == null) {
            return;
        }
        // Adding a fragment that is already added would throw, so later visits only show it.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_content, fragment, String.valueOf(curPosition));
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the fragment tagged with the current position, for example "1"
        // while my is shown.
        fragmentManager.findFragmentByTag(String.valueOf(curPosition)).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True during the three-second window that follows the first back press.
     */
    private boolean isExit = false;

    @Override
    public void onBackPressed() {
        if (!isExit) {
            isExit = true;
            showShortToast(R.string.again_exit);
            // handlerExit clears isExit after 3000 ms; a second press before then reaches super
            // and leaves.
            handlerExit.sendEmptyMessageDelayed(0, 1000 * 3);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any message resets isExit; onBackPressed is the only sender, with what 0.
     */
    Handler handlerExit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
}
