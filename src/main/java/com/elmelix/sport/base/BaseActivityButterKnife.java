package com.elmelix.sport.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity built on a layout id whose views ButterKnife binds before initHeaderView. initView and
 * setData are left to the subclass. The views stay bound after onDestroy, for callbacks that
 * arrive after the screen closes.
 */
public abstract class BaseActivityButterKnife extends SuperActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initHeaderView(savedInstanceState);
        loadData();
    }

    protected abstract int getLayoutRes();

    protected abstract void initHeaderView(Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void initView();

    protected abstract void setData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void setBackgroundStatusBar() {
        BaseActivity.statusBar(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
