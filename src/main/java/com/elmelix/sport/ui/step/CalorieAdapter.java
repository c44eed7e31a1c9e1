/*
 * Draws one vertical bar per StepEntity in a calorie chart list. convert scales each bar's height
 * against the max passed in at construction and paints the selected entry differently. Whoever
 * owns the list sets the chose flags and calls a notify method so that convert runs again with the
 * new colors.
 */
package com.elmelix.sport.ui.step;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.util.ScreenUtil;

import java.util.List;

public class CalorieAdapter extends BaseQuickAdapter<StepEntity, BaseViewHolder> {
    private double max;
    private Context mContext;


    public CalorieAdapter(Context context, int layoutResId, List<StepEntity> datas, double max) {
        super(layoutResId, datas);
        this.mContext = context;
        this.max = max;

    }

    @Override
    protected void convert(BaseViewHolder helper, StepEntity data) {
        int barHeight = ScreenUtil.dp2px(mContext, 125);
        // Height is the entry's calorie share of the largest value times 125dp; if 125dp is 375
        // px, 50 against a max of 200 gives 93 px after truncation.
        int height = (int) (data.getCalorie() / max * barHeight);
        View viewBar = helper.getView(R.id.view_bar);
        //改变高度
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = height;

        helper.setText(R.id.tv_time, data.getTime());
        if (data.isChose()) {
            viewBar.setBackgroundResource(R.drawable.bar_selected);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange));
        } else {
            viewBar.setBackgroundResource(R.drawable.bar);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange_t));
        }
    }

}
