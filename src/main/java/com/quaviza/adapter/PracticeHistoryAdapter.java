/*
 * Lists past practice sessions and routes each row's action button to the matching exercise
 * screen. Binding marks the CheckedTextView checked when a session is finished, and that checked
 * state, read back on click, decides between continuing the exercise and reviewing it. The search
 * type given at construction is passed to every launched screen except the writing and translation
 * one.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.activity.ClozeDisplayActivity;
import com.quaviza.activity.ClozeWordActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.activity.PassageDictationActivity;
import com.quaviza.activity.PassageFillblanksActivity;
import com.quaviza.activity.ReadingComprehDispActivity;
import com.quaviza.activity.ReadingComprehensionActivity;
import com.quaviza.activity.VocabularyRadioActivity;
import com.quaviza.activity.WritingTranslateActivity;
import com.quaviza.entity.PracticeHistoryEntity;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;

public class PracticeHistoryAdapter extends BaseArrayRecyclerAdapter<PracticeHistoryEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Passed unchanged to the launched exercise screens; nothing else in the adapter reads it.
     */
    private int searchtype;

    public PracticeHistoryAdapter(int searchtype) {
        this.searchtype = searchtype;
        // The adapter handles its own child clicks, which arrive in onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, PracticeHistoryEntity value, int position) {
        if (value == null) {
            return;
        }
        CheckedTextView action = holder.obtainView(R.id.action);
        TextView title = holder.obtainView(cn.smssdk.R.id.title);
        TextView desc = holder.obtainView(R.id.desc);
        title.setText(value.name);
        // Only isfinish equal to 1 counts as finished: finished rows show the time plus the total
        // and correct counts, unfinished rows show the time and a not-finished note.
        if (value.isfinish == 1) {
            desc.setText(String.format("%s,共%d题,答对%d题", TimeUtils.getChineseFormatTime(value.dateline), value.count, value.rightcount));
        } else {
            desc.setText(String.format("%s,未做完", TimeUtils.getChineseFormatTime(value.dateline)));
        }

        // The checked state doubles as the finished flag that distributePage reads, so the label
        // and the launched screen match: checked reads as view analysis, unchecked as continue.
        action.setChecked(value.isfinish == 1);
        action.setText(action.isChecked() ? "查看解析" : "继续做题");
        holder.bindChildClick(action);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_practice_history;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // Only the action button is handled; the row is fetched by position and skipped when null.
        if (view.getId() == R.id.action) {
            CheckedTextView mAction = (CheckedTextView) view;
            PracticeHistoryEntity item = getData(position);
            if (item != null) {
                distributePage(mAction, item);
            }
        }
    }

    /**
     * Chooses the exercise screen from the session type, then continue or view-all from the
     * button's checked state; a type with no case does nothing. The launch methods take their
     * arguments in differing orders, so each call must keep its own order.
     */
    private void distributePage(CheckedTextView mAction, PracticeHistoryEntity item) {
        if (item == null) {
            return;
        }
        switch (item.type) {
            case 1:
            case 14:
                if (!mAction.isChecked()) {//是否继续练习
                    VocabularyRadioActivity.launchContinueExam(mAction.getContext(), item.columnid, searchtype, item.type);
                } else {
                    VocabularyRadioActivity.launchReviewALL(mAction.getContext(), item.columnid, searchtype, item.type);
                }
                break;
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                if (!mAction.isChecked()) {//是否继续做
                    ReadingComprehensionActivity.launchContinueExam(mAction.getContext(), item.type, item.columnid, searchtype);
                } else {
                    ReadingComprehDispActivity.launchViewAll(mAction.getContext(), item.type, searchtype, item.columnid);
                }
                break;
            case 3:
            case 6:
                // Types 3 and 6 open the same screen with 0 whether the session is finished or
                // not.
                WritingTranslateActivity.launch(mAction.getContext(), item.columnid, 0);
                break;
            case 5:
            case 8:
            case 13:
                if (!mAction.isChecked()) {//是否继续做
                    ClozeWordActivity.launchContinueExam(mAction.getContext(), item.columnid, searchtype);
                } else {
                    ClozeDisplayActivity.launch(mAction.getContext(), ExaminationBaseActivity.MODE.MODE_VIEW_ALL,
                            item.columnid, searchtype, item.type);
                }
                break;
            case 9:
                if (!mAction.isChecked()) {//是否继续做
                    PassageDictationActivity.launchContinueExam(mAction.getContext(), item.type, item.columnid, searchtype);
                } else {
                    PassageDictationActivity.launchView(mAction.getContext(), ExaminationBaseActivity.MODE.MODE_VIEW_ALL,
                            item.type, item.columnid, searchtype);
                }
                break;
            case 10:
                if (!mAction.isChecked()) {//是否继续做
                    PassageFillblanksActivity.launchContinueExam(mAction.getContext(), item.type, item.columnid, searchtype);
                } else {
                    PassageFillblanksActivity.launchView(mAction.getContext(), ExaminationBaseActivity.MODE.MODE_VIEW_ALL,
                            item.type, item.columnid, searchtype);
                }
                break;

        }

    }
}
