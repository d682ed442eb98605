/*
 * Keeps items in one public list, and each mutating method changes the list and then posts the
 * matching RecyclerView notification. getItemCount adds extra rows by BEHAVIOR_MODE, and
 * onBindViewHolder sends view type -2 to the footer, -1 to the header callback and anything else
 * to onBindHolder with the data index. The footer text comes from mState, which setState changes.
 * In a staggered grid the extra rows are made to span every column.
 */
package com.quaviza.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List-backed adapter with optional extra rows. Modes 1 and 2 add one row, mode 3 adds two. Data
 * rows are offset by one only in modes 1 and 3, where position 0 is the header.
 */
public abstract class BaseArrayRecyclerAdapter<T> extends BaseRecyclerAdapter {
    /**
     * Returns no layout; subclasses override it with their own.
     */
    @Override
    public int bindView(int viewtype) {
        return 0;
    }

    /**
     * getData() returns this same list, so changes made through it post no notifications.
     */
    public final ArrayList<T> dataList = new ArrayList<>();
    public BaseArrayRecyclerAdapter(){}

    public BaseArrayRecyclerAdapter(@BehaviorType int behavior_mode) {
        super(behavior_mode);
    }

    public int getCount() {
        return dataList.size();
    }

    public ArrayList<T> getData() {
        return dataList;
    }

    /**
     * Out-of-range positions give null instead of throwing, so onBindHolder may receive null data.
     */
    public T getData(int position) {
        if (position < 0 || position >= dataList.size()) return null;
        return dataList.get(position);
    }

    /**
     * Refresh clears and redraws everything; an append notifies only the new range from the old
     * size, e.g. 10 items plus 5 notifies (10, 5). A null list returns false with no notification,
     * and an empty list makes addAll return false.
     */
    public boolean bindData(boolean isRefresh, List<? extends T> list) {
        if (list == null) return false;
        if (isRefresh)
            dataList.clear();
        int oldcount = dataList.size();
        boolean requestData = dataList.addAll(list);
        if (isRefresh) {
            notifyDataSetChanged();
        } else
            notifyItemRangeInserted(oldcount, list.size());
        return requestData;
    }

    /**
     * Single-item form of bindData; on append it notifies one row at the old size.
     */
    public boolean bindData(boolean isRefresh,T list) {
        if (list == null) return false;
        if (isRefresh)
            dataList.clear();
        int oldcount = dataList.size();
        boolean requestData = dataList.add(list);
        if (isRefresh) {
            notifyDataSetChanged();
        } else
            notifyItemRangeInserted(oldcount, 1);
        return requestData;
    }

