/*
 * Shows a user's programs as list rows. Each row has a picture, a name, a line with the article
 * count and a number, and a formatted date line. The subscription control in the layout is hidden
 * on every bind, and item ids are category ids, or 0 for a null item.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.TextView;

import com.quaviza.entity.UserProgramsEntity;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.NumUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 用户的栏目（列表）
 *
 */
public class UserProgramListAdapter extends QuickArrayAdapter<UserProgramsEntity> {
    @Override
    public int bindView(int position) {
        return R.layout.item_user_program_list;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, UserProgramsEntity userProgramsEntity, int position) {
        if (userProgramsEntity == null) return;

        RoundedImageView program_icon = (RoundedImageView) holder.getView(R.id.
                program_icon);
        TextView program_title = (TextView) holder.getView(R.id.program_title);
        TextView program_info = (TextView) holder.getView(R.id.program_info);
        TextView program_update_time = (TextView) holder.getView(R.id.program_update_time);

        Images.getInstance().display(userProgramsEntity.getLmpic(), program_icon);

        program_title.setText(userProgramsEntity.getCatname() + "");
        // The program_unit resource receives the article count and the number from
        // NumUtils.NumOver1000, in that order, so its format must accept two arguments.
        program_info.setText(program_info.getResources().
                getString(R.string.program_unit, userProgramsEntity.getArticlecount(),
                        NumUtils.NumOver1000(userProgramsEntity.getNum())) + "");

        // The date line uses the program_time resource, filled with the dateline formatted by
        // DateTools.getStrTime_y_m_d.
        program_update_time.setText(program_info.getResources().
                getString(R.string.program_time, DateTools.getStrTime_y_m_d
                        (userProgramsEntity.getDateline())) + "");

        // This is hidden on every bind, so no row in this list shows the subscription control.
        holder.getView(R.id.user_subscription).setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int i) {
        UserProgramsEntity item = getData(i);
        return item == null ? 0 : item.getCatid();
    }
}
