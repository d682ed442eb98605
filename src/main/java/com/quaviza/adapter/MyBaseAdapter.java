/*
 * Base ListView adapter that keeps its items in an ArrayList, inflates the subclass's layout for
 * each new row view and leaves filling it to the abstract bindView. Child views opt into click
 * forwarding through bindChildClick, which stores the row position as a keyed tag so that onClick
 * can pass it to the OnItemChildClick listener. ViewHolder caches findViewById lookups on each row
 * view.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter implements View.OnClickListener {

    protected ArrayList<T> mData = new ArrayList<>();
    protected Context context;
    private final LayoutInflater inflater;
    OnItemChildClick onItemChildClick;

    /**
     * The list is stored by reference, not copied, so later edits made through this adapter also
     * change the caller's list.
     */
    public MyBaseAdapter(Context context, ArrayList<T> data) {
        this.context = context;
        this.mData = data;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        this.onItemChildClick = onItemChildClick;
    }

    public ArrayList<T> getData() {
        return mData;
    }

    /**
     * Replaces the contents of the current list rather than its reference. The identity check
     * matters: if data is mData itself, clearing first would empty the very list being copied
     * from, so in that case only the refresh happens.
     */
    public void notifyDataSetChanged(List<? extends T> data) {
        if (mData == null) mData = new ArrayList<>();
        if (data != mData) {
            mData.clear();
            if (data != null) mData.addAll(data);
        }
        super.notifyDataSetChanged();

    }

    /**
     * Unlike notifyDataSetChanged(List), this swaps the reference, so the adapter then shares the
     * given list; null is tolerated because getCount and getItem treat it as empty.
     */
    public void setDataNotify(ArrayList<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mData == null) return 0;
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        // Any failure, such as an out-of-range position, is printed and turned into null, so
        // bindView must accept a null item.
        try {
            if (mData == null) return null;
            return mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a fresh one is inflated from getLayoutId,
        // without attaching it to the parent.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
        }
        // An exception from a subclass's bindView is printed and the row is still returned.
        try {
            bindView(convertView, getItem(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract void bindView(View convertView, T t, int i);

    /**
     * 辅助View填充
     */
    public static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <D extends View> D get(View view, int viewId) {

            // The per-row cache lives in the row view's plain tag, so row views must not use
            // setTag(Object) for anything else. The first lookup of an id runs findViewById and
            // stores the result for later calls.
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (null == viewHolder) {
                viewHolder = new SparseArray<View>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(viewId);
            if (null == childView) {
                childView = view.findViewById(viewId);
                viewHolder.put(viewId, childView);
            }
            return (D) childView;
        }
    }

    protected void bindChildClick(View child, int position) {
        if (child == null) return;
        // The position goes under the R.id.position key, so it does not clash with the ViewHolder
        // cache kept in the plain tag.
        child.setTag(R.id.position, position);
        child.setOnClickListener(this);
    }

    public void addItem(T item) {
        if (mData == null) mData = new ArrayList<>();
        mData.add(item);
        notifyDataSetChanged();
    }

    public void deleteItem(T item) {
        if (mData == null) return;
        mData.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the position that bindChildClick stored; it relies on the view having been
        // registered through that method.
        if (onItemChildClick != null)
            onItemChildClick.onChildClick((Integer) v.getTag(R.id.position), v);
    }

    public interface OnItemChildClick {
        void onChildClick(int pos, View v);
    }
}
