/*
 * Fragment base whose onCreateView inflates the subclass's layout id, binds it with ButterKnife,
 * then runs initStateBar, initHeaderView and loadData in that order before returning the view. The
 * binding is released again in onDestroyView.
 */
package com.elmelix.sport.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment built on a layout id bound by ButterKnife: initStateBar, initHeaderView, then
 * loadData run as the view is made. initView and setData are left to the subclass.
 */
public abstract class BaseFragment extends SuperFragment {
    /**
     * Set in onAttach, which runs before onCreateView, so loadData and startActivity can rely on
     * it.
     */
    protected Context mContext;
    /**
     * Shows at most two decimals and drops trailing zeros: 3.456 becomes "3.46", and 5.0 becomes
     * "5".
     */
    protected DecimalFormat df = new DecimalFormat("0.##");
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initStateBar();
        initHeaderView();
        loadData(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields once the view is gone; a later onCreateView binds
        // them again.
        unbinder.unbind();
    }

    protected abstract int getLayoutRes();

    protected abstract void initStateBar();

    protected abstract void initHeaderView();

    protected abstract void loadData(View view);

    protected abstract void initView();

    protected abstract void setData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
