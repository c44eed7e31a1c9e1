/*
 * Binds each PrivateEntity to one list row, using the layout the caller passes to the constructor.
 */
package com.elmelix.sport.ui.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;

import java.util.List;

public class PrivateAdapter extends BaseQuickAdapter<PrivateEntity, BaseViewHolder> {
    public PrivateAdapter(int layoutResId, List<PrivateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateEntity item) {
        // The row layout must contain tv_name and tv_content; the name goes into the first and
        // yuanyin into the second.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getYuanyin());
    }
}
