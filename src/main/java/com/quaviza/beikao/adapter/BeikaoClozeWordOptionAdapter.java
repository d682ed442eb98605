/*
 * Binds the lettered word options of one cloze question into a RecyclerView list and colours each
 * row by the question's mode. The chosen option is read from the first reply entry of the shared
 * QuestionMsg on every bind, so a rebind after the reply changes updates the highlight. In exam
 * mode the chosen row gets a blue border and, once setQuizzIndexList has supplied option data,
 * each row shows small index badges. In the review-style modes the chosen row turns green or red
 * against the stored answer, and an unchosen correct row turns green.
 */
package com.quaviza.beikao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beikao.BeikaoBaseActivity;
import com.quaviza.beikao.entity.BeikaoOption;
import com.quaviza.beikao.entity.QuestionMsg;
import com.velviria.R;

import java.util.List;

public class BeikaoClozeWordOptionAdapter extends BaseArrayRecyclerAdapter<String> {
    private final BeikaoBaseActivity.MODE mode;
    private final QuestionMsg questionMsg;
    private int correctOptionPosition = -1;
    /**
     * Holds one entry per displayed option, read by adapter position in exam mode; it stays null
     * until setQuizzIndexList is called, and while it is null or empty no badges are drawn.
     */
    private List<BeikaoOption> beikaoOptionList;

    public BeikaoClozeWordOptionAdapter(BeikaoBaseActivity.MODE mode, QuestionMsg questionMsg) {
        this.mode = mode;
        this.questionMsg = questionMsg;
        // Letter-to-index: answer "C" gives 'C' - 65 = 2. The answer must have at least one
        // character. If it is null, the field stays -1 and no option is marked as correct.
        if (questionMsg.getAnswer() != null)
            correctOptionPosition = questionMsg.getAnswer().toCharArray()[0] - 65;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_beikao_cloze_word_option;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        TextView tv = holder.obtainView(R.id.option_content);
        TextView tvIndex = holder.obtainView(R.id.tvIndex);
        ImageView ivResult = holder.obtainView(R.id.ivResult);
        LinearLayout container = holder.obtainView(R.id.container);
        LinearLayout contentView = holder.obtainView(R.id.content);

        ivResult.setVisibility(View.GONE);
        int howToChoose = -1;
        // Only the first reply counts: reply "B" gives 'B' - 65 = 1. The reply list must not be
        // null and its first entry must not be empty, or toCharArray()[0] throws.
        if (!questionMsg.getReply().isEmpty()) {
            howToChoose = questionMsg.getReply().get(0).toCharArray()[0] - 65;
        }
        tvIndex.setText((char) (position + 65) + ".");
        tv.setText(item);
        // Rows are recycled, so old badges are cleared before this option's are added; without
        // this they would pile up across binds.
        container.removeAllViews();
        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
            if (beikaoOptionList != null && !beikaoOptionList.isEmpty()) {
                for (int i : beikaoOptionList.get(position).getQuizzIndexList()) {
                    TextView textView = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_beikao_reading_option_corner_index, null);
                    textView.setText(i + "");
                    container.addView(textView);
                }
            }
        }
        switch (mode) {
            case MODE_EXAM:
                if (howToChoose == position) {
                    contentView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_blue_r12));
                } else {
                    contentView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_transparent_r12));
                }
                break;
            case MODE_VIEW_ALL:
            case MODE_REVIEW:
            case MODE_COLLECT:
            case MODE_ERRROR:
            case MODE_HISTORY:
                int bg = R.drawable.skin_outer_color_border1_green_r12;
                // Example with reply "B" and answer "C": row 1 gets a red border, row 2 green, and
                // every other row transparent.
                if (howToChoose == position) {
                    contentView.setBackground(BaseApplication.getThemeDrawable(position == correctOptionPosition ? bg : R.drawable.skin_outer_border1_red_r12));
                } else if (position == correctOptionPosition) {
                    contentView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_color_border1_green_r12));
                } else {
                    contentView.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_outer_border1_transparent_r12));
                }
                break;
        }
    }

    public void setQuizzIndexList(List<BeikaoOption> beikaoOptionList) {
        this.beikaoOptionList = beikaoOptionList;
    }
}
