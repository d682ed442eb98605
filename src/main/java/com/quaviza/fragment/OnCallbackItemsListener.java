package com.quaviza.fragment;

import android.view.View;
import android.widget.ListView;

import com.quaviza.adapter.ArticleT34Adapter;

/**
 * Lets an article page hand its sentence list (the list view, its adapter and the item view) back
 * to the host activity once the page is built.
 */
public interface OnCallbackItemsListener {
    void onDataCallbackItems(int position, Object itemTag, ListView parentView, ArticleT34Adapter adapter, View view);
}
