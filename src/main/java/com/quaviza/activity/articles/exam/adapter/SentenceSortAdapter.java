/*
 * Shows sentence fragments for a sorting question and marks the fragments that have been placed in
 * order. Like the matching adapter, it keeps one int per fragment, where -1 means not yet placed;
 * when isSetDefault is true, the first fragment starts out as placed with the value 0. Placed and
 * committed fragments share one tinted style, and the rest show with no tint and the blue text
 * colour.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

import java.util.List;

public class SentenceSortAdapter extends SMBaseAdapter<String> {
    private final ColorStateList colorNormal;
    private final int skinTextColor1;
    private final int skinTextColor2;
    private int[] userChoose;
    private boolean isCommit = false;
    private boolean isSetDefault;

    public SentenceSortAdapter(boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = BaseApplication.getThemeColorStateList(R.color.skin_background_outer);
        // skinTextColor1 holds the blue used for unplaced fragments, and skinTextColor2 holds the
        // common colour used for placed or committed ones.
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_blue);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_common);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> data) {
        // The array is re-created only when the count changes, so choices survive a rebind of the
        // same size.
        if (userChoose == null || userChoose.length != data.size()) {
            initUserChoose(data.size());
        }
        return super.bindData(isRefresh, data);
    }

    public void setCommit(boolean commit) {
        isCommit = commit;
        notifyItemRangeChanged(0, getItemCount(), "dd");
    }

    public void setCurrentSelectPosition(int position, int myChoose) {
        if (userChoose == null) {
            initUserChoose(getItemCount());
        }
        // Negative and out-of-range positions are ignored, so no row is changed and no refresh is
        // sent.
        if (position < 0 || userChoose.length <= position) return;
        userChoose[position] = myChoose;
        notifyItemRangeChanged(0, getItemCount(), "dd");
    }

    public void initUserChoose(int size) {
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            // With isSetDefault, the first fragment counts as already placed from the start.
            if (i == 0 && isSetDefault) {
                userChoose[i] = 0;
            } else {
                userChoose[i] = -1;
            }
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sentence_sort;
    }

    public int getUserSelectPosition(int position) {
        if (userChoose == null || userChoose.length <= position) {
            return -1;
        }
        return userChoose[position];
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        TextView itemIndex = holder.obtainView(R.id.answer);
        itemIndex.setText(item);
        if (isCommit) {
            ViewCompat.setBackgroundTintList(itemIndex, colorNormal);
            itemIndex.setTextColor(skinTextColor2);
            return;
        }
        // A non-negative value means the fragment is placed, and it is styled the same as a
        // committed one.
        if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
            ViewCompat.setBackgroundTintList(itemIndex, colorNormal);
            itemIndex.setTextColor(skinTextColor2);
            return;
        }
        // Clearing the tint restores the layout's own background on a recycled row.
        ViewCompat.setBackgroundTintList(itemIndex, null);
        itemIndex.setTextColor(skinTextColor1);
    }
}
