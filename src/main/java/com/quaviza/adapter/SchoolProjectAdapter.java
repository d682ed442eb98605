/*
 * Binds SchoolProjectEntity rows into item_school_project, loading the icon through Images and
 * showing either a completed-training count or the plain description.
 */
package com.quaviza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.SchoolProjectEntity;
import com.quaviza.utils.StringUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class SchoolProjectAdapter extends BaseArrayRecyclerAdapter<SchoolProjectEntity> {
    @Override
    public void onBindHolder(ViewHolder holder, SchoolProjectEntity item, int position) {
        if (item == null) return;
        ImageView school_project_icon = (ImageView) holder.obtainView(R.id.school_project_icon);
        Images.getInstance().display(item.getIcon(), school_project_icon);
        holder.setText(R.id.school_project_title, "" + item.getTitle());
        TextView school_project_desc = (TextView) holder.obtainView(R.id.school_project_desc);
        // A nonzero count builds text such as 已完成训练3篇 and passes it through
        // StringUtils.setNumColor with the orange font color; a count of 0 shows the description
        // instead, and a null description prints as "null".
        school_project_desc.setText(item.getCount() != 0 ? StringUtils.setNumColor(school_project_desc.getContext().getResources().getColor(R.color.keke_font_orange), "已完成训练" + item.getCount() + "篇") : "" + item.getDesc());
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_school_project;
    }
}
