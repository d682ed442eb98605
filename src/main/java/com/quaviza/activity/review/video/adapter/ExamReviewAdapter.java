/*
 * Binds exam review rows with the question, the correct answer, the user's choice, an analysis
 * section that can be shown or hidden, and a disabled list of lettered options, with one row
 * highlighted as selected. Full binds fill every view and reuse or create a ReviewOptionAdapter
 * for the nested list. Single-payload refreshes only redraw the analysis toggle and the highlight.
 * Whether analysis is shown lives in each entity's isShowAnalyze flag, not in the adapter.
 */
package com.quaviza.activity.review.video.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

import java.util.List;
import java.util.Locale;

public class ExamReviewAdapter extends BaseArrayRecyclerAdapter<ExamInfoEntity> implements ISelect {
    /**
     * -1 means no row is highlighted; negative values are skipped when setSelect notifies.
     */
    private int currentSelect = -1;
    private int backgroundColor;


    public ExamReviewAdapter() {
        updateColor();
    }

    private void updateColor() {
        backgroundColor = BaseApplication.getThemeColor(R.color.skin_background_select);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List payloads) {
        // One payload is the cheap path used by setSelect's notifications; it also redraws the
        // analysis toggle from isShowAnalyze, so any payload refresh of a row picks up a changed
        // flag without rebinding its options.
        if (payloads.size() == 1) {
            View rootLayout = holder.obtainView(R.id.root_layout);
            TextView showDetailView = holder.obtainView(R.id.show_detail);
            TextView analyzeView = holder.obtainView(R.id.analyze);


            boolean isShowAnalyze = getItem(position).isShowAnalyze;
            if (isShowAnalyze) {
                showDetailView.setText("收起");
                analyzeView.setVisibility(View.VISIBLE);
            } else {
                showDetailView.setText("解析");
                analyzeView.setVisibility(View.GONE);
            }

            if (position == currentSelect) {
                rootLayout.setBackgroundColor(backgroundColor);
            } else {
                rootLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ExamInfoEntity examInfoEntity, int pos) {
        TextView tvPosition = holder.obtainView(R.id.tv_position);
        ListView optionListView = holder.obtainView(R.id.option_listView);
        View rootLayout = holder.obtainView(R.id.root_layout);
        // Keeps the nested list from taking focus away from the row.
        optionListView.setFocusable(false);

        TextView question = holder.obtainView(R.id.question);
        TextView answer = holder.obtainView(R.id.answer);
        TextView choose = holder.obtainView(R.id.choose);
        TextView analyzeView = holder.obtainView(R.id.analyze);
        TextView showDetailView = holder.obtainView(R.id.show_detail);

        tvPosition.setText(String.format(Locale.getDefault(), "%d/%d", pos + 1, getItemCount()));

        question.setText(examInfoEntity.getQuestion());
        answer.setText(examInfoEntity.answer);
        choose.setText(examInfoEntity.getUserChoose());
        analyzeView.setText(examInfoEntity.analyze);

        // Registers the toggle view with the holder for child-click handling.
        holder.bindChildClick(showDetailView);
        boolean isShowAnalyze = examInfoEntity.isShowAnalyze;
        // Label and analysis visibility follow the entity flag both ways; the same logic is
        // repeated in the payload path and the two must stay in step.
        if (isShowAnalyze) {
            showDetailView.setText("收起");
            analyzeView.setVisibility(View.VISIBLE);
        } else {
            showDetailView.setText("解析");
            analyzeView.setVisibility(View.GONE);
        }

        if (pos == currentSelect) {
            rootLayout.setBackgroundColor(backgroundColor);
        } else {
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // The option list is display-only: clicking, press state and enabling are all switched
        // off.
        optionListView.setClickable(false);
        optionListView.setPressed(false);
        optionListView.setEnabled(false);
        ListAdapter adapter = optionListView.getAdapter();
        // A recycled row keeps its option adapter and only swaps the data; a row without one gets
        // a new adapter, and an adapter of any other type is left untouched.
        if (adapter == null) {
            ReviewOptionAdapter optionAdapter = new ReviewOptionAdapter(optionListView.getContext(), examInfoEntity.option);
            optionListView.setAdapter(optionAdapter);
        } else if (adapter instanceof ReviewOptionAdapter) {
            ((ReviewOptionAdapter) adapter).setDataNotify(examInfoEntity.option);
        }
    }


    @Override
    public int getSelect() {
        return currentSelect;
    }

    @Override
    public void setSelect(int select) {
        // Old and new rows are both refreshed so that only one stays highlighted.
        int tempSelect = this.currentSelect;
        this.currentSelect = select;
        if (tempSelect >= 0) {
            notifyItemChanged(tempSelect, "d");
        }
        if (currentSelect >= 0) {
            notifyItemChanged(currentSelect, "d");
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_exam_review_list;
    }
}
