/*
 * Lists ProgramMenu entries in the same hot-row layout and proportions used for hot rows in
 * WeiClassAdapter. The base adapter is built in footer-only mode and supplies the footer itself;
 * this class only creates and fills the default rows.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.entity.ProgramMenu;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class WeiSecondAdapter extends OSCBaseRecyclerAdapter<ProgramMenu> {

    /**
     * Width in pixels that row sizes are scaled from, on a 360-unit grid.
     */
    int width;

    public WeiSecondAdapter(Context context, int width) {
        super(context, ONLY_FOOTER);
        this.width = width;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wei_hot_type, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, ProgramMenu data, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = holder.category_pic.getLayoutParams();
        // Integer scaling, e.g. width 720 gives a 284 by 160 image and a row height of 198.
        layoutParams.width = width * 142 / 360;
        layoutParams.height = width * 80 / 360;
        holder.category_pic.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = holder.rlHot.getLayoutParams();
        layoutParams1.height = width * 99 / 360;
        holder.rlHot.setLayoutParams(layoutParams1);

        Images.getInstance().display(data.videothumb, holder.category_pic);
        holder.tv_name.setText(data.catname);
        holder.tv_kind_name.setText(data.kind_name);
        // Only is_finish == 1 shows the total count; other values show the latest issue reached.
        if (data.is_finish == 1) {
            holder.tv_update_num.setText(String.format("共%s期", data.num));
        } else {
            holder.tv_update_num.setText(String.format("更新至%s期", data.num));
        }
        // The fraction is dropped by the cast, and no locale is given, so digits follow the device
        // default locale.
        holder.tv_price.setText(String.format("¥ %d", (int) data.price));
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView category_pic;
        TextView tv_name;
        TextView tv_kind_name;
        TextView tv_update_num;
        TextView tv_price;
        RelativeLayout rlHot;

        public ViewHolder(View rootView) {
            super(rootView);
            this.category_pic = (RoundedImageView) rootView.findViewById(R.id.category_pic);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.tv_kind_name = (TextView) rootView.findViewById(R.id.tv_kind_name);
            this.tv_update_num = (TextView) rootView.findViewById(R.id.tv_update_num);
            this.tv_price = (TextView) rootView.findViewById(R.id.tv_price);
            this.rlHot = (RelativeLayout) rootView.findViewById(R.id.rl_hot);
        }
    }
}
