package com.quaviza.widget.calendar;

import java.util.Calendar;

/**
 * One day cell of a {@link CalendarCard}: the day of month, its date and whether it belongs to
 * the shown month (enabled). The setters chain.
 */
public class CardGridItem {

    private final Integer dayOfMonth;
    private Calendar date;
    private boolean enabled = true;

    public CardGridItem(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public Calendar getDate() {
        return date;
    }

    /** Keeps a copy, since the card moves its calendar on after each cell. */
    public CardGridItem setDate(Calendar date) {
        this.date = date == null ? null : (Calendar) date.clone();
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CardGridItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
