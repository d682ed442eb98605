/*
 * Shows one of a user's groups as an icon and the group name, and uses the group's tag id as the
 * item id.
 */
package com.quaviza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.GroupEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

/**
 * 用户的小组列表
 *
 */
public class UserGroupAdapter extends QuickArrayAdapter<GroupEntity> {


    @Override
    public int bindView(int position) {
        return R.layout.item_user_program;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, GroupEntity groupEntity, int position) {
        if (groupEntity == null) return;

        ImageView program_icon = (ImageView) holder.getView(R.id.program_icon);
        TextView program_title = (TextView) holder.getView(R.id.program_title);

        Images.getInstance().display(groupEntity.getPic(), program_icon);

        // Appending an empty string makes a null name appear as the text null, rather than passing
        // null to setText.
        program_title.setText(groupEntity.getTagname() + "");

    }

    @Override
    public long getItemId(int i) {
        GroupEntity item = getData(i);
        // A null item at this index gets id 0.
        return item == null ? 0 : item.getTagid();
    }
}
