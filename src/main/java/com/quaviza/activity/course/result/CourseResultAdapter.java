/*
 * Binds sentence results into rows: English text coloured from the sentence's result list, the
 * Chinese text, and a score badge, with at most one row highlighted as selected.
 */
package com.quaviza.activity.course.result;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Content;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

public class CourseResultAdapter extends BaseArrayRecyclerAdapter<Content> {


    /**
     * Returns true and rebinds every row only when the position changes; tapping the already
     * selected row returns false and leaves the list untouched.
     */
    public boolean setSelectedPos(int selectedPos) {
        if (this.selectedPos != selectedPos) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * -1 means no row is selected yet.
     */
    private int selectedPos = -1;
    private final static int color_selected = 0xFFFFDDAD;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Content content, int position) {
        if (content == null) return;
        View item = holder.obtainView(R.id.item);
        TextView tv_english = (TextView) holder.obtainView(R.id.tv_english);
        TextView tv_chinese = (TextView) holder.obtainView(R.id.tv_chinese);
        TextView user_keke_beans = (TextView) holder.obtainView(R.id.user_keke_beans);
        // Unselected rows get a transparent background.
        item.setBackgroundColor(selectedPos == position ? color_selected : Color.TRANSPARENT);
        bindSSb(content, tv_english);
        tv_chinese.setText(content.cn);
        // A score of 60 or more gets the fine badge and anything lower gets the error badge.
        if (content.score1 >= 60) {
            user_keke_beans.setBackgroundResource(R.drawable.score_fine_round);
        } else {
            user_keke_beans.setBackgroundResource(R.drawable.score_error_round);
        }
        user_keke_beans.setText(String.valueOf(content.score1));
    }


    private void bindSSb(Content shadowDubRole, TextView tvEnglish) {
        if (tvEnglish == null || shadowDubRole == null) return;
        // SpannableUtils colours the English text from the sentence's result list.
        tvEnglish.setText(SpannableUtils.setTextForeground(shadowDubRole.en, shadowDubRole.getResult()));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_result;
    }
}
