/*
 * Shows a user's programs as grid cells with the program picture and category name, using the same
 * cell layout as the group list. Item ids are category ids, or 0 for a null item.
 */
package com.quaviza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.UserProgramsEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

/**
 * 用户的栏目（网格）
 *
 */
public class UserProgramGridAdapter extends QuickArrayAdapter<UserProgramsEntity> {

    @Override
    public int bindView(int position) {
        return R.layout.item_user_program;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, UserProgramsEntity userProgramsEntity, int position) {
        if (userProgramsEntity == null) return;

        ImageView program_icon = (ImageView) holder.getView(R.id.program_icon);
        TextView program_title = (TextView) holder.getView(R.id.program_title);

        Images.getInstance().display(userProgramsEntity.getLmpic(), program_icon);

        // Concatenating with an empty string renders a null category name as the text null.
        program_title.setText(userProgramsEntity.getCatname() + "");

    }

    @Override
    public long getItemId(int i) {
        UserProgramsEntity item = getData(i);
        return item == null ? 0 : item.getCatid();
    }
}
