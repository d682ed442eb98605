/*
 * Holds a text size for list items, and setting it redraws every row so that subclasses can apply
 * the new size.
 */
package com.quaviza.adapter;

import android.content.Context;

import java.util.ArrayList;

public abstract class ChangeTextSizeAdapter<T> extends MyBaseAdapter<T> {
    protected int currentItemTextSize;
    public ChangeTextSizeAdapter(Context context, ArrayList<T> mData) {
        super(context, mData);
    }

    public void setTextSizeOrNotify(int currentItemTextSize) {
        this.currentItemTextSize=currentItemTextSize;
        notifyDataSetChanged();
    }
}
