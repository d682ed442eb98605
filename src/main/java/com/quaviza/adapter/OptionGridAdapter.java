/*
 * Shows the options of a question in a grid, labelling each row with a letter from its position
 * and styling the label by mode. In MODE_EXAM it marks the current selection and strikes through
 * options the hosting ClozeWordActivity reports as already chosen. In MODE_COLLECT it marks only
 * the correct answer, and in the review modes it also marks the user's choice, using
 * answerToPosition to turn answer letters into row positions.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.ClozeWordActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.entity.QuestionEntity;
import com.velviria.R;

import java.util.ArrayList;

public class OptionGridAdapter extends MyBaseAdapter<String> {

    /**
     * -1 means no option is selected.
     */
    private int currentSelect = -1;
    private ExaminationBaseActivity.MODE mode;
    private int type;
    private QuestionEntity questionEntity;
    private static final int QUESTION_TYPE_WX = 5;

    public OptionGridAdapter(Context context, int type, ArrayList<String> mData, ExaminationBaseActivity.MODE mode, QuestionEntity questionEntity) {
        super(context, mData);
        this.mode = mode;
        this.type = type;
        this.questionEntity = questionEntity;
    }

    /**
     * 设置选项
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        // An index beyond the data, or missing data, clears the selection.
        if (mData == null || currentSelect >= mData.size()) {
            this.currentSelect = -1;
        }
        // This test reads the argument, not the field, so an out-of-range index still refreshes
        // the grid, now with nothing selected, while passing -1 stores it without a refresh.
        if (currentSelect != -1) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected void bindView(View convertview, String item, int position) {
        TextView textView_position = (TextView) MyBaseAdapter.ViewHolder.get(convertview, R.id.position);
        final TextView textView_option = (TextView) MyBaseAdapter.ViewHolder.get(convertview, R.id.option);

        // The label is 'A' plus the position, so row 2 shows "C".
        textView_position.setText(String.format("%s", (char) ('A' + position)));
        textView_option.setText(item);
        switch (mode) {
            case MODE_EXAM:
                if (position == currentSelect) {
                    textView_position.setBackgroundResource(R.drawable.position_background_selected);
                    textView_position.setTextColor(context.getResources().getColor(R.color.white));
                    // setFlags replaces every paint flag, so setting only ANTI_ALIAS_FLAG removes
                    // a strike-through left on a recycled view.
                    textView_option.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                } else {
                    textView_position.setBackgroundResource(R.drawable.position_background_unselected);
                    textView_position.setTextColor(context.getResources().getColor(R.color.light_text_blue));
                    // In exam mode the context must be a ClozeWordActivity or this cast fails;
                    // options it reports as selected are struck through unless type is
                    // QUESTION_TYPE_WX.
                    if (((ClozeWordActivity) context).isSelectPosition(position)&&type!=QUESTION_TYPE_WX){
                        textView_option.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        textView_option.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    }
                }
                break;
            case MODE_COLLECT:
                // Collect mode marks only the correct answer, never the user's choice.
                if (answerToPosition(questionEntity.getAnswer()) == position) {
                    textView_position.setBackgroundResource(R.drawable.position_background_right);
                    textView_position.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    textView_position.setBackgroundResource(R.drawable.position_background_unselected);
                    textView_position.setTextColor(context.getResources().getColor(R.color.light_text_blue));
                }
                break;
            case MODE_ERRROR:
            case MODE_REVIEW:
            case MODE_VIEW_ALL:
                // The correct answer is tested first, so when the choice equals the answer the row
                // shows as right.
                if (answerToPosition(questionEntity.getAnswer()) == position) {
                    textView_position.setBackgroundResource(R.drawable.position_background_right);
                    textView_position.setTextColor(context.getResources().getColor(R.color.white));
                } else if (answerToPosition(questionEntity.choice) == position) {
                    textView_position.setBackgroundResource(R.drawable.position_background_error);
                    textView_position.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    textView_position.setBackgroundResource(R.drawable.position_background_unselected);
                    textView_position.setTextColor(context.getResources().getColor(R.color.light_text_blue));
                }
                break;
        }
    }

    private int answerToPosition(String answer) {
        // A null or empty answer maps to -1, which matches no row.
        if (TextUtils.isEmpty(answer)) {
            return -1;
        } else {
            // Only the first character counts, minus 65 (the code of 'A'), so "C" and "CD" both
            // give 2.
            return answer.charAt(0) - 65;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_option_grid;
    }
}
