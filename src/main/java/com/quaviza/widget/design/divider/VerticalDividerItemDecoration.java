/*
 * Draws dividers as vertical bands to the right of items. hasDividerAfter is overridden for grids,
 * and getItemOffsets reserves the thickness on the right of each accepted item. dividerBounds
 * places the band in that space over the item's height, less the insets.
 */
package com.quaviza.widget.design.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical line right of each item: between the columns of a grid, or between the items of a
 * horizontal list.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean hasDividerAfter(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // In a grid every column but the last gets a divider in every row; for example, with 3
            // spans, items at span index 0 and 1 get one and index 2 does not. showLastDivider
            // plays no part.
            return spanIndex(parent, position) < spanCount(parent) - 1;
        }
        // Other layouts use the base rule: no divider after the last item unless showLastDivider
        // is set.
        return super.hasDividerAfter(parent, position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, hasDividerAfter(parent, position) ? size : 0, 0);
    }

    @Override
    protected void dividerBounds(RecyclerView parent, View child, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // translationX keeps the band beside an item while it animates.
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        int top = child.getTop() - params.topMargin + marginStart;
        int bottom = child.getBottom() + params.bottomMargin - marginEnd;
        bounds.set(left, top, left + size, bottom);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
