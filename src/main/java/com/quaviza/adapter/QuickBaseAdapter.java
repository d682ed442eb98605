/*
 * Supplies the view-holder pattern for a ListView-style BaseAdapter. getView inflates a row from
 * the subclass's bindView layout only when no recycled view is given, and the holder is kept in
 * the row's tag. The holder is then passed to onBindHoder for every position.
 */
package com.quaviza.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.quaviza.BaseApplication;

public abstract class QuickBaseAdapter extends BaseAdapter {
    public class ViewHolder {
        public View itemView;
        public ViewGroup parent;
        public SparseArray<View> viewArr = new SparseArray<>();

        public ViewHolder(View itemView, ViewGroup parent) {
            this.itemView = itemView;
            this.parent = parent;
            // The tag is how getView recovers this holder from a recycled row, so every row must
            // be built through this constructor.
            itemView.setTag(this);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            // Lookups are cached per id. An id missing from the row yields null, and because a
            // null entry reads back as missing, that id is searched again on the next call.
            View view = viewArr.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                viewArr.put(id, view);
            }
            return (T) view;
        }

    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(bindView(viewType), parent, false);
        return new ViewHolder(view, parent);
    }

    public abstract void onBindHoder(ViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindHoder(holder, position);
        return convertView;
    }

    public abstract int bindView(int viewType);

    protected void showToast(CharSequence text) {
        // Empty text or a missing application instance does nothing. The toast uses the
        // application context, so it does not depend on a live activity.
        if (TextUtils.isEmpty(text) || BaseApplication.getInstance() == null)
            return;
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

}
