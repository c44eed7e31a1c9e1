/*
 * Draws one vertical bar per DrinkEntity, scaled against a shared maximum and styled from the
 * entity's chose flag. The caller works out max over the whole list and moves the flag itself, so
 * convert only reads state.
 */
package com.elmelix.sport.ui.drink;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.util.ScreenUtil;

import java.util.List;

public class DrinkAdapter extends BaseQuickAdapter<DrinkEntity, BaseViewHolder> {

    private double max;
    private Context mContext;

    public DrinkAdapter(Context context, int layout, List<DrinkEntity> data, double max){
        super(layout, data);
        this.mContext = context;
        this.max = max;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrinkEntity item) {

        int h = ScreenUtil.dp2px(mContext, 110);
        // The bar height is a share of the 110dp full bar. With max 500 and water 250 it gets half
        // of dp2px(110), and the largest entry fills it.
        int height = (int) (h * (item.getWater() / max));
        View view = holder.getView(R.id.view_bar);
        view.getLayoutParams().height = height;
        holder.setText(R.id.tv_time, item.getTime());

        // Both branches set the background and the text colour, because a recycled holder keeps
        // whatever the previous item left on it.
        if (item.isChose()){
            view.setBackgroundResource(R.drawable.bar_selected);
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange));
        }else {
            view.setBackgroundResource(R.drawable.bar);
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.reddish_orange_t));
        }
    }
}
