/*
 * Binds each membership plan to one list row: the name, the price with at most two decimals, an
 * optional info line from zi1, and, when zi3 is set, a savings line worked out from the price and
 * zi3.
 */
package com.elmelix.sport.ui.ad.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.ui.ad.entity.VipGroupEntity;
import com.elmelix.sport.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class VipBuyAdapter extends BaseQuickAdapter<VipGroupEntity.VipBean, BaseViewHolder> {

    public VipBuyAdapter(int layoutResId, List<VipGroupEntity.VipBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VipGroupEntity.VipBean item) {

        helper.setText(R.id.tv_name,item.getName());
        // The pattern "0.##" drops trailing zeros and keeps up to two decimals, so 20.0 shows as
        // "20" and 19.5 as "19.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        helper.setText(R.id.tv_price, decimalFormat.format(item.getJiage()));
        if(StringUtil.isEmpty(item.getZi1())){
            helper.setGone(R.id.tv_info,true);
        }else {
            helper.setGone(R.id.tv_info,false);
            helper.setText(R.id.tv_info,item.getZi1());
        }

        if(StringUtil.isEmpty(item.getZi3())){
            helper.setGone(R.id.tv_original_price,true);
        }else {
            try {
                helper.setGone(R.id.tv_original_price,false);
                // zi3 is the discount in tenths; derive the original price and show the amount saved
                double v = Double.parseDouble(item.getZi3())*1.0 /10.0;
                // Worked example: jiage 80 and zi3 "8" give v = 0.8 and v1 = 100, so the row reads
                // 省20元.
                double v1 = item.getJiage() *1.0/ v;
                helper.setText(R.id.tv_original_price,"省"+ decimalFormat.format(v1 - item.getJiage())+"元");
            }catch (NumberFormatException e){
            }
        }

    }
}
