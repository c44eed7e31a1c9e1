/*
 * Shows the same home and my tab fragments in fl_content with the same hide/show switching. A tap
 * on radio2 or on the content container opens a privacy popup instead. Agreeing closes every
 * activity tracked by MyApp and starts SplashActivity, and disagreeing only closes them. The
 * disagree_in case does nothing.
 */
package com.elmelix.sport.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.databinding.MainActivity2Binding;
import com.elmelix.sport.ui.home.HomeFragment;
import com.elmelix.sport.ui.my.MyFragment;
import com.elmelix.sport.ui.setting.PrivatePop;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends BaseActivity {

    MainActivity2Binding binding;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    /**
     * Index of the fragment now shown, -1 before the first showFragment call. It also serves as
     * that fragment's tag.
     */
    public int curPosition = -1;

    @Override
    protected View getLayoutRes() {
        binding = MainActivity2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void loadData() {
        // Index 0 is home and 1 is my, matching the radio_1 and radio_3 cases below.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MyFragment());
        initView();
    }

    @Override
    protected void initView() {
        showFragment(0);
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
        binding.radio2.setOnClickListener(v -> {
            showPrivatePop();
        });
        // Clicks on the content container itself also open the popup.
        binding.flContent.setOnClickListener(v -> {
            showPrivatePop();
        });
    }

    private void showPrivatePop() {
        // A new popup is built on each tap, with its close callbacks attached before it is shown.
        PrivatePop privatePop = new PrivatePop(this);
        privatePop.setOnClose(new PrivatePop.OnClose() {
            @Override
            public void disagree() {
                // Closes every activity MyApp tracks, this one included, so the app is left.
                MyApp.finishAllActivity();
            }

            @Override
            public void agree() {
                // Activities are closed before SplashActivity is started, so the splash screen is
                // the one that stays open.
                MyApp.finishAllActivity();
                startActivity(SplashActivity.class);
            }

            @Override
            public void disagree_in() {

            }
        });
        privatePop.showPopupWindow();
    }

    /**
     * Works as in MainActivity: it hides the current fragment, then either adds the target under
     * its position tag on first use or shows it, and commits once.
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
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_content, fragment, String.valueOf(curPosition));
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
    }
}
