/*
 * Shows a two-role dialogue as alternating rows, with even positions using the role A layout and
 * odd positions the role B layout. dispType decides whether a row shows the English line, the
 * Chinese line, both, or only a play icon. selectedArray marks rows as selected by position, and
 * the setters update it and then refresh only the rows they touched, or all rows.
 */
package com.quaviza.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.ArticleSentenceEntity;
import com.velviria.R;

public class SpokenSessionAdapter extends BaseArrayRecyclerAdapter<ArticleSentenceEntity> {
    public enum DISP_TYPE {
        EN,
        CH,
        EC,
        NO
    }

    public DISP_TYPE dispType;
    /**
     * Keys are adapter positions; a missing key reads as false.
     */
    public final SparseBooleanArray selectedArray = new SparseBooleanArray();

    /**
     * setSelectedTo ignores positions below this value.
     */
    public static final int offset = 1;

    public SpokenSessionAdapter(DISP_TYPE dispType) {
        this.dispType = dispType;
    }

    public void setDispType(DISP_TYPE dispType) {
        this.dispType = dispType;
        notifyDataSetChanged();
    }

    /**
     * Selects the rows before the target row position-1. If any of rows 0 to position-2 was newly
     * selected, that range is refreshed and false is returned without selecting the target.
     * Otherwise the target is selected and refreshed, returning true, or false if it already was.
     * Example: position 3 marks rows 0 and 1, and only when both were already set is row 2
     * selected.
     */
    public boolean setSelectedTo(int position) {
        if (position >= offset) {
            int selectedNum = 0;
            //如果之前的项未选中，则通知整体item改动
            for (int i = 0; i < position - 1; i++) {
                if (!selectedArray.get(i)) selectedNum = 1;
                selectedArray.put(i, true);
            }
            if (selectedNum > 0) {
                notifyItemRangeChanged(0, position - 1);
                return false;
            }
            if (!selectedArray.get(position - 1)) {
                selectedArray.put(position - 1, true);
                updateItem(position - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every other selection so at most one row stays selected; when the row is already
     * selected, nothing changes and false is returned.
     */
    public boolean setSelectedSingle(int position) {
        if (!selectedArray.get(position)) {
            selectedArray.clear();
            selectedArray.put(position, true);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public void setAllSelected() {
        for (int i = 0; i < getItemCount(); i++) {
            if (!selectedArray.get(i)) {
                selectedArray.put(i, true);
                updateItem(i);
            }
        }
    }

    public void cancelAllSelected() {
        for (int i = 0; i < getItemCount(); i++) {
            if (selectedArray.get(i)) {
                selectedArray.put(i, false);
                updateItem(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The parity of the position is the view type, so the roles alternate A, B, A, B.
        return position % 2;
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype % 2 == 0) return R.layout.item_spoken_role_a;
        return R.layout.item_spoken_role_b;
    }

    @Override
    public void onBindHolder(ViewHolder holder, ArticleSentenceEntity entity, int position) {
        if (entity == null) return;
        TextView roleEn = (TextView) holder.obtainView(R.id.role_en);
        TextView roleCh = (TextView) holder.obtainView(R.id.role_ch);
        ImageView rolePlay = (ImageView) holder.obtainView(R.id.role_play);
        View roleContent = holder.obtainView(R.id.role_content);
        // The play icon is hidden by default and shown only in NO mode, since a recycled row may
        // carry a visible icon.
        rolePlay.setVisibility(View.GONE);
        boolean isSelected = selectedArray.get(position);
        roleContent.setSelected(isSelected);
        roleCh.setSelected(isSelected);
        roleEn.setSelected(isSelected);
        rolePlay.setSelected(isSelected);
        switch (dispType) {
            case EN:
                roleEn.setVisibility(View.VISIBLE);
                roleCh.setVisibility(View.GONE);
                roleEn.setText("" + entity.getEn());
                break;
            case CH:
                roleEn.setVisibility(View.GONE);
                roleCh.setVisibility(View.VISIBLE);
                roleEn.setText("" + entity.getEn());
                roleCh.setText("" + entity.getCn());
                break;
            case EC:
                roleEn.setVisibility(View.VISIBLE);
                roleCh.setVisibility(View.VISIBLE);
                roleEn.setText("" + entity.getEn());
                roleCh.setText("" + entity.getCn());
                break;
            case NO:
                roleEn.setVisibility(View.GONE);
                roleCh.setVisibility(View.GONE);
                rolePlay.setVisibility(View.VISIBLE);
                break;
        }
    }
}
