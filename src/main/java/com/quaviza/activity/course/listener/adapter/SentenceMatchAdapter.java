/*
 * Lists sentence options lettered A, B, C and so on, and greys out and strikes through each option
 * the user has already used. Each row keeps one int holding the position it was placed at, or -1.
 * Callers record choices through setCurrentSelectPosition and read them with
 * getUserSelectPosition, and setting a choice or the commit flag redraws every row with a payload.
 * After setCommit(true), all rows take one neutral style whatever was chosen.
 */
package com.quaviza.activity.course.listener.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.velviria.R;

import java.util.List;

public class SentenceMatchAdapter extends SMBaseAdapter<String> {
    private boolean isCommit = false;
    /**
     * Runs parallel to the data list: -1 means the row is unused, and any other value is the
     * position stored for it.
     */
    private int[] userChoose;
    private final int skinTextColor1;
    private final int skinTextColor2;
    private final ColorStateList colorNormal;
    private final ColorStateList indexNormal;
    private final ColorStateList textColor1SelectWhite;

    public SentenceMatchAdapter() {
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        textColor1SelectWhite = ContextCompat.getColorStateList(BaseApplication.getInstance(), R.color.skin_text_color_1_select_white);
        colorNormal = BaseApplication.getThemeColorStateList(R.color.skin_background_outer);
        indexNormal = BaseApplication.getThemeColorStateList(R.color.skin_background_inner);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> item) {
        // Choices are rebuilt only when missing or when the row count changes, so a refresh with
        // the same number of rows keeps them.
        if (userChoose == null || userChoose.length != item.size()) {
            initUserChoose(item.size());
        }
        return super.bindData(isRefresh, item);
    }

    @Override
    public void setCommit(boolean isCommit) {
        this.isCommit = isCommit;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void setCurrentSelectPosition(int datasIndex, int position) {
        // Choices are sized to the current item count if they were never set up, and an index at
        // or past the end is ignored.
        if (userChoose == null)
            initUserChoose(getCount());
        if (userChoose.length <= datasIndex)
            return;
        this.userChoose[datasIndex] = position;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void initUserChoose(int size) {
        this.userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int o) {
        // Returns -1 when choices are absent or the index is past the end, which is the same value
        // used for an unused row.
        if (userChoose == null || userChoose.length <= o)
            return -1;
        return userChoose[o];
    }

    @Override
    public void onBindHolder(ViewHolder holder, String item, int position) {
        TextView index = holder.obtainView(R.id.item_index);
        TextView desc = holder.obtainView(R.id.item_desc);
        View delete = holder.obtainView(R.id.delete_line);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);
        // The row letter comes from the position: position 0 gives 'A' and position 1 gives 'B'.
        index.setText(String.format("%s", (char) (position + 65)));
        desc.setText(item);
        if (isCommit) {//答案公布之后修改样式
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
            ViewCompat.setBackgroundTintList(index, indexNormal);
            index.setTextColor(skinTextColor1);
            desc.setTextColor(skinTextColor1);
            delete.setVisibility(View.GONE);
        } else {
            // A row counts as used only when its stored value is 0 or more.
            if (userChoose == null || userChoose.length <= position || userChoose[position] < 0) {//未选中时恢复默认样式
                ViewCompat.setBackgroundTintList(rootLayout, null);
                ViewCompat.setBackgroundTintList(index, null);
                desc.setTextColor(skinTextColor1);
                index.setTextColor(textColor1SelectWhite);
                delete.setVisibility(View.GONE);
            } else {//已选中时置灰并显示删除线
                ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
                ViewCompat.setBackgroundTintList(index, indexNormal);
                index.setTextColor(skinTextColor2);
                desc.setTextColor(skinTextColor2);
                delete.setVisibility(View.VISIBLE);
            }
        }
    }

    public int bindView(int viewtype) {
        return R.layout.item_sentence_match;
    }
}
