/*
 * Adapts plan rows to the plan_info_item layout, filling in each row's title and frequency text.
 */
package com.elmelix.sport.ui.plan;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.db.PlanInfo;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanInfo, BaseViewHolder> {

    private Context mContext;

    public PlanAdapter(Context context, int layoutResId, List<PlanInfo> data) {
       super(layoutResId, data);
       this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanInfo item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // A plan with num 3 and day 7 shows 3次/7日.
        helper.setText(R.id.tv_frequency,item.getNum()+"次/"+item.getDay()+"日");
    }
}
