/*
 * Shared contract for the sentence matching and sorting adapters, so a caller can record choices,
 * commit, and read back selections through one type.
 */
package com.quaviza.activity.articles.exam.adapter;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    public abstract void setCommit(boolean isCommit);

    public abstract void setCurrentSelectPosition(int charPosition, int i);

    public abstract void initUserChoose(int size);

    public abstract int getUserSelectPosition(int aChar);
}
