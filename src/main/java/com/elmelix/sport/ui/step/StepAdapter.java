/*
 * Draws step-count bars the same way the calorie adapter draws calories. Each row's height is its
 * step count relative to the max given at construction, and the chose flag picks the highlighted
 * drawable and label color.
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

public class StepAdapter extends BaseQuickAdapter<StepEntity, BaseViewHolder> {
    private Context mContext;
    private int max;

    public StepAdapter(Context context, int layoutResId, List<StepEntity> datas, int max) {
        super(layoutResId, datas);
        this.mContext = context;
        this.max = max;
    }

    @Override
    protected void convert(BaseViewHolder helper, StepEntity data) {
        helper.setText(R.id.tv_time, data.getTime());
        int barHeight = ScreenUtil.dp2px(mContext, 125);
        // Multiplying by 1.0 forces floating-point division, so 3000 steps against a max of 6000
        // gives half of the 125dp bar; integer division would give 0.
        int height = (int) (data.getStep() * 1.0 / max * barHeight);
        View viewBar = helper.getView(R.id.view_bar);
        //改变高度
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = height;

        if (data.isChose()) {
            viewBar.setBackgroundResource(R.drawable.bar_selected);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange));
        } else {
            viewBar.setBackgroundResource(R.drawable.bar);
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange_t));
        }
    }

}
