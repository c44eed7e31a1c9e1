package com.elmelix.sport.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Activity built on a view binding: getLayoutRes inflates it. initView and setData are left to
 * the subclass, which calls them once its data is ready.
 */
public abstract class BaseActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initHeaderView(savedInstanceState);
        loadData();
        onViewClicked();
    }

    protected abstract View getLayoutRes();

    protected abstract void initHeaderView(Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void initView();

    protected abstract void setData();

    protected abstract void onViewClicked();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    /**
     * Lays the content under a transparent status bar with dark icons, so the layout's own
     * background shows there; the title bar is then moved down by the bar's height.
     */
    protected void setBackgroundStatusBar() {
        statusBar(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lays the content (a full-screen map) under a transparent status bar.
     */
    protected void setTransparentStatusBar() {
        statusBar(this, 0);
    }

    static void statusBar(SuperActivity activity, int flags) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flags);
    }

    protected void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et.post(() -> imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT));
    }
}
