/*
 * Shows a numbered list of answer slots where the user fills in letters, with one highlighted slot
 * and green or red colouring against answerArray after commit. It follows the same slot rules as
 * the picture click adapter, without pictures. Callers set firstOption, answerArray and isCommit
 * directly and move the highlight with itemClick and clearSelectPosition, which redraw rows
 * through the payload branch.
 */
package com.quaviza.activity.course.listener.adapter;

import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;

import java.util.List;
import java.util.Locale;

public class SentenceUserChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;

    public String[] userChoose;
    public String[] answerArray;
    public int currentSelectPosition = 0;
    public boolean isCommit = false;
    public int firstOption = -1;

    private int showType;
    public int itemHeight;
    private int firstPositionLetter;

    public SentenceUserChooseAdapter(int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        textRed = BaseApplication.getThemeColor(R.color.skin_text_red);
        textGreen = BaseApplication.getThemeColor(R.color.skin_text_green);
    }

    public void itemClick(int position) {
        currentSelectPosition = position;
        // userChoose must already exist, so bindData has to run before the first click; the
        // clicked slot loses its letter and becomes the highlighted one.
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> item) {
        // Before commit, every bind resets the choices; once committed, they are kept and only
        // created if missing, so results still show after a rebind.
        if (isCommit) {
            if (userChoose == null) {
                initUserChoose(item.size());
            }
        } else
            initUserChoose(item.size());
        return super.bindData(isRefresh, item);
    }

    /**
     * Only the firstOption slot gets the start letter, and every other entry stays null.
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
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // Payload redraws update only the slot's text, selection and colour, and leave the number
        // label as it was bound.
        if (payloads.size() != 0) {
            TextView option = holder.obtainView(R.id.user_choose);
            if (currentSelectPosition == position) {
                option.setSelected(true);
                option.setText("");
            } else {
                option.setSelected(false);
                option.setText(userChoose[position]);
            }
            if (isCommit) {
                if (answerArray[position].equals(userChoose[position]))
                    option.setTextColor(textGreen);
                else
                    option.setTextColor(textRed);
            } else {
                option.setTextColor(skinTextColor1);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String item, int position) {
        TextView tvPosition = holder.obtainView(R.id.position);
        TextView option = holder.obtainView(R.id.user_choose);
        // Numbering is one-based, so position 0 shows "1.".
        tvPosition.setText(String.format(Locale.CHINA, "%d.", position + 1));
        if (currentSelectPosition == position) {
            option.setSelected(true);
            option.setText("");
        } else {
            option.setSelected(false);
            option.setText(userChoose[position]);
        }
        if (isCommit) {
            // A committed slot is green only when its entry equals the answer string; an empty or
            // null entry counts as wrong.
            if (answerArray[position].equals(userChoose[position]))
                option.setTextColor(textGreen);
            else
                option.setTextColor(textRed);
        } else {
            option.setTextColor(skinTextColor1);
        }
    }

    public int bindView(int viewtype) {
        return R.layout.item_user_choose;
    }
}
