/*
 * Hooks a view holder implements for draw, selection and clear events.
 */
package com.quaviza.widget.drawsort;

public interface ItemTouchHelperViewHolder {

    void onItemDraw();

    void onItemSelected();

    void onItemClear();
}
