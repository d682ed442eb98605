/*
 * Declares callbacks for a clicked cell with its grid item and for clearing that click.
 */
package com.quaviza.widget.calendar;

import android.view.View;

public interface OnCellItemClick {
    public void onCellClick(View v, CardGridItem item);

    void onCellUnClick();
}
