/*
 * Draws dividers as horizontal bands below items. getItemOffsets reserves the divider's thickness
 * under every item that hasDividerAfter accepts, and dividerBounds places the band in that space.
 */
package com.quaviza.widget.design.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal line under each item (between the rows of a grid).
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom edge gets space; for example, size 3 adds 3 px below a qualifying item.
        outRect.set(0, 0, 0, hasDividerAfter(parent, position) ? size : 0);
    }

    @Override
    protected void dividerBounds(RecyclerView parent, View child, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // translationY keeps the band under an item while it animates.
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        int left = child.getLeft() - params.leftMargin + marginStart;
        int right = child.getRight() + params.rightMargin - marginEnd;
        // In a single-span list the band spans the list's padded width; in a grid it spans only
        // the item, so each column's cells get their own piece.
        if (spanCount(parent) == 1) {
            left = parent.getPaddingLeft() + marginStart;
            right = parent.getWidth() - parent.getPaddingRight() - marginEnd;
        }
        bounds.set(left, top, right, top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
