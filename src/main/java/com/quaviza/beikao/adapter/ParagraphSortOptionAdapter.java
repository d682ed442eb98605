/*
 * Binds one round letter badge per sub-question of a paragraph-sort question, where each item is a
 * QuestionMsg carrying its own reply. In exam mode a letter is blue when it appears in the
 * knownAnswer list given at construction or in the list passed to setUsedOptions, and gray
 * otherwise. In the review-style modes each position compares its own letter, its reply and the
 * answer string's character at that position to choose green, red or gray.
 */
package com.quaviza.beikao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beikao.BeikaoBaseActivity;
import com.quaviza.beikao.entity.QuestionMsg;
import com.velviria.R;

import java.util.List;

public class ParagraphSortOptionAdapter extends BaseArrayRecyclerAdapter<QuestionMsg> {
    private final BeikaoBaseActivity.MODE mode;
    private String answer;
    private List<String> knownAnswer;
    private List<String> usedOptions;

    public ParagraphSortOptionAdapter(BeikaoBaseActivity.MODE mode, String answer, List<String> knownAnswer) {
        this.mode = mode;
        this.answer = answer;
        this.knownAnswer = knownAnswer;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_beikao_paragraph_match_option;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, QuestionMsg item, int position) {
        TextView tv = holder.obtainView(R.id.position);
        LinearLayout container = holder.obtainView(R.id.container);
        container.setVisibility(View.GONE);
        int howToChoose = -1;
        // An empty first reply is skipped here, leaving -1 instead of throwing.
        if (!item.getReply().isEmpty() && !TextUtils.isEmpty(item.getReply().get(0))) {
            howToChoose = item.getReply().get(0).toCharArray()[0] - 65;
        }
        String sort = (char) (position + 65) + "";
        tv.setText(sort);
        // Letters in knownAnswer stay blue and the return skips the switch; knownAnswer must not
        // be null in exam mode.
        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM
                && knownAnswer.contains(sort)) {
            tv.setBackgroundResource(R.drawable.bg_round_blue);
            tv.setTextColor(0xffffffff);
            return;
        }
        switch (mode) {
            case MODE_EXAM:
                if (usedOptions != null && usedOptions.contains(sort)) {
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
                int correctOption = -1;
                // answer must be longer than position, or charAt throws. Trace with answer "CAB"
                // at position 0: reply "C" matches, so correctOption is 0 and, since howToChoose
                // is 2, the badge turns green without being chosen; reply "A" makes howToChoose 0
                // and correctOption -1, so the badge turns red.
                if (!item.getReply().isEmpty() && !TextUtils.isEmpty(answer)) {
                    correctOption = String.valueOf(answer.charAt(position)).equals(item.getReply().get(0)) ? position : -1;
                }
                int bg = R.drawable.bg_round_green;
                if (howToChoose == position) {
                    tv.setBackgroundResource(correctOption == position ? bg : R.drawable.bg_round_red);
                    tv.setTextColor(0xffffffff);
                } else if (correctOption == position) {
                    tv.setTextColor(0xffffffff);
                    tv.setBackgroundResource(R.drawable.bg_round_green);
                } else {
                    tv.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_round_gray_full));
                    tv.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }
                break;
        }
    }

    public void setUsedOptions(List<String> usedOptions) {
        this.usedOptions = usedOptions;
    }
}
