/*
 * Lets a view holder react when a drag or swipe starts and ends.
 */
package com.quaviza.widget.design.touchHelper;

public interface ItemTouchHelperViewHolder {

    /**
     * item被选中时回调
     */
    void onItemSelected();

    /**
     * 完成拖动时回调
     */
    void onItemClear();
}
