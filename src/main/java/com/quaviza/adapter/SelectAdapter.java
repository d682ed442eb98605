/*
 * ListAdapter that also reports and accepts a selected item position.
 */
package com.quaviza.adapter;

import android.widget.ListAdapter;

public interface SelectAdapter extends ListAdapter {
    public int getSelectPosition();
    public void setSelectPosition(int position);
}
