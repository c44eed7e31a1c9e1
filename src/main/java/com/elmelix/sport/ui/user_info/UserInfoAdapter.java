/*
 * Binds each UserEntity to a vertical bar whose height is its value scaled against the given max.
 * The time label sits below the bar, and the entry marked chosen gets the highlight drawable and
 * the solid text colour.
 */
package com.elmelix.sport.ui.user_info;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;
import com.elmelix.sport.ui.entity.UserEntity;
import com.elmelix.sport.util.ScreenUtil;

import java.util.List;

public class UserInfoAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    private Context mContext;
    private double max;
    public UserInfoAdapter(Context context,int resId, @Nullable List<UserEntity> data,double max) {
        super(resId, data);
        mContext = context;
        this.max=max;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        int maxHeight=ScreenUtil.dp2px(mContext,110f);
        // Bar height is 110 dp times num/max. At density 3 the full height is 330 px, so a value
        // of 90 against a max of 180 gives 165 px; when max and num are both 0, the NaN casts to
        // 0.
        int h= (int) (maxHeight*(item.getNum()/max));
        View viewBar = helper.getView(R.id.view_bar);
        viewBar.getLayoutParams().height=h;

        helper.setText(R.id.tv_time, item.getTime());
        if (item.isChose()){
            viewBar.setBackgroundResource(R.drawable.bar_selected);
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.reddish_orange));
        }else{
            viewBar.setBackgroundResource(R.drawable.bar);
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.reddish_orange_t));
        }
    }
}
