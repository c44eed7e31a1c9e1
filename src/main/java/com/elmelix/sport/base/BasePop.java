package com.elmelix.sport.base;

import android.content.Context;

import com.elmelix.sport.R;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * Pop whose content is set up inside this constructor: context is stored, then initContentView
 * (setContentView fills the subclass's binding through onViewCreated), then initView.
 */
public abstract class BasePop extends BasePopupWindow {
    protected Context context;

    public BasePop(Context context) {
        super(context);
        this.context = context;
        initContentView();
        initView();
    }

    protected abstract void initContentView();

    protected abstract void initView();

    protected boolean isEmpty(String string) {
        return StringUtil.isEmpty(string);
    }

    public void showShortToast(String message) {
        ToastUtil.showShortToast(message);
    }

    public void showShortToast(int resourceId) {
        ToastUtil.showShortToast(context.getString(resourceId));
    }

    /**
     * The reply's head; null (after the data_fail toast) when the text is no JSON of it.
     */
    public ResultEntity parseResult(String json) {
        try {
            return GsonUtil.getInstance().fromJson(json, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
            return null;
        }
    }
}
