/*
 * A RecyclerView adapter built on BaseQuickAdapter. It binds each PermissionEntity's name and info
 * into the tv_name and tv_info views of the row layout passed to the constructor.
 */
package com.elmelix.sport.ui.setting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmelix.sport.R;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionEntity, BaseViewHolder> {

    public PermissionAdapter(int layoutResId, @Nullable List<PermissionEntity> data) {
        // The layout passed in must contain tv_name and tv_info, because convert writes into both
        // by id.
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PermissionEntity entity) {
        holder.setText(R.id.tv_name, entity.getName());
        holder.setText(R.id.tv_info, entity.getInfo());
    }
}
