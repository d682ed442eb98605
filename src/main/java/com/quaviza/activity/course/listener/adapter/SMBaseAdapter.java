/*
 * Contract shared by the sentence match and sort adapters: record a chosen position per row, read
 * it back, rebuild the choices, and switch to committed styling.
 */
package com.quaviza.activity.course.listener.adapter;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    public abstract void setCommit(boolean isCommit);

    public abstract void setCurrentSelectPosition(int position, int index);

    public abstract void initUserChoose(int size);

    public abstract int getUserSelectPosition(int position);
}
