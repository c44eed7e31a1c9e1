package com.elmelix.sport.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity built on a layout id whose views ButterKnife binds before initHeaderView. initView and
 * setData are left to the subclass.
 */
public abstract class BaseActivityButterKnife extends SuperActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        initHeaderView(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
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
