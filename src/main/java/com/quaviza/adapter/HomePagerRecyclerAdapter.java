/*
 * Lays out ProgramMenu items as fixed-size cards through the OSCBaseRecyclerAdapter hooks:
 * onCreateDefaultViewHolder builds each card and onBindDefaultViewHolder fills it. Card size is
 * decided when a holder is created, from the device type and orientation, so a reused holder keeps
 * the size it was created with. Binding shows the video thumbnail, the title and a difficulty
 * label taken from the first non-empty of two level fields.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.entity.ProgramMenu;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.velviria.databinding.ItemHomePageProgramBinding;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomePagerRecyclerAdapter extends OSCBaseRecyclerAdapter<ProgramMenu> {
    /**
     * Card width for a phone in portrait, computed once from the screen width at construction; a
     * 1080 px wide screen gives 1080 / 2.5 = 432 px, so about two and a half cards fit across.
     */
    private final int widthPixels;

    HomePagerRecyclerAdapter(Context context) {
        super(context, NEITHER);
        widthPixels = (int) (context.getResources().getDisplayMetrics().widthPixels / 2.5);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ItemHomePageProgramBinding inflate = ItemHomePageProgramBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams layoutParams = inflate.getRoot().getLayoutParams();
        // Tablets and every non-portrait orientation get a fixed 200×112 dp card; only a phone in
        // portrait uses the screen-relative width, with height taken from the content.
        if(ScreenUtils.isPad(mContext)||ScreenUtils.getScreenOrientation(mContext)!= Configuration.ORIENTATION_PORTRAIT){
            layoutParams.width = DensityUtil.dip2px(mContext,200);
            layoutParams.height  = DensityUtil.dip2px(mContext,112);
        }else{
            layoutParams.width = widthPixels;
            layoutParams.height  = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        inflate.getRoot().requestLayout();
        return new PagerViewHolder(inflate);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProgramMenu item, int position) {
        if (holder instanceof PagerViewHolder) {
            PagerViewHolder viewHolder = (PagerViewHolder) holder;
            Images.getInstance().display(item.videothumb, viewHolder.mMenuImage);
            viewHolder.mTitle.setText(item.catname);
            // cefr_min wins over lexile when both are present; with neither, the label is set to
            // GONE so a recycled holder does not keep an earlier item's text and takes no space.
            if (!TextUtils.isEmpty(item.cefr_min)){
                viewHolder.tvDifficulty.setVisibility(View.VISIBLE);
                viewHolder.tvDifficulty.setText(item.cefr_min);
            }else if (!TextUtils.isEmpty(item.lexile)){
                viewHolder.tvDifficulty.setVisibility(View.VISIBLE);
                viewHolder.tvDifficulty.setText(item.lexile);
            }else{
                viewHolder.tvDifficulty.setVisibility(View.GONE);
            }

        }
    }

    static class PagerViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView mMenuImage;
        TextView mTitle;
        TextView tvDifficulty;

        PagerViewHolder(ItemHomePageProgramBinding inflate) {
            super(inflate.getRoot());
            mTitle = inflate.title;
            tvDifficulty = inflate.tvDifficulty;
            mMenuImage = inflate.imageView;
        }
    }
}
