/*
 * Callback asked to begin dragging a given RecyclerView view holder.
 */
package com.quaviza.widget.drawsort;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
