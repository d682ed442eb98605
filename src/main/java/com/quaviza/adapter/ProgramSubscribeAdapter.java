/*
 * Shows subscribed programs as icon-and-title tiles, at most ten of them, each with a badge chosen
 * from its vip_type.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.entity.ProgramCollect;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProgramSubscribeAdapter extends BaseArrayRecyclerAdapter<ProgramCollect> {
    int width;

    public ProgramSubscribeAdapter(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getItemCount() {
        // Caps the shown rows at ten even when more subscriptions are loaded; a list of fewer than
        // ten shows in full.
        return Math.min(dataList.size(), 10);
    }

    @Override
    public void onBindHolder(ViewHolder holder, ProgramCollect value, int position) {
        RoundedImageView icon = (RoundedImageView) holder.obtainView(R.id.icon);
        ImageView ivVipType = (ImageView) holder.obtainView(com.velviria.R.id.ivVipType);
        TextView tv_title = holder.obtainView(cn.smssdk.gui.R.id.tv_title);
        Images.getInstance().display(value.lmpic, icon);
        tv_title.setText(value.catname);
        // vip_type 0 hides the badge, while 1 and 3 show ic_badge_vip2 and ic_badge_baijin2; no
        // other value is handled.
        switch (value.vip_type) {
            case 0:
                ivVipType.setVisibility(View.GONE);
                break;
            case 1:
                ivVipType.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(com.velviria.R.drawable.ic_badge_vip2);
                break;
            case 3:
                ivVipType.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(com.velviria.R.drawable.ic_badge_baijin2);
                break;
        }
    }

    @Override
    public int bindView(int viewType) {
        return com.velviria.R.layout.item_program_subscribe;
    }
}
