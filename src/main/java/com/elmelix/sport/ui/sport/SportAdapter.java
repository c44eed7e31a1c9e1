/*
 * Binds each SportInfo into a list row: start time, distance, duration text, speed text and a type
 * label, with 1 walk, 2 run, 3 ride and blank for any other value.
 */
package com.elmelix.sport.ui.sport;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.db.SportInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 运动记录列表
 *
 */

public class SportAdapter extends BaseQuickAdapter<SportInfo, BaseViewHolder> {

    private Context mContext;//上下文
    /**
     * Up to two decimals with trailing zeros dropped, e.g. 3.456 becomes 3.46 and 2.0 becomes 2.
     */
    DecimalFormat df = new DecimalFormat("0.##");

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param layoutId 布局文件
     * @param datas    数据
     */
    public SportAdapter(Context context, int layoutId, List<SportInfo> datas) {
        super(layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SportInfo item) {
        holder.setText(R.id.tv_time, item.getStartTime());
        holder.setText(R.id.tv_distance, df.format(item.getDistance()));
        holder.setText(R.id.tv_time_long, item.getTime());
        holder.setText(R.id.tv_speed, item.getSpeed());
        // Unknown type values show an empty label rather than failing.
        holder.setText(R.id.tv_type, item.getType() == 1 ? "健走" : item.getType() == 2 ? "跑步" : item.getType() == 3 ? "骑行" : "");
    }
}
