/*
 * Keeps a list-backed adapter for AdapterView lists on top of QuickBaseAdapter. Items live in
 * dataList, and each method that actually changes the list calls notifyDataSetChanged, while
 * out-of-range positions and duplicates are ignored without notice. Binding hands the item at each
 * position to the subclass's onBindDataHolder.
 */
package com.quaviza.adapter;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickArrayAdapter<T> extends QuickBaseAdapter {
    /**
     * Public and mutable, but changes made straight to this list do not notify the view, so call
     * notifyDataSetChanged afterwards.
     */
    public final List<T> dataList = new ArrayList<>();

    /**
     * A null list is ignored entirely, even when isRefresh is true, so the old rows stay;
     * otherwise a refresh replaces the rows and a non-refresh call appends them.
     */
    public void bindData(boolean isRefresh, List<T> data) {
        if (data == null)
            return;
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return dataList;
    }

    public T getData(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    public void addItem(T dataItem) {
        // Duplicates are judged by equals, so an item equal to one already held is dropped.
        if (dataList.contains(dataItem))
            return;
        dataList.add(dataItem);
        notifyDataSetChanged();
    }

    public void addItem(T dataItem, int position) {
        if (dataList.contains(dataItem)) return;
        // Position may equal the current count, which appends; for example, with 3 items,
        // positions 0 to 3 are accepted and 4 is ignored.
        if (position >= 0 && position <= getCount()) {
            dataList.add(position, dataItem);
            notifyDataSetChanged();
        }
    }


    public void removeItem(int position) {
        if (!dataList.isEmpty() && position >= 0 && position < getCount()) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T comment) {
        if (dataList.contains(comment)) {
            dataList.remove(comment);
            notifyDataSetChanged();
        }
    }

    public void updateItem(int position, T comment) {
        if (position >= 0 && position < getCount()) {
            dataList.set(position, comment);
            notifyDataSetChanged();
        }
    }

    public void updateItem(T dataItem) {
        if (dataItem == null) return;
        // Finds the first element equal to dataItem and replaces it, so this works when equals
        // matches on a key rather than on identity.
        int index = dataList.indexOf(dataItem);
        if (index >= 0) {
            dataList.set(index, dataItem);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public abstract void onBindDataHolder(ViewHolder holder, T data, int position);

    @Override
    public void onBindHoder(ViewHolder holder, int position) {
        onBindDataHolder(holder, getData(position), position);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override public long getItemId(int position) {
        return position;
    }


}
