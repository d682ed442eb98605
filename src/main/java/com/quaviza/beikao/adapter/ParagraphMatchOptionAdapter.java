/*
 * Binds the lettered options of a paragraph-match question, showing each option only as a round
 * letter badge plus a container of index badges. The chosen option comes from the first reply of
 * the shared QuestionMsg on each bind and is compared with the answer letter fixed at
 * construction. Exam mode fills the chosen badge blue with white text and shows index badges from
 * setQuizzIndexList. The review-style modes mark a right choice green, a wrong choice red and an
 * unchosen correct option green.
 */
package com.quaviza.beikao.adapter;

import android.view.LayoutInflater;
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

public class ParagraphMatchOptionAdapter extends BaseArrayRecyclerAdapter<String> {
    private final BeikaoBaseActivity.MODE mode;
    private final QuestionMsg questionMsg;
    private int correctOptionPosition = -1;
    private List<BeikaoOption> beikaoOptionList;

    public ParagraphMatchOptionAdapter(BeikaoBaseActivity.MODE mode, QuestionMsg questionMsg) {
        this.mode = mode;
        this.questionMsg = questionMsg;
        // Answer "A" gives position 0; a null answer leaves -1, which no position equals, so no
        // badge is marked correct.
        if (questionMsg.getAnswer() != null)
            correctOptionPosition = questionMsg.getAnswer().toCharArray()[0] - 65;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_beikao_paragraph_match_option;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        TextView tv = holder.obtainView(R.id.position);
        LinearLayout container = holder.obtainView(R.id.container);
        int howToChoose = -1;
        if (!questionMsg.getReply().isEmpty()) {
            howToChoose = questionMsg.getReply().get(0).toCharArray()[0] - 65;
        }
        tv.setText((char) (position + 65) + "");
        // Recycled rows keep their old badge views, so they are removed before this position's
        // badges are added.
        container.removeAllViews();
        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
            if (beikaoOptionList != null && !beikaoOptionList.isEmpty()) {
                // The list is indexed by adapter position, so it must have at least as many
                // entries as the adapter has items.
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
                    tv.setBackgroundResource(R.drawable.bg_round_blue);
                    tv.setTextColor(0xffffffff);
                } else {
                    tv.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_round_gray_full));
                    tv.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }
                break;
            case MODE_VIEW_ALL:
            case MODE_REVIEW:
            case MODE_COLLECT:
            case MODE_ERRROR:
            case MODE_HISTORY:
                int bg = R.drawable.bg_round_green;
                if (howToChoose == position) {
                    // Each branch that sets a coloured resource also forces white text, and the
                    // gray fallback restores the theme text colour, since a recycled row may still
                    // carry the other style.
                    tv.setBackgroundResource(position == correctOptionPosition ? bg : R.drawable.bg_round_red);
                    tv.setTextColor(0xffffffff);
                } else if (position == correctOptionPosition) {
                    tv.setTextColor(0xffffffff);
                    tv.setBackgroundResource(R.drawable.bg_round_green);
                } else {
                    tv.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_round_gray_full));
                    tv.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }
                break;
        }
    }

    public void setQuizzIndexList(List<BeikaoOption> beikaoOptionList) {
        this.beikaoOptionList = beikaoOptionList;
    }
}
