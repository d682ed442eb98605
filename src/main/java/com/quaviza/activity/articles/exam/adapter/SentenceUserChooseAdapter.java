/*
 * Shows one answer slot per bound item, numbered from 1, for a fill-in exercise. The user's
 * entries live in userChoose, indexed like the bound data. The slot at currentSelectPosition is
 * drawn selected and empty. itemClick and clearSelectPosition refresh every row with payload 1, so
 * onBindViewHolder repaints only text and color. Once isCommit is set, each slot turns green or
 * red by comparing it with answerArray at the same index.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

import java.util.List;
import java.util.Locale;

/**
 * 仅用做展示用户的选项
 */
public class SentenceUserChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * One entry per bound item, rebuilt by initUserChoose; entries that are not prefilled start as
     * null.
     */
    public String[] userChoose;
    /**
     * Must be non-null and at least as long as the data once isCommit is true, because both bind
     * paths index it and call equals on its element.
     */
    public String[] answerArray;
    //当前选中的用户选项
    public int currentSelectPosition = 0;
    /**
     * Besides switching to result colors, keeps bindData from rebuilding userChoose, so the
     * committed entries stay on screen.
     */
    public boolean isCommit = false;
    private int showType;
    /**
     * The default -1 matches no index, so no slot is prefilled.
     */
    public int firstOption = -1;
    /**
     * Char code shown in the firstOption slot; for example 65 becomes "A" through the (char) cast.
     */
    private int firstPositionLetter;

    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;

    /**
     * Colors are resolved once here; theme colors that change later are not picked up by this
     * adapter.
     */
    public SentenceUserChooseAdapter(int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        textRed = BaseApplication.getThemeColor(R.color.red_neutral);
        textGreen = BaseApplication.getThemeColor(R.color.skin_text_green);
    }

    /**
     * Clears the clicked entry and makes it the selected slot. The non-empty payload routes every
     * row through the partial bind path.
     */
    public void itemClick(int position) {
        currentSelectPosition = position;
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }


    /**
     * -1 equals no adapter position, so every slot shows its text unselected.
     */
    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> datas) {
        // Before commit, each bind discards the entered text and starts fresh; after commit the
        // array is rebuilt only if it is missing.
        if (!isCommit || (userChoose == null)) {
            initUserChoose(datas.size());
        }
        return super.bindData(isRefresh, datas);
    }


    /**
     * Fills only the firstOption index and returns once it is found. If firstOption is outside
     * 0..length-1, every entry stays null.
     */
    public void initUserChoose(int length) {
        userChoose = new String[length];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == firstOption) {
                userChoose[i] = String.valueOf((char) firstPositionLetter);
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, final int position, List objects) {
        // An empty payload list means a full bind, which is delegated to the base class.
        if (objects.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The partial path leaves the position label untouched and only refreshes selection, text
        // and color.
        TextView choose_text = holder.obtainView(R.id.user_choose);
        if (currentSelectPosition == position) {
            choose_text.setSelected(true);
            choose_text.setText("");
        } else {
            choose_text.setSelected(false);
            choose_text.setText(userChoose[position]);
        }

        if (isCommit) {
            // A null user entry never equals the answer, so an unfilled slot is colored red.
            if (answerArray[position].equals(userChoose[position])) {
                choose_text.setTextColor(this.textGreen);
            } else {
                choose_text.setTextColor(this.textRed);
            }
        } else {
            choose_text.setTextColor(this.skinTextColor1);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String itemType, final int position) {
        TextView choose_position = holder.obtainView(R.id.position);
        TextView choose_text = holder.obtainView(R.id.user_choose);

        // A fixed locale keeps the digits stable across devices; position 0 is shown as "1.".
        choose_position.setText(String.format(Locale.CHINA, "%d.", position + 1));
        if (currentSelectPosition == position) {
            choose_text.setSelected(true);
            choose_text.setText("");
        } else {
            choose_text.setSelected(false);
            choose_text.setText(userChoose[position]);
        }


        if (isCommit) {
            if (answerArray[position].equals(userChoose[position])) {
                choose_text.setTextColor(this.textGreen);
            } else {
                choose_text.setTextColor(this.textRed);
            }
        } else {
            choose_text.setTextColor(this.skinTextColor1);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_user_choose;
    }
}
