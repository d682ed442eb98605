/*
 * Shows lettered sentence options for a matching question and greys out each option the user has
 * already used. userChoose stores the value chosen for each option, with -1 meaning unused;
 * callers write it through setCurrentSelectPosition and read it through getUserSelectPosition.
 * bindData keeps the array sized to the data, and every change rebinds all rows with a payload.
 * After commit, all rows show the same plain style.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

import java.util.List;

public class SentenceMatchAdapter extends SMBaseAdapter<String> {
    private int[] userChoose;
    private boolean isCommit = false;
    private final int skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    private final int skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
    private final ColorStateList textColor1SelectWhite = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.skin_text_color_1_select_white);
    private final ColorStateList colorNormal = BaseApplication.getThemeColorStateList(R.color.skin_background_outer);
    private final ColorStateList indexNormal = BaseApplication.getThemeColorStateList(R.color.skin_background_inner);

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> data) {
        // A new array is made only when the count changes, so rebinding the same number of options
        // keeps the earlier choices.
        if (userChoose == null || userChoose.length != data.size()) {
            initUserChoose(data.size());
        }
        return super.bindData(isRefresh, data);
    }

    public void setCommit(boolean commit) {
        isCommit = commit;
        notifyItemRangeChanged(0, getItemCount(), "dd");
    }

    /**
     * Creates the array on demand if data was never bound; an index past the end is ignored and
     * sends no refresh.
     */
    public void setCurrentSelectPosition(int position, int myChoose) {
        if (userChoose == null) {
            initUserChoose(getItemCount());
        }
        if (userChoose.length <= position) return;
        userChoose[position] = myChoose;
        notifyItemRangeChanged(0, getItemCount(), "dd");
    }

    public void initUserChoose(int size) {
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            userChoose[i] = -1;
        }
    }

    /**
     * Returns -1 both for an unused option and for an index the array does not cover.
     */
    public int getUserSelectPosition(int position) {
        if (userChoose == null || userChoose.length <= position) {
            return -1;
        }
        return userChoose[position];
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        TextView itemIndex = holder.obtainView(R.id.item_index);
        TextView itemDesc = holder.obtainView(R.id.item_desc);
        View deleteLine = holder.obtainView(R.id.delete_line);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);
        itemIndex.setText(String.format("%s", (char) (65 + position)));
        itemDesc.setText(item);
        // After commit, every row gets the normal tint and primary text with no strike line,
        // whatever was chosen.
        if (isCommit) {
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
            ViewCompat.setBackgroundTintList(itemIndex, indexNormal);
            itemIndex.setTextColor(skinTextColor1);
            itemDesc.setTextColor(skinTextColor1);
            deleteLine.setVisibility(View.GONE);
            return;
        }
        // Any non-negative value marks the option as used: the background is tinted, the text
        // takes the secondary colour and the delete line is shown.
        if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
            ViewCompat.setBackgroundTintList(itemIndex, indexNormal);
            itemIndex.setTextColor(skinTextColor2);
            itemDesc.setTextColor(skinTextColor2);
            deleteLine.setVisibility(View.VISIBLE);
            return;
        }
        // A null tint lets the layout's own background show for unused options, and the index
        // takes a selector colour list rather than a fixed colour.
        ViewCompat.setBackgroundTintList(rootLayout, null);
        ViewCompat.setBackgroundTintList(itemIndex, null);
        itemDesc.setTextColor(skinTextColor1);
        itemIndex.setTextColor(textColor1SelectWhite);
        deleteLine.setVisibility(View.GONE);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sentence_match;
    }
}
