/*
 * Shows the user's groups followed by one extra entry with the join icon and a "discover more"
 * label. getCount adds that entry and caps the total, and onBindDataHolder recognises it as the
 * last position.
 */
package com.quaviza.adapter;

import android.widget.TextView;

import com.quaviza.entity.GroupEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyGroupAdapter extends QuickArrayAdapter<GroupEntity> {
    private static final int ACTION_JOIN_POS = 3;

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_my_group;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, GroupEntity groupEntity, int position) {
        RoundedImageView iv_logo = (RoundedImageView) holder.getView(R.id.group_icon);
        TextView group_name = (TextView) holder.getView(R.id.group_name);
        // The last position is the extra entry, so groupEntity is not read there.
        if (position == getCount() - 1) {
            iv_logo.setImageResource(R.drawable.ic_action_join);
            group_name.setText("发现更多");
            return;
        }
        Images.getInstance().display(groupEntity.getPic(), iv_logo);
        group_name.setText("" + groupEntity.getTagname());

    }

    @Override
    public long getItemId(int position) {
        GroupEntity data = getData(position);
        // Positions with no group, such as the extra entry, get id 0.
        return data != null ? data.getTagid() : 0;
    }

    @Override
    public int getCount() {
        // Example: 5 groups give min(6, 4) = 4 rows, with groups at 0 to 2 and the extra entry at
        // 3; no groups give 1 row holding only the extra entry.
        return Math.min(super.getCount() + 1, 4);//最多显示三条
    }
}
