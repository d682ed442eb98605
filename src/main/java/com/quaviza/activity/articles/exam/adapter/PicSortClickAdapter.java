/*
 * Lets the user fill in letters under a row of pictures to put them in order, and colours each
 * letter against the answer after commit. userChoose holds one letter per picture, and
 * currentSelectPosition marks the slot being filled, which is shown blank and selected. Clicks and
 * clearing rebind with a payload, so only the letter label is refreshed and the pictures are not
 * loaded again. answerArray must be filled before isCommit is set, because committed binds compare
 * against it.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class PicSortClickAdapter extends BaseArrayRecyclerAdapter<String> {
    public String[] answerArray;
    public String[] userChoose;
    public int itemHeight;
    /**
     * Starts at 0, so the first slot is active until a click or clearSelectPosition changes it; -1
     * means no slot is active.
     */
    public int currentSelectPosition = 0;
    public boolean isCommit = false;
    /**
     * Index of a slot prefilled with the starting letter; -1 leaves every slot empty.
     */
    public int firstOption = -1;
    private int showType, firstPositionLetter;
    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;

    public PicSortClickAdapter(int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        textRed = BaseApplication.getThemeColor(R.color.red);
        textGreen = BaseApplication.getThemeColor(R.color.skin_text_green);
    }

    /**
     * Empties the clicked slot so that the user can choose its letter again.
     */
    public void itemClick(int position) {
        this.currentSelectPosition = position;
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        this.currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> data) {
        // Because && binds tighter than ||, choices are reset when showType is not 1 and nothing
        // is committed, or when no array exists yet; otherwise the existing choices are kept
        // across the rebind.
        if (showType != 1 && !isCommit || userChoose == null) {
            initUserChoose(data.size());
        }
        return super.bindData(isRefresh, data);
    }

    public void initUserChoose(int size) {
        userChoose = new String[size];
        for (int i = 0; i < userChoose.length; i++) {
            // Only the slot at firstOption gets the starting letter, and the method returns there;
            // the other slots stay null.
            if (i == firstOption) {
                char position = (char) firstPositionLetter;
                userChoose[i] = String.valueOf(position);
                return;
            }
        }
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        View wordPic = viewHolder.obtainView(R.id.word_pic);
        wordPic.getLayoutParams().height = itemHeight;
        wordPic.requestLayout();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List payloads) {
        // With no payload this is a full bind, which also loads the picture through onBindHolder.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }
        TextView position_ = holder.obtainView(R.id.user_choose);
        if (currentSelectPosition == position) {
            position_.setSelected(true);
            position_.setText("");
        } else {
            position_.setSelected(false);
            position_.setText(userChoose[position]);
        }
        if (isCommit) {
            // equals is called on the answer string, so an unfilled null slot counts as wrong and
            // is coloured red.
            if (answerArray[position].equals(userChoose[position])) {
                position_.setTextColor(textGreen);
            } else {
                position_.setTextColor(textRed);
            }
        } else {
            position_.setTextColor(skinTextColor1);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        ImageView wordPic = holder.obtainView(R.id.word_pic);
        TextView position_ = holder.obtainView(R.id.user_choose);
        Images.getInstance().display(item, wordPic);
        if (currentSelectPosition == position) {
            position_.setSelected(true);
            position_.setText("");
        } else {
            position_.setSelected(false);
            position_.setText(userChoose[position]);
        }
        if (isCommit) {
            if (answerArray[position].equals(userChoose[position])) {
                position_.setTextColor(textGreen);
            } else {
                position_.setTextColor(textRed);
            }
        } else {
            position_.setTextColor(skinTextColor1);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sort_pic_training;
    }
}
