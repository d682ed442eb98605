/*
 * Shows one cell per answer-sheet entry, with the entry's chosen answer as text and its 1-based
 * number as a hint that appears while no choice text is set.
 */
package com.quaviza.adapter;

import android.widget.TextView;

import com.quaviza.entity.AnswerSheetEntity;
import com.velviria.R;

public class AnswerSheetAdapter extends BaseArrayRecyclerAdapter<AnswerSheetEntity> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, AnswerSheetEntity answerSheetEntity, int position) {
        if (answerSheetEntity == null) {
            return;
        }

        TextView tv = (TextView) holder.obtainView(R.id.anser_text);
        // The position is 0-based, so the first cell's hint reads "1".
        tv.setHint(String.valueOf(position + 1));
        tv.setText(answerSheetEntity.choice);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_answer_sheets;
    }

}
