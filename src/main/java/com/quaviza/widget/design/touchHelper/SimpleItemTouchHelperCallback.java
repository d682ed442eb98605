package com.quaviza.widget.design.touchHelper;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Restored when interaction ends, because swiping lowers the row's alpha.
     */
    public static final float DEFAULT_ALPHA = 1.0f;

    private final ItemTouchHelperAdapter adapter;
    private boolean longPressDragEnabled = true;
    private boolean swipeEnabled = true;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, boolean longPressDragEnabled, boolean swipeEnabled) {
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * 开启长按拖动
     */
    @Override
    public boolean b() {
        return longPressDragEnabled;
    }

    /**
     * 开启滑动
     */
    @Override
    public boolean c() {
        return swipeEnabled;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Grids drag in all four directions with swiping off. Other layouts drag vertically and
        // swipe horizontally, where START and END follow layout direction.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return b(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return b(dragFlags, swipeFlags);
        }

    }

    /**
     * 拖动中回调
     */
    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A refused move returns false without calling the adapter.
        if (source.i() != target.i())
            return false;
        return adapter.onItemMove(source.f(), target.f());
    }
    /**
     * 滑动移除时回调
     */
    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int i) {
        adapter.onItemDismiss(viewHolder.f());
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with the swipe distance. With dX = -300 and getWidth() = 600,
            // alpha = 1 - 300/600 = 0.5, and it reaches 0 at full width.
            float alpha = 1 - Math.abs(dX) / viewHolder.a.getWidth();
            viewHolder.a.setAlpha(alpha);
            // The default drawing is skipped for swipes, so the translation has to be applied
            // here.
            viewHolder.a.setTranslationX(dX);
        } else {
            super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void b(RecyclerView.ViewHolder x, int actionState) {
        // Only a start of drag or swipe is reported here. The return to idle is reported from c().
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (x instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) x;
                itemViewHolder.onItemSelected();
            }
        }
        super.b(x,actionState);
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.c(recyclerView, viewHolder);
        // Alpha must be reset because a swipe may have faded this view before it is shown again.
        viewHolder.a.setAlpha(DEFAULT_ALPHA);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
