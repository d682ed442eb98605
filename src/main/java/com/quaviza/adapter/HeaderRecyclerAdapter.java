package com.quaviza.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter with three row kinds in a row: header rows (data H, layout bindHeaderView),
 * item rows (data T, layout bindItemView) and footer rows (data F, layout bindFooterView). All
 * positions here, including the ones handed to the bind hooks and the click listeners, are
 * adapter positions; getmHeaderCount / getmFooterCount decide how many header and footer rows
 * are shown.
 */
public abstract class HeaderRecyclerAdapter<H, T, F> extends BaseRecyclerAdapter<T> {
    public static final int TYPE_HEADER = -100;
    public static final int TYPE_FOOTER = -200;

    protected final List<H> headerList = new ArrayList<>();
    protected final List<T> dataList = new ArrayList<>();
    protected final List<F> footerList = new ArrayList<>();

    public int getmHeaderCount() {
        return headerList.size();
    }

    public int getmItemCount() {
        return dataList.size();
    }

    public int getmFooterCount() {
        return footerList.size();
    }

    public int bindHeaderView() {
        return 0;
    }

    public abstract int bindItemView(int itemViewType);

    public int bindFooterView() {
        return 0;
    }

    public void onBindHeaderHolder(ViewHolder holder, H header, int position) {
    }

    public abstract void onBindItemHolder(ViewHolder holder, T item, int position);

    public void onBindFooterHolder(ViewHolder holder, F footer, int position) {
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return bindHeaderView();
            case TYPE_FOOTER:
                return bindFooterView();
            default:
                return bindItemView(viewType);
        }
    }

    @Override
    public int getItemCount() {
        return getmHeaderCount() + getmItemCount() + getmFooterCount();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < getmHeaderCount();
    }

    public boolean isItem(int position) {
        return position >= getmHeaderCount() && position < getmHeaderCount() + getmItemCount();
    }

    @Override
    public boolean isFooter(int position) {
        return position >= getmHeaderCount() + getmItemCount() && position < getItemCount();
    }

    /**
     * Type of an item row; 0 unless a subclass tells its rows apart.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER;
        if (isFooter(position)) return TYPE_FOOTER;
        return VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
        holder.adapter = this;
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder(holder, getHeaderItem(position), position);
        } else if (isItem(position)) {
            onBindItemHolder(holder, getItem(position), position);
        } else {
            onBindFooterHolder(holder, getFooterItem(position), position);
        }
    }

    public H getHeaderItem(int position) {
        return position >= 0 && position < headerList.size() ? headerList.get(position) : null;
    }

    @Override
    public T getItem(int position) {
        int index = position - getmHeaderCount();
        return index >= 0 && index < dataList.size() ? dataList.get(index) : null;
    }

    public F getFooterItem(int position) {
        int index = position - getmHeaderCount() - getmItemCount();
        return index >= 0 && index < footerList.size() ? footerList.get(index) : null;
    }

    public List<T> getData() {
        return dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the header data, or adds to it when append is true.
     */
    public void bindHeader(List<? extends H> headers, boolean append) {
        if (!append) headerList.clear();
        if (headers != null) headerList.addAll(headers);
        notifyDataSetChanged();
    }

    public void bindData(boolean isRefresh, List<? extends T> list) {
        if (isRefresh) dataList.clear();
        if (list != null) dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void bindFooter(List<? extends F> footers) {
        footerList.clear();
        if (footers != null) footerList.addAll(footers);
        notifyDataSetChanged();
    }

    /**
     * Inserts the item so that it shows at the adapter position (kept within the item rows).
     */
    public void addItem(T item, int position) {
        int index = Math.max(0, Math.min(position - getmHeaderCount(), dataList.size()));
        dataList.add(index, item);
        notifyItemInserted(index + getmHeaderCount());
    }

    public void removeItem(int position) {
        int index = position - getmHeaderCount();
        if (index >= 0 && index < dataList.size()) {
            dataList.remove(index);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the first item row equal to the given item.
     */
    public void removeItem(T item) {
        int index = dataList.indexOf(item);
        if (index >= 0) {
            dataList.remove(index);
            notifyItemRemoved(index + getmHeaderCount());
        }
    }

    public void updateItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }
}
