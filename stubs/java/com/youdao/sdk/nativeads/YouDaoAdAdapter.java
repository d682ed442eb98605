// Stand-in for the Youdao native-ads SDK (com.youdao.sdk), which no registry serves; it loads no ads.
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

/**
 * A list adapter that would mix ads into the rows of another one. No ad is ever loaded on this
 * build, so it shows the original rows unchanged and every position is its own original position.
 */
public class YouDaoAdAdapter extends BaseAdapter {
    private final Adapter original;
    private final YouDaoNativeAdPositioning positioning;
    private YouDaoNativeAdRenderer renderer;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public YouDaoAdAdapter(Context context, Adapter original, YouDaoNativeAdPositioning positioning) {
        this.original = original;
        this.positioning = positioning;
        original.registerDataSetObserver(observer);
    }

    public void registerAdRenderer(YouDaoNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Asks for ads of the given ad unit; none come.
     */
    public void loadAds(String adUnitId) {
    }

    public int getOriginalPosition(int position) {
        return position;
    }

    public void destroy() {
        original.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return original.getCount();
    }

    @Override
    public Object getItem(int position) {
        return original.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return original.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return original.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return original.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return original.getView(position, convertView, parent);
    }
}
