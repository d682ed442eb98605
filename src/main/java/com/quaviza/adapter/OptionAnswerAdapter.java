/*
 * Binds answer options for one exam question as a checkable list and marks options by mode: in
 * MODE_EXAM it highlights the option the user checked, and in the review modes it compares the
 * checked option with the correct one. Letters such as "B" are turned into option indexes by a
 * binary search in OPTIONS_IDENTIFY, and a checked adapter position has headerCount subtracted so
 * both values are compared against the same row position in onBindHolder.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.ExaminationBaseActivity;
import com.velviria.R;

import java.util.Arrays;

public class OptionAnswerAdapter extends BaseArrayRecyclerAdapter<String> {

    /**
     * Arrays.binarySearch needs a sorted array, and these letters are in ascending order; any
     * string outside A to T gives a negative result that never matches a row position.
     */
    public static final String[] OPTIONS_IDENTIFY = new String[]{"A", "B",
            "C", "D", "E", "F", "G", "H", "I", "J", "K", "L","M","N","O","P","Q","R","S","T"};
    public static final int HEADER_COUNT = 1;
    public static final int DEFAULT_OPTION = -1;
    /**
     * Kept as an option index, with the header rows already removed.
     */
    private int checkedItemPosition = DEFAULT_OPTION;//头部可能占据了item
    private int correctOptionPosition = DEFAULT_OPTION;
    private ExaminationBaseActivity.MODE mode;
    private int type;
    /**
     * Number of adapter rows before the first option; setCheckedItemPosition(int) subtracts it.
     */
    private int headerCount = HEADER_COUNT;//头部占据的item数量

    public static final int TYPE_PARAGRAPH_MATCHING = 7;

    public OptionAnswerAdapter(ExaminationBaseActivity.MODE mode, int type, String correctOption) {
        this.mode = mode;
        this.type = type;
        // ""+ turns a null answer into "null" instead of throwing, and upper-casing lets "b" match
        // "B", giving 1.
        correctOptionPosition = Arrays.binarySearch(OPTIONS_IDENTIFY, ("" + correctOption).toUpperCase());
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setCorrectOption(String correctOption) {
        correctOptionPosition = Arrays.binarySearch(OPTIONS_IDENTIFY, ("" + correctOption).toUpperCase());
        // The correct option changes the colours of several rows, so every row is redrawn.
        notifyDataSetChanged();
    }

    public void setCheckedItemPosition(int checkedItemPosition) {
        // Call setHeaderCount first if it differs from 1: for example adapter position 3 with one
        // header becomes option index 2 (C). No refresh is sent here.
        this.checkedItemPosition = checkedItemPosition - headerCount;
    }

    public int getCheckedItemPosition() {
        return checkedItemPosition;
    }

    public void setCheckedItemPosition(String checkedItemPosition) {
        // Converts a stored answer letter such as "c" to option index 2; no refresh is sent here.
        this.checkedItemPosition = Arrays.binarySearch(OPTIONS_IDENTIFY, ("" + checkedItemPosition).toUpperCase());
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_trainingoption;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String entity, int position) {
        CheckedTextView checkedTextView = (CheckedTextView) holder.obtainView(R.id.option_content);
        // Only the first four options get a letter icon. Rows from position 4 on have the icon
        // cleared.
        switch (position) {
            case 0:
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_a, 0, 0, 0);
                break;
            case 1:
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_b, 0, 0, 0);
                break;
            case 2:
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_c, 0, 0, 0);
                break;
            case 3:
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_d, 0, 0, 0);
                break;
            default:
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
        // For TYPE_PARAGRAPH_MATCHING the option text view is hidden entirely.
        checkedTextView.setVisibility(type != TYPE_PARAGRAPH_MATCHING?View.VISIBLE:View.GONE);
        checkedTextView.setText(entity);
        // Modes not listed below leave the checked state and background from the last bind.
        switch (mode) {
            case MODE_EXAM:
                // Only the checked option gets the blue border and checked state; every other row
                // is reset because rows are recycled.
                if (position == checkedItemPosition) {
                    checkedTextView.setChecked(true);
                    checkedTextView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_blue_r12));
                } else {
                    checkedTextView.setChecked(false);
                    checkedTextView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_transparent_r12));
                }
                break;
            case MODE_REVIEW:
            case MODE_COLLECT:
            case MODE_ERRROR:
            case MODE_HISTORY:
            case MODE_VIEW_ALL:
                // In review modes the check mark is always cleared and the border colour carries
                // the result: a checked correct option is green, a checked wrong one red.
                if (checkedItemPosition == position) {
                    checkedTextView.setChecked(false);
                    if (position == correctOptionPosition)
                        checkedTextView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_color_border1_green_r12));
                    else
                        checkedTextView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_red_r12));
                } else if (position == correctOptionPosition) {
                    checkedTextView.setChecked(false);
                    checkedTextView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_color_border1_green_r12));
                } else {
                    // Every remaining row also gets the red border.
                    checkedTextView.setChecked(false);
                    checkedTextView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_red_r12));
                }
                break;
        }
    }
}
