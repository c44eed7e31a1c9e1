/*
 * Binds one sleep bar per item: it scales the bar height to the item's duration relative to the
 * list maximum and colours the selected bar and its label differently from the others.
 */
package com.elmelix.sport.ui.sleep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.util.ScreenUtil;

import java.util.List;

public class SleepAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {

    /**
     * The duration that fills the full 110dp bar; it is supplied by the caller, and SleepListPop
     * passes the largest duration in the list.
     */
    private double max;
    private Context mContext;

    public SleepAdapter(Context context, int layoutResId, @Nullable List<SleepEntity> data, double max) {
        super(layoutResId, data);
        mContext = context;
        this.max = max;
    }

    @Override
    protected void convert(BaseViewHolder helper, SleepEntity item) {
        int barHeight = ScreenUtil.dp2px(mContext, 110.0F);
        // Example: with max 6 and a duration of 3, h is half the pixel value of 110dp. If max is
        // 0, 0/0 gives NaN, which casts to 0, so the bar is flat.
        int h = (int) (item.getDuration() / max * barHeight);
        View barView = helper.getView(R.id.view_bar);
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        // The existing params object is changed in place, and the adapter's binding pass sizes the
        // view from it.
        params.height = h;
        helper.setText(R.id.tv_time, item.getTime());

        // isChose is the single selection flag, set and cleared by SleepListPop's click handler.
        if (item.isChose()) {
            barView.setBackgroundResource(R.drawable.bar_selected);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange));
        } else {
            barView.setBackgroundResource(R.drawable.bar);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange_t));
        }
    }
}
