/*
 * Binds the strings of a word grid to cells. An empty or null string gives a blank cell with a
 * transparent background tint and transparent text. A non-empty string shows the word over a blue
 * tint, with white or theme text color chosen by isCamp.
 */
package com.quaviza.activity.sudoku.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

/**
 * Des: 单词填充
 */
public class SudokuAdapter extends BaseArrayRecyclerAdapter<String> {

    /**
     * Chooses the text color for filled cells: white when true, the theme's primary text color
     * otherwise.
     */
    private final boolean isCamp;
    public int whiteColor;
    /**
     * The background tints are kept as ColorStateLists because setBackgroundTintList needs one;
     * setTextColor also accepts one.
     */
    public final ColorStateList transparentColor;
    public final ColorStateList colorBlue;
    public final ColorStateList colorRed;
    public int colorText1;

    public SudokuAdapter(boolean isCamp) {
        this.isCamp = isCamp;
        whiteColor = BaseApplication.getThemeColor(R.color.white);
        colorText1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        transparentColor = BaseApplication.getThemeColorStateList(R.color.transparent);
        colorBlue = BaseApplication.getThemeColorStateList(R.color.blue_neutral_transparent);
        colorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral);
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String data, int position) {
        TextView tvSudoku = (TextView) holder.obtainView(R.id.sudoku_item);
        // TextUtils.isEmpty treats null and "" alike, so both render as blank cells.
        if (TextUtils.isEmpty(data)) {
            // The text is cleared explicitly because a recycled cell may still show a word from
            // its earlier position.
            tvSudoku.setText("");
            ViewCompat.setBackgroundTintList(tvSudoku, transparentColor);
            tvSudoku.setTextColor(transparentColor);
        } else {
            tvSudoku.setText(data);
            ViewCompat.setBackgroundTintList(tvSudoku, colorBlue);
            // Setting a plain int color here replaces the transparent state list left by the empty
            // branch on a recycled cell.
            tvSudoku.setTextColor(isCamp ? whiteColor : colorText1);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sudoku;
    }

}
