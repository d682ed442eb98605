/*
 * Adapts ItemTouchHelper to an ItemTouchHelperAdapter. Moves and swipes are forwarded to the
 * adapter by adapter position, and view holders that implement ItemTouchHelperViewHolder are told
 * when a gesture starts and ends. Grid layouts allow dragging in all four directions and no
 * swiping, while other layouts drag vertically and swipe horizontally. During a swipe the row
 * fades as it slides, and clearView restores full opacity.
 */
package com.quaviza.widget.design.touchHelper;

import android.graphics.Canvas;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Opacity restored in clearView after a swipe has faded the row.
     */
    public static final float DEFAULT_ALPHA = 1.0f;

    private final ItemTouchHelperAdapter adapter;
    private boolean longPressDragEnabled = true;
    private boolean swipeEnabled = true;

    /**
     * Leaves both long-press dragging and swiping enabled.
     */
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
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * 开启滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Swipe flags of 0 turn swiping off in grids even when swipeEnabled is true.
            return makeMovementFlags(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

    }

    /**
     * 拖动中回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap. Returning false tells ItemTouchHelper that no
        // move took place.
        if (source.getItemViewType() != target.getItemViewType())
            return false;
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }
    /**
     * 滑动移除时回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // The swipe direction is not used; every swipe dismisses the item at its current adapter
        // position.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls with distance: on a 400-pixel row, a dX of -100 gives 1 - 100/400 =
            // 0.75, reaching 0 at a full-width swipe.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // For swipes, translation is set here instead of by the default drawing; drags still
            // use the default drawing.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder x, int actionState) {
        // Only a start of drag or swipe is reported here. The return to idle is reported from clearView().
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (x instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) x;
                itemViewHolder.onItemSelected();
            }
        }
        // The super call runs after the holder is notified, and it runs for every state, including
        // idle.
        super.onSelectedChanged(x,actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the alpha set in onChildDraw, so a row whose swipe was cancelled does not stay
        // faded.
        viewHolder.itemView.setAlpha(DEFAULT_ALPHA);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
