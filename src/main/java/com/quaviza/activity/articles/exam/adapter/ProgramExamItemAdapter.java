/*
 * Lists a sequence of exams in which each one unlocks after the one before it is passed, along
 * with result rows that use their own layout. getItemViewType returns 2 for result entries, and
 * bindView maps 2 to the result layout. Each row reads the pass flag of the item before it to
 * decide whether to show the score, an active start button or a dimmed one.
 */
package com.quaviza.activity.articles.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.activity.articles.exam.entity.ExamMap;
import com.quaviza.activity.articles.exam.entity.ExamType;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;

public class ProgramExamItemAdapter extends BaseArrayRecyclerAdapter<ExamMap> {
    public boolean isOpen = false;

    @Override
    public int bindView(int viewType) {
        if (viewType == 2)
            return com.velviria.R.layout.item_exam_result;
        return com.velviria.R.layout.item_exam_list;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ExamMap examMap, int position) {
        if (examMap.examType == ExamType.result) {
            // A result row is shown only if the exam right before it was passed.
            ExamMap last = getItem(position - 1);
            if (last.pass == 1) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        TextView title = (TextView) holder.obtainView(R.id.title);
        TextView score = (TextView) holder.obtainView(com.velviria.R.id.score);
        TextView start_btn = (TextView) holder.obtainView(com.velviria.R.id.start_btn);
        ImageView background = (ImageView) holder.obtainView(com.velviria.R.id.icon_background);

        start_btn.setText("开始");
        background.setImageResource(examMap.examType.icon);
        // Clicks on the start button are reported through the base adapter's child-click handling.
        holder.bindChildClick(start_btn);

        title.setText(examMap.examType.title);
        score.setText(String.valueOf(examMap.score));
        // Alpha is reset on every bind, so a dimmed button from a recycled row does not carry
        // over.
        start_btn.setAlpha(1f);
        // The first exam is always open: if it is passed the score shows, otherwise the start
        // button does.
        if (position == 0) {
            if (examMap.pass == 1) {
                score.setVisibility(View.VISIBLE);
                start_btn.setVisibility(View.INVISIBLE);
            } else {
                score.setVisibility(View.GONE);
                start_btn.setVisibility(View.VISIBLE);
            }
        } else {
            ExamMap last = getItem(position - 1);
            if (last.pass == 1) {
                if (examMap.pass == 1) {
                    score.setVisibility(View.VISIBLE);
                    start_btn.setVisibility(View.INVISIBLE);
                } else {
                    score.setVisibility(View.GONE);
                    start_btn.setVisibility(View.VISIBLE);
                }
            } else {
                score.setVisibility(View.GONE);
                start_btn.setVisibility(View.VISIBLE);
                // When the previous exam is not passed, the button stays visible but is drawn half
                // transparent.
                start_btn.setAlpha(0.5f);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).examType == ExamType.result) {
            return 2;
        }
        return super.getItemViewType(position);
    }
}
