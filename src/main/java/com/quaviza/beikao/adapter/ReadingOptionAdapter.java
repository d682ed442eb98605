/*
 * Binds the lettered options of a reading question and colours the whole row background rather
 * than an inner view. The chosen position comes from the first reply letter of the shared
 * QuestionMsg on each bind, and the correct position from the answer letter read once in the
 * constructor. Exam mode gives the chosen row a blue border. The review-style modes border a right
 * choice green, a wrong choice red and an unchosen correct row green, leaving the other rows
 * transparent.
 */
package com.quaviza.beikao.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beikao.BeikaoBaseActivity;
import com.quaviza.beikao.entity.QuestionMsg;
import com.velviria.R;

public class ReadingOptionAdapter extends BaseArrayRecyclerAdapter<String> {
    private BeikaoBaseActivity.MODE mode;
    private final QuestionMsg questionMsg;
    private int correctOptionPosition = -1;

    public ReadingOptionAdapter(BeikaoBaseActivity.MODE mode, QuestionMsg questionMsg) {
        this.mode = mode;
        this.questionMsg = questionMsg;
        if (questionMsg.getAnswer() != null)
            correctOptionPosition = questionMsg.getAnswer().toCharArray()[0] - 65;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_beikao_reading_option;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        ImageView ivResult = holder.obtainView(R.id.ivResult);
        TextView tvIndex = holder.obtainView(R.id.tvIndex);
        CheckedTextView tvOptionContent = holder.obtainView(R.id.option_content);
        // Stays -1 when there is no reply, so no row is highlighted; a first reply of "D" gives 3.
        // An empty first reply string would throw at toCharArray()[0].
        int howToChoose = -1;
        if (!questionMsg.getReply().isEmpty()) {
            howToChoose = questionMsg.getReply().get(0).toCharArray()[0] - 65;
        }
        // Position 0 shows "A." and position 2 shows "C.".
        tvIndex.setText((char) (position + 65) + ".");
        tvOptionContent.setText(item);
        // The result icon is hidden on every bind, so a recycled row never shows it.
        ivResult.setVisibility(View.GONE);
        switch (mode) {
            case MODE_EXAM:
                if (howToChoose == position) {
                    holder.itemView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_blue_r12));
                } else {
                    holder.itemView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_transparent_r12));
                }
                break;
            case MODE_VIEW_ALL:
            case MODE_REVIEW:
            case MODE_COLLECT:
            case MODE_ERRROR:
            case MODE_HISTORY:
                int bg = R.drawable.skin_outer_color_border1_green_r12;
                if (howToChoose == position) {
                    // Example: reply "A" and answer "A" both give 0, so row 0 gets the green
                    // border.
                    Drawable drawable = BaseApplication.getThemeDrawable(position == correctOptionPosition ? bg : R.drawable.skin_outer_border1_red_r12);
                    holder.itemView.setBackground(drawable);
                } else if (position == correctOptionPosition) {
                    holder.itemView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_color_border1_green_r12));
                } else {
                    holder.itemView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_transparent_r12));
                }
                break;
        }
    }
}
