/*
 * Lists a user's sudoku records using a layout whose view ids are named for dictation. Each row
 * shows the title and three resource strings, filled with the score, the time formatted by
 * DateTools.getStrTime_hm, and the update time. Item ids come from getCatid, or 0 for a null item.
 */
package com.quaviza.adapter;

import android.widget.TextView;

import com.quaviza.entity.UserSudokuEntity;
import com.quaviza.utils.DateTools;
import com.velviria.R;

/**
 * 我的数独记录
 */
public class UserSudokuAdapter extends QuickArrayAdapter<UserSudokuEntity> {
    @Override
    public int bindView(int position) {
        return R.layout.item_user_dictation;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, UserSudokuEntity userSudokuEntity, int position) {
        if (userSudokuEntity == null) return;

        TextView sudoku_title = (TextView) holder.getView(R.id.user_dictation_title);
        TextView sudoku_score = (TextView) holder.getView(R.id.user_dictation_score);
        TextView sudoku_len = (TextView) holder.getView(R.id.user_dictation_len);
        TextView sudoku_time = (TextView) holder.getView(R.id.user_dictation_time);

        sudoku_title.setText(userSudokuEntity.getTitle() + "");
        sudoku_score.setText(sudoku_score.getContext().getString(R.string.sudoku_score,
                userSudokuEntity.getScore()) + "");

        sudoku_len.setText(sudoku_len.getContext().getString(R.string.sudoku_len,
                DateTools.getStrTime_hm(userSudokuEntity.getTime())) + "");
        // Unlike the length line, the update time is passed into the format string without any
        // conversion.
        sudoku_time.setText(sudoku_time.getContext().getString(R.string.sudoku_time,
                userSudokuEntity.getUpdatetime()) + "");
    }

    @Override
    public long getItemId(int i) {
        UserSudokuEntity item = getData(i);
        return item == null ? 0 : item.getCatid();
    }
}
