/*
 * Base for list and grid dividers. A Builder collects colour, thickness, end insets and the
 * last-divider flag, the constructor copies them, and subclasses reserve space in getItemOffsets
 * and give each divider's rectangle in dividerBounds. onDraw walks the attached children and draws
 * a rectangle for each one that hasDividerAfter accepts. The subclasses use the same test for
 * offsets, so reserved space and drawing match.
 */
package com.quaviza.widget.design.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a given colour and size drawn between the items of a RecyclerView (rows for
 * {@link HorizontalDividerItemDecoration}, columns for {@link VerticalDividerItemDecoration});
 * a grid gets none after its last row or column, a list none after its last item unless asked.
 */
abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;
    protected final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
        showLastDivider = builder.showLastDivider;
    }

    /** Whether a divider follows the item at this adapter position. */
    protected boolean hasDividerAfter(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // No adapter, or a child with no adapter position such as one being removed, gets no
        // divider.
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = adapter.getItemCount();
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The last group is the final row of a grid counted by items, or the last item of a list.
        // For example, 10 items in 3 spans leave 1, so only position 9 is in it; 9 items give 3,
        // covering positions 6 to 8.
        int lastGroupSize = count % spanCount == 0 ? spanCount : count % spanCount;
        boolean inLastGroup = position >= count - lastGroupSize;
        // showLastDivider counts only for a single-span layout; here a grid's last row never gets
        // a divider.
        return !inLastGroup || showLastDivider && spanCount == 1;
    }

    protected static int spanIndex(RecyclerView parent, int position) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            // Column of the item as the span-size lookup reports it.
            return manager.getSpanSizeLookup().getSpanIndex(position, manager.getSpanCount());
        }
        return 0;
    }

    protected static int spanCount(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        return 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent divider, such as the gaps in ItemDecorationUtils, keeps its offsets but
        // skips drawing.
        if (paint.getAlpha() == 0) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDividerAfter(parent, position)) {
                continue;
            }
            dividerBounds(parent, child, bounds);
            c.drawRect(bounds, paint);
        }
    }

    protected abstract void dividerBounds(RecyclerView parent, View child, Rect bounds);

    /**
     * Self-typed builder: each setter casts this to T, so chained calls keep the concrete subclass
     * builder and end in its build. Defaults are a light grey, one pixel thick, with no insets and
     * no last divider.
     */
    @SuppressWarnings("unchecked")
    abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = 0xFFE5E5E5;
        private int size = 1;
        private int marginStart;
        private int marginEnd;
        private boolean showLastDivider;

        Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        /** Thickness in px. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        /** Inset of the divider at both ends, from a dimension resource. */
        public T margin(int dimenRes) {
            marginStart = marginEnd = context.getResources().getDimensionPixelSize(dimenRes);
            return (T) this;
        }

        /**
         * Package-level setter taking pixels directly, with separate start and end insets.
         */
        T marginPx(int start, int end) {
            marginStart = start;
            marginEnd = end;
            return (T) this;
        }

        public T showLastDivider(boolean show) {
            this.showLastDivider = show;
            return (T) this;
        }
    }
}
