/*
 * Fills RecyclerView cards from ProgramMenu items through the OSCBaseRecyclerAdapter hooks. The
 * holder is inflated from item_home_program and its child views are looked up once; each bind then
 * sets the list image (lmpic), the title and a difficulty label. Card size comes entirely from the
 * layout file, with no per-device sizing.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.entity.ProgramMenu;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeProgramItemAdapter extends OSCBaseRecyclerAdapter<ProgramMenu> {
    HomeProgramItemAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_program, parent, false);
        return new ProgramViewHolder(inflate);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProgramMenu item, int position) {
        if (holder instanceof ProgramViewHolder) {
            ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
            Images.getInstance().display(item.lmpic, viewHolder.mMenuImage);
            viewHolder.mMenuTitle.setText(item.catname);
            // The label prefers cefr_min, falls back to lexile, and is set to GONE when both are
            // empty, so a reused holder never shows an earlier item's level.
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

    /**
     * Holds the card's child views, found once at creation, so each bind only sets content and
     * skips repeated findViewById lookups.
     */
    static class ProgramViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mMenuLayout;
        RoundedImageView mMenuImage;
        ImageView mPlayCost;
        TextView mMenuTitle;
        TextView tvDifficulty;

        ProgramViewHolder(View itemView) {
            super(itemView);
            mMenuImage = itemView.findViewById(R.id.menu_image);
            mPlayCost = itemView.findViewById(R.id.play_cost);
            mMenuTitle = itemView.findViewById(R.id.menu_title);
            tvDifficulty = itemView.findViewById(R.id.tvDifficulty);
            mMenuLayout = itemView.findViewById(R.id.menu_layout);
        }
    }
}
