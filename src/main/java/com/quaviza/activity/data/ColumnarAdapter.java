/*
 * Binds a list of Columnar items to bar views for a chart. Each bar's height is the item's value
 * used as a ConstraintLayout percent, and one position can be highlighted through
 * setCurrentSelect. Null items keep their slot as invisible placeholders.
 */
package com.quaviza.activity.data;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

public class ColumnarAdapter extends BaseArrayRecyclerAdapter<Columnar> {
    /**
     * -1 means no bar is highlighted.
     */
    public int currentSelect = -1;
    /**
     * Minimum title width per constructor type: 1 gives 100dp, 2 gives 60dp, and any other value
     * gives 50dp.
     */
    public final int minWidth;
    private final int colorCommon;
    private final int colorBlue;

    public ColumnarAdapter(int type) {
        if (type == 1) {
            minWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 100);
        } else if (type == 2) {
            minWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 60);
        } else {
            minWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 50);
        }
        colorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
        colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
    }

    public void setCurrentSelect(int currentSelect) {
        // Only the old and new positions are redrawn, and only when they are inside
        // 0..getCount()-1. Passing the current value again does nothing.
        if (currentSelect != this.currentSelect) {
            int oldSelect = this.currentSelect;
            this.currentSelect = currentSelect;
            if (oldSelect >= 0 && oldSelect < getCount()) notifyItemChanged(oldSelect);
            if (currentSelect >= 0 && currentSelect < getCount()) notifyItemChanged(currentSelect);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Columnar data, int position) {
        View view = holder.obtainView(R.id.columnar);
        TextView title = (TextView) holder.obtainView(R.id.title);
        TextView value = (TextView) holder.obtainView(R.id.value);
        // A null item becomes a transparent, zero-height bar with empty labels that still keeps
        // the minimum title width, so column spacing stays even.
        if (data == null) {
            view.setAlpha(0f);
            ((ConstraintLayout.LayoutParams) view.getLayoutParams()).matchConstraintPercentHeight = 0;
            title.setText("");
            value.setText("");
            title.setMinWidth(minWidth);
        } else {
            // The selected bar is fully opaque, shows its value, and has a bold blue title; others
            // fade to 12% opacity with the value hidden.
            if (currentSelect == position) {
                view.setAlpha(1f);
                value.setVisibility(View.VISIBLE);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                title.setTextColor(colorBlue);
            } else {
                value.setVisibility(View.GONE);
                view.setAlpha(0.12f);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                title.setTextColor(colorCommon);
            }
            ((ConstraintLayout.LayoutParams) view.getLayoutParams()).matchConstraintPercentHeight = data.value;
            view.requestLayout();
            title.setText(data.title);
            value.setText(String.valueOf(data.studyTimeShow));
            title.setMinWidth(minWidth);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_columnar;
    }
}
