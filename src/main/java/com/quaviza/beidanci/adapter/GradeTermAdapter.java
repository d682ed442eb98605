/*
 * Binds grade terms to a RecyclerView list with one title row per term. The row at the selected
 * position gets green bold text on the inner background. Every other row gets the normal text
 * colour on a transparent background.
 */
package com.quaviza.beidanci.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beidanci.entity.GradeTerm;
import com.velviria.R;

public class GradeTermAdapter extends BaseArrayRecyclerAdapter<GradeTerm> {
    /**
     * Defaults to 0, so the first row is highlighted until setSelectPosition is called.
     */
    private int selectPosition;

    /**
     * Theme colours are resolved once, when the adapter is created.
     */
    private final int colorGreen = BaseApplication.getThemeColor(R.color.green_neutral);
    private final int colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    private final int colorWhite = BaseApplication.getThemeColor(R.color.skin_background_inner);

    /**
     * Rebinds every row so that both the old and the new selection are redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_grade_term;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GradeTerm gradeTerm, int position) {
        TextView textView = holder.obtainView(R.id.title);
        textView.setText(gradeTerm.term_name);
        // Both branches set colour, background and bold, because a recycled holder keeps the
        // styling of the row it last showed.
        if (selectPosition == position) {
            textView.setTextColor(colorGreen);
            textView.setBackgroundColor(colorWhite);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(colorBlack);
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.getPaint().setFakeBoldText(false);
        }
    }
}
