/*
 * Shows program menu entries as tiles, each with an image and a category name, and sizes every
 * tile to a third of the screen width after fixed margins.
 */
package com.quaviza.activity.course.adapter;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class CourseProgramAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_course_program;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu item, int position) {
        ImageView imageView = holder.obtainView(R.id.imageBig);
        ImageView ivNew = holder.obtainView(R.id.ivNew);
        TextView tvTitle = holder.obtainView(R.id.tvTitle);

        Images.getInstance().display(item.lmpic, imageView);
        tvTitle.setText(item.catname);

        // 16 * 2 + 10 * 2 = 52dp of margins. On a 1080 px screen at density 3 this is 156 px, so
        // each tile is (1080 - 156) / 3 = 308 px wide.
        int itemMagin = DensityUtil.dip2px(tvTitle.getContext(), 16 * 2 + 10 * 2);
        holder.itemView.getLayoutParams().width = (Resources.getSystem().getDisplayMetrics().widthPixels - itemMagin) / 3;
    }
}
