/*
 * Lists sentence pieces for ordering and greys out each piece the user has already placed, keeping
 * one int per row that holds its placed position or -1. It follows the same choice-recording and
 * commit contract as the match adapter. It adds an option to treat the first piece as placed from
 * the start, and a split display for exam type 28.
 */
package com.quaviza.activity.course.listener.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.velviria.R;

import java.util.List;

public class SentenceSortAdapter extends SMBaseAdapter<String> {
    private boolean isCommit = false;
    private int[] userChoose;
    private final ColorStateList colorNormal;
    private final int skinTextColor1;
    private final int skinTextColor2;
    private int examType;
    /**
     * When true, row 0 starts as placed at position 0 each time the choices are rebuilt.
     */
    private boolean isSetDefault;

    public SentenceSortAdapter(boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = BaseApplication.getThemeColorStateList(R.color.skin_divide_1);
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_blue);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_common);
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> item) {
        if (userChoose == null || userChoose.length != item.size())
            initUserChoose(item.size());
        return super.bindData(isRefresh, item);
    }

    @Override
    public void setCommit(boolean isCommit) {
        this.isCommit = isCommit;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void setCurrentSelectPosition(int datasIndex, int position) {
        if (userChoose == null)
            initUserChoose(getCount());
        // Negative indexes and indexes at or past the end are ignored without a redraw.
        if (datasIndex < 0 || userChoose.length <= datasIndex)
            return;
        this.userChoose[datasIndex] = position;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void initUserChoose(int size) {
        this.userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            // For size 3, isSetDefault true gives [0, -1, -1] and false gives [-1, -1, -1].
            if (i == 0 && isSetDefault)
                userChoose[i] = 0;
            else
                userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int o) {
        if (userChoose == null || userChoose.length <= o)
            return -1;
        return userChoose[o];
    }

    @Override
    public void onBindHolder(ViewHolder holder, String item, int position) {
        TextView answer = holder.obtainView(R.id.answer);
        TextView tv_option = holder.obtainView(R.id.tv_option);
        // For exam type 28 the first character goes in the answer view and the rest in tv_option,
        // so "Bhello" shows "B" and "hello"; the item must then be non-empty.
        if (examType == 28) {
            tv_option.setVisibility(View.VISIBLE);
            answer.setText(item.charAt(0) + "");
            tv_option.setText(item.substring(1));
        } else {
            tv_option.setVisibility(View.GONE);
            answer.setText(item);
        }
        if (isCommit) {//答案公布之后修改样式
            ViewCompat.setBackgroundTintList(answer, colorNormal);
            answer.setTextColor(skinTextColor2);
        } else {
            if (userChoose == null || userChoose.length <= position || userChoose[position] < 0) {//未选中时恢复默认样式
                ViewCompat.setBackgroundTintList(answer, null);
                answer.setTextColor(skinTextColor1);
            } else {//已选中时置灰
                ViewCompat.setBackgroundTintList(answer, colorNormal);
                answer.setTextColor(skinTextColor2);
            }
        }
    }

    public int bindView(int viewtype) {
        return R.layout.item_sentence_sort;
    }
}