    /**
     * When prepending, oldcount stays 0, so 3 new items notify (0, 3); when appending it starts at
     * the old size.
     */
    public boolean addList(boolean isRefresh, boolean isAddfirst, List<? extends T> list) {
        if (list == null) return false;
        if (isRefresh) dataList.clear();
        int oldcount = 0;
        boolean requestData;
        if (isAddfirst)
            requestData = dataList.addAll(0, list);
        else {
            oldcount = dataList.size();
            requestData = dataList.addAll(list);
        }
        if (isRefresh) {
            notifyDataSetChanged();
        } else
            notifyItemRangeInserted(oldcount, list.size());
        return requestData;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the footer state; with isupdate it rebinds the last row, e.g. 10 items in mode 2
     * rebinds position 10.
     */
    public void setState(@StateType int mState, boolean isupdate) {
        this.mState = mState;
        if (isupdate) updateItem(getItemCount() - 1);
    }

    /**
     * Mode 3 adds two rows; any mode other than 1, 2 or 3 adds none.
     */
    @Override
    public int getItemCount() {
        if (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 1)
            return dataList.size() + 1;
        else if (BEHAVIOR_MODE == 3) {
            return dataList.size() + 2;
        }
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        if (position < 0 || position >= dataList.size()) return null;
        return dataList.get(position);
    }

    /**
     * Returns false without notifying for null, a duplicate by equals, or a position outside
     * 0..size, where size itself appends.
     */
    public boolean addItem(int position, T data) {
        if (data == null) return false;
        if (position < 0 || position > dataList.size()) return false;
        if (dataList.contains(data))
            return false;
        dataList.add(position, data);
        notifyItemInserted(position);
        return true;
    }

    /**
     * The parameter hides the field, hence this.dataList; pos must lie within 0..size or ArrayList
     * throws.
     */
    public boolean addItems(int pos, List<? extends T> dataList) {
        if (dataList == null) return false;
        this.dataList.addAll(pos, dataList);
        notifyItemRangeInserted(pos, dataList.size());
        return true;
    }
    /**
     * The start is worked out from the count after adding: mode 2 with a footer, 10 items plus 5,
     * gives 16 - 1 - 5 = 10. Math.max keeps it from going negative.
     */
    public boolean addItems(List<? extends T> dataList) {
        if (dataList == null) return false;
        this.dataList.addAll(dataList);
        int footerRows = hasFooter() ? 1 : 0;
        notifyItemRangeInserted(Math.max(getItemCount() - footerRows - dataList.size(), 0), dataList.size());
        return true;
    }

    /**
     * Appends only if no equal item is already present.
     */
    public boolean addItem(T data) {
        if (data == null) return false;
        if (dataList.contains(data))
            return false;
        boolean add = dataList.add(data);
        notifyItemInserted(dataList.size() - 1);
        return add;
    }

    /**
     * Checks against getItemCount, not the list size, so extra rows such as the footer can be
     * rebound too.
     */
    public boolean updateItem(int postion) {
        if (postion < 0 || postion >= getItemCount()) return false;
        notifyItemChanged(postion);
        return true;
    }

    /**
     * Replaces the first element equal to data with this instance and rebinds that index.
     */
    public boolean updateItem(T data) {
        if (data == null) return false;
        int index = dataList.indexOf(data);
        if (index >= 0) {
            dataList.set(index, data);
            notifyItemChanged(index);
            return true;
        }
        return false;
    }

    public boolean updateItem(int postion, T data) {
        if (postion < 0 || postion >= dataList.size()) return false;
        if (data == null) return false;
        dataList.set(postion, data);
        notifyItemChanged(postion);
        return true;
    }

    public boolean removeItem(int shift) {
        if (shift < 0 || shift >= dataList.size()) return false;
        dataList.remove(shift);
        notifyItemRemoved(shift);
        return true;
    }

    /**
     * Removes only the first element equal to data.
     */
    public boolean removeItem(T data) {
        if (data == null) return false;
        int index = dataList.indexOf(data);
        if (index >= 0) {
            dataList.remove(index);
            notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    /**
     * An empty list is left as it is and posts no notification.
     */
    public void reverse() {
        if (dataList.size() < 1) return;
        Collections.reverse(dataList);
        notifyDataSetChanged();
    }

    /**
     * Removes the first match for each entry and skips missing ones, then redraws everything once,
     * because positions shift during the loop. Returns true even if nothing matched.
     */
    public boolean removeList(List<T> toBeDeleted) {
        if (toBeDeleted == null || toBeDeleted.size() == 0)
            return false;
        for (T data : toBeDeleted) {
            int position = this.dataList.indexOf(data);
            if (position < 0) continue;
            this.dataList.remove(position);
        }
        notifyDataSetChanged();
        return true;
    }

    public abstract void onBindHolder(ViewHolder holder, T data, int position);

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case -2:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Made visible first because state 5 hides it and the holder is reused.
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                // States 2 and 8 show a loading text with the spinner. States 3, 7, 1 and 6 show
                // network error, load failed, no more data or refreshing without it, and any other
                // state keeps the previous text.
                switch (mState) {
                    case 2:  // 还有更多 footer_view
                        footerViewHolder.tv_footer.setText("正在加载");
                        footerViewHolder.pb_footer.setVisibility(View.VISIBLE);
                        break;
                    case 5: // 隐藏 footer_view
                        footerViewHolder.itemView.setVisibility(View.GONE);
                        break;
                    case 3:  // 网络异常
                        footerViewHolder.tv_footer.setText("网络错误");
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 7:
                        footerViewHolder.tv_footer.setText("加载失败");
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 1: // 没有更多数据
                        footerViewHolder.tv_footer.setText("没有更多数据");
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 6:
                        footerViewHolder.tv_footer.setText("正在刷新");
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 8:
                        footerViewHolder.tv_footer.setText("正在加载");
                        footerViewHolder.pb_footer.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case -1:
                // Nothing is bound for the header unless a callback has been set.
                if (onLoadingHeaderCallBack != null)
                    onLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
                break;
            default: {
                int pos = position;
                // In modes 1 and 3 position 0 is the header, so data rows are shifted back by one.
                if (hasHeader() && pos > 0) {
                    pos -= 1;
                }
                onBindHolder(holder, getData(pos), pos);
                break;
            }
        }
    }

    /**
     * Makes extra rows span all columns in a staggered grid. Mode 1 checks the header at position
     * 0, mode 2 checks the footer at position dataList.size(), and mode 3 checks both ends, e.g.
     * positions 0 and 7 for 6 items.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            if (BEHAVIOR_MODE == 1) {
                p.setFullSpan(holder.getLayoutPosition() == 0);
            } else if(BEHAVIOR_MODE==2){
                p.setFullSpan(holder.getLayoutPosition()==dataList.size());
            }
            else {
                if (BEHAVIOR_MODE == 3 &&
                        (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == dataList.size() + 1)
                )
                    p.setFullSpan(true);
            }

        }
    }
}
