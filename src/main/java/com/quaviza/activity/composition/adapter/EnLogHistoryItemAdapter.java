/*
 * Binds the history entries of one date as tiles showing a cover, a score, the unit title, flowers
 * and a check mark for edit mode. setEditAndAllSelect stores the edit state and, only when it
 * changes, requests a payload update. onBindViewHolder handles a payload bind by redrawing just
 * the check mark and otherwise falls back to the full onBindHolder.
 */
package com.quaviza.activity.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaviza.activity.composition.FlowerUtils;
import com.quaviza.activity.composition.entity.EnHistory;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class EnLogHistoryItemAdapter extends BaseArrayRecyclerAdapter<EnHistory> {
    /**
     * isEdit is read by the click listener set in EnLogHistoryListAdapter to choose between
     * toggling selection and opening the entry.
     */
    public boolean isEdit, isAllSelect;

    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        if (isEdit != this.isEdit || this.isAllSelect != isAllSelect) {
            this.isEdit = isEdit;
            this.isAllSelect = isAllSelect;
            // Payload 1 sends every tile down the short path in onBindViewHolder instead of a full
            // rebind.
            notifyItemRangeChanged(0, getCount(), 1);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // Any payload counts as a check-mark refresh; its content is not read.
        if (payloads.size() > 0) {
            View isChecked = holder.obtainView(R.id.is_checked);
            EnHistory data = getItem(position);
            if (isEdit && data.isSelect) {
                isChecked.setVisibility(View.VISIBLE);
            } else {
                isChecked.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, EnHistory data, int position) {
        ImageView image = (ImageView) holder.obtainView(R.id.imageView);
        View isChecked = holder.obtainView(R.id.is_checked);
        TextView title = (TextView) holder.obtainView(cn.smssdk.R.id.title);
        TextView title_en = (TextView) holder.obtainView(R.id.title_en);
        AppCompatImageView ivFlower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
        AppCompatImageView ivFlower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
        AppCompatImageView ivFlower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);
        // Entries using the shared default cover address get the bundled drawable instead of a
        // network load.
        if (DEFAULT_PHOTO.equals(data.resPic)) {
            image.setImageResource(R.drawable.default_composition_cover);
        } else {
            // Other covers are requested through a resize query for a fixed 270 by 345 image.
            Images.getInstance().display(data.resPic + "?x-oss-process=image/resize,m_fixed,h_345,w_270", image);
        }
        title.setText(data.point + "分");
        title_en.setText(data.unitTitle);

        // The check mark shows only when edit mode is on and this entry is selected, matching the
        // payload branch.
        if (isEdit && data.isSelect) {
            isChecked.setVisibility(View.VISIBLE);
        } else {
            isChecked.setVisibility(View.GONE);
        }
        FlowerUtils.setFlower(data.point, ivFlower1, ivFlower2, ivFlower3);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_en_photo_history_item;
    }

    public static String DEFAULT_PHOTO = "https://upload.static.example/composition/default_cover.jpg";
}
