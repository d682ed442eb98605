/*
 * Binds each group category's title into a checked text row; null entries are left unbound, and no
 * checked state is set here.
 */
package com.quaviza.adapter;

import android.widget.CheckedTextView;

import cn.smssdk.R;

import com.quaviza.entity.GroupCategoryEntity;

public class GroupCategoryAdapter extends QuickArrayAdapter<GroupCategoryEntity> {
    @Override
    public int bindView(int viewtype) {
        return com.velviria.R.layout.item_menu_group;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, GroupCategoryEntity groupCategoryEntity, int position) {
        if (groupCategoryEntity == null) return;
        CheckedTextView text = (CheckedTextView) holder.getView(R.id.text);
        text.setText("" + groupCategoryEntity.getTitle());
    }
}
