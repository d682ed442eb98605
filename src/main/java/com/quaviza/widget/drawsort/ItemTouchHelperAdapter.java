/*
 * Callbacks an adapter implements to move or remove items by position.
 */
package com.quaviza.widget.drawsort;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
