/*
 * Callback run after an arrow button changes the card's displayed month.
 */
package com.quaviza.widget.calendar;

public interface OnCalendarListener {
    void onCalendarChange();
}
