/*
 * Lists drink records as plain text rows. Each row shows the record's time, four spaces, then its
 * context text.
 */
package com.elmelix.sport.ui.drink;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;

import java.util.List;

public class DrinkDetailAdapter extends BaseQuickAdapter<DrinkTargetEntity, BaseViewHolder> {

    private double max;

    public DrinkDetailAdapter(int layout, List<DrinkTargetEntity> data){
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrinkTargetEntity item) {
        holder.setText(R.id.tv_content, item.getTime() + "    " + item.getContext());
    }
}
