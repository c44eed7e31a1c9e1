package com.elmelix.sport.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elmelix.sport.R;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.ToastUtil;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.text.DecimalFormat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment built on a layout id bound by ButterKnife: initStateBar, initHeaderView, then
 * loadData run as the view is made. initView and setData are left to the subclass.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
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

    protected boolean isEmpty(String string) {
        return StringUtil.isEmpty(string);
    }

    protected void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    protected void showShortToast(int resourceId) {
        ToastUtil.showShortToast(getResources().getString(resourceId));
    }

    /**
     * The reply's head; null (after the data_fail toast) when the text is no JSON of it.
     */
    protected ResultEntity parseResult(String json) {
        try {
            return GsonUtil.getInstance().fromJson(json, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
            return null;
        }
    }

    protected <T> T parseData(String json, Type type) {
        return parseData(json, type, "results");
    }

    /**
     * The value under dataRootKey read as type; null (after the data_fail toast) when the text
     * is not such JSON.
     */
    protected <T> T parseData(String json, Type type, String dataRootKey) {
        try {
            return GsonUtil.getInstance().fromJson(new JSONObject(json.trim()).optString(dataRootKey), type);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
            return null;
        }
    }
}
