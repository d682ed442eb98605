/*
 * Shows pictures with a slot under each that holds the user's chosen letter, and tracks one
 * highlighted slot, the user's letters and the correct letters. A caller sets answerArray,
 * firstOption and itemHeight directly and moves the highlight with itemClick or
 * clearSelectPosition. Setting isCommit colours each slot green or red against the answer.
 * Highlight changes redraw every row with a payload, and the payload branch of onBindViewHolder
 * updates only the letter slot rather than loading the images again.
 */
package com.quaviza.activity.course.listener.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;

import java.util.List;

public class PicSortClickAdapter extends BaseArrayRecyclerAdapter<String> {
    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;

    /**
     * Holds one entry per row, indexed by adapter position, so it must be at least as long as the
     * data; entries start null except the firstOption slot.
     */
    public String[] userChoose;
    public String[] answerArray;
    /**
     * A value of -1 means no slot is highlighted; starting at 0 highlights the first slot before
     * any click.
     */
    public int currentSelectPosition = 0;
    public boolean isCommit = false;
    /**
     * This is the index of the slot prefilled with the start letter in initUserChoose; -1 leaves
     * every slot null.
     */
    public int firstOption = -1;

    private int showType;
    public int itemHeight;
    private int firstPositionLetter;

    public PicSortClickAdapter(int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        textRed = BaseApplication.getThemeColor(R.color.red);
        textGreen = BaseApplication.getThemeColor(R.color.skin_text_green);
    }

    /**
     * Highlights the clicked slot and clears any letter it held, then redraws every row with a
     * payload so only the letter views change.
     */
    public void itemClick(int position) {
        currentSelectPosition = position;
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> item) {
        // With showType 2 or after commit, existing choices are kept across rebinds and created
        // only when missing; otherwise every bind starts fresh and drops earlier choices.
        if (showType == 2 || isCommit) {
            if (userChoose == null) {
                initUserChoose(item.size());
            }
        } else
            initUserChoose(item.size());
        return super.bindData(isRefresh, item);
    }

    /**
     * The loop stops at firstOption and writes the start letter there, so firstOption 0 with a
     * start of 'A' gives ["A", null, null] for size 3; if firstOption is outside 0..size-1, all
     * entries stay null.
     */
    public void initUserChoose(int size) {
        userChoose = new String[size];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == firstOption) {
                userChoose[i] = String.valueOf((char) firstPositionLetter);
                return;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        View view = viewHolder.obtainView(R.id.word_pic);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only the height is forced here, and itemHeight is 0 unless a caller sets it before
        // holders are created.
        layoutParams.height = itemHeight;
        view.requestLayout();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // A non-empty payload comes from itemClick or clearSelectPosition, so only the letter slot
        // is refreshed and the picture is not reloaded; an empty list falls back to a full bind.
        if (payloads.size() != 0) {
            TextView textView = holder.obtainView(R.id.user_choose);
            if (currentSelectPosition == position) {
                textView.setSelected(true);
                textView.setText("");
            } else {
                textView.setSelected(false);
                textView.setText(userChoose[position]);
            }
            // Once committed, answerArray must cover every position; a slot is green when its
            // letter equals the answer string and red otherwise, including when the slot is empty.
            if (isCommit) {
                if (answerArray[position].equals(userChoose[position]))
                    textView.setTextColor(textGreen);
                else
                    textView.setTextColor(textRed);
            } else {
                textView.setTextColor(skinTextColor1);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String item, int position) {
        ImageView imageView = holder.obtainView(R.id.word_pic);
        TextView textView = holder.obtainView(R.id.user_choose);
        RequestOptions options = new RequestOptions().dontAnimate();
        Glide.with(BaseApplication.getInstance())
                .load(item)
                .apply(options)
                .into(imageView);
        // These are the same highlight and colour rules as the payload branch, applied again here
        // for full binds.
        if (currentSelectPosition == position) {
            textView.setSelected(true);
            textView.setText("");
        } else {
            textView.setSelected(false);
            textView.setText(userChoose[position]);
        }
        if (isCommit) {
            if (answerArray[position].equals(userChoose[position]))
                textView.setTextColor(textGreen);
            else
                textView.setTextColor(textRed);
        } else {
            textView.setTextColor(skinTextColor1);
        }
    }

    public int bindView(int viewtype) {
        return R.layout.item_sort_pic_training;
    }
}
