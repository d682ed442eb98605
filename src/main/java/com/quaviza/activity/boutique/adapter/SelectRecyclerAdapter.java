/*
 * Lists page ranges such as "1-20" and "21-40" for a known item total, one row per page of
 * PAGER_SIZE items. Rows need no data items because each label is computed from its position.
 */
package com.quaviza.activity.boutique.adapter;

import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

import java.util.Locale;

public class SelectRecyclerAdapter extends BaseArrayRecyclerAdapter<Void> {
    public static final int PAGER_SIZE = 20;
    private final int pagerCount;
    private int lastPagerCount;
    private int catListCount;

    public SelectRecyclerAdapter(int catlistCount) {
        this.catListCount = catlistCount;
        // Ceiling division: 45 items give (45+19)/20 = 3 pages, and 0 items give 0 pages.
        pagerCount = (catListCount + PAGER_SIZE - 1) / PAGER_SIZE;
        // The remainder is the size of the last page, or a full page when the total divides
        // evenly: 45 gives 5 and 40 gives 20.
        lastPagerCount = catListCount % PAGER_SIZE;
        if (lastPagerCount == 0) {
            lastPagerCount = PAGER_SIZE;
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_select_page;
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Void aVoid, int position) {
        TextView textView = (TextView) holder.obtainView(R.id.textView);
        int start = position * PAGER_SIZE + 1;
        int end = (position + 1) * PAGER_SIZE;
        // The last page ends at the real total: for 45 items, position 2 gives 60-20+5 = 45, so
        // its label is "41-45".
        if (position == pagerCount - 1) {
            end = end - PAGER_SIZE + lastPagerCount;
        }
        String s = String.format(Locale.getDefault(), "%d-%d", start, end);
        textView.setText(s);
    }

    /**
     * The row count comes from pagerCount, not from the base adapter's list.
     */
    @Override
    public int getItemCount() {
        return pagerCount;
    }

}
