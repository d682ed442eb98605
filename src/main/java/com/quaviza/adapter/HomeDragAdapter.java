package com.quaviza.adapter;

import android.widget.BaseAdapter;

/**
 * Grid adapter whose cells the user can drag to reorder or remove: the grid reports the drag
 * state and the resulting move or removal.
 */
public abstract class HomeDragAdapter extends BaseAdapter {
    /**
     * True while a cell is being dragged.
     */
    public abstract void setDragging(boolean dragging);

    public abstract void onItemMove(int fromPosition, int toPosition);

    public abstract void onItemRemove(int position);
}
