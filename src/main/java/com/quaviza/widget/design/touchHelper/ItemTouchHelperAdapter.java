package com.quaviza.widget.design.touchHelper;

/**
 * Interface to listen for a move or dismissal event from a ItemTouchHelper.Callback.
 */
public interface ItemTouchHelperAdapter {
    /**
     * The returned value is passed back unchanged by the touch helper callback.
     */
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
