/*
 * Callback that fills a calendar cell's views from its tagged grid item.
 */
package com.quaviza.widget.calendar;

public interface OnItemRender {
    public void onRender(CheckableLayout cellView, CardGridItem item);
}
