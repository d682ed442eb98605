/*
 * Serves as the shared base for answer-analysis pages and fills the source text, translation,
 * analysis and correct-rate views from the trainingEntity that BasePlayerFragment reads from its
 * arguments. Each text block whose content is empty is hidden. Views are looked up in
 * onViewCreated and filled in onActivityCreated, which Android calls afterwards, so both steps
 * work on the same layout. Tapping a word in the source text opens a word dialog that is built
 * once and then reused.
 */
package com.quaviza.activity.course.listener.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.periodical.PeriodicalExamActivity;
import com.quaviza.dialog.ExtractWordDialog;
import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public abstract class BaseAnalysisFragment extends BasePlayerFragment implements ExtractWordTextView.OnClickWordListener {
    public boolean isPeriodical = false;
    ExtractWordTextView mSourceContent;
    TextView mTranslateContent;
    TextView mAnalysisContent;
    TextView analysisTitle;
    TextView mCorrectRate;
    LinearLayout mAnalysisLayout;
    private ExtractWordDialog extractWordDialog;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceContent = view.findViewById(R.id.source_content);
        mTranslateContent = view.findViewById(R.id.translate_content);
        mAnalysisContent = view.findViewById(R.id.analysis_content);
        analysisTitle = view.findViewById(R.id.analysis_title);
        mCorrectRate = view.findViewById(R.id.correct_rate);
        mAnalysisLayout = view.findViewById(R.id.analysis_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (trainingEntity != null) {
            if (TextUtils.isEmpty(trainingEntity.tapescript)) {
                // A placeholder text is set even though the view is hidden, so the view never
                // keeps content from earlier.
                mSourceContent.setText("无");
                mSourceContent.setVisibility(View.GONE);
            } else {
                mSourceContent.setText(trainingEntity.tapescript);
                mSourceContent.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(trainingEntity.analyze)) {
                mAnalysisContent.setText("无");
                // The title is hidden together with the analysis body; the non-empty branch sets
                // neither visibility, so both keep what the layout declares.
                analysisTitle.setVisibility(View.GONE);
                mAnalysisContent.setVisibility(View.GONE);
            } else {
                mAnalysisContent.setText(trainingEntity.analyze);
            }

            if (TextUtils.isEmpty(trainingEntity.translate)) {
                mTranslateContent.setText("无");
                mTranslateContent.setVisibility(View.GONE);
            } else {
                mTranslateContent.setText(trainingEntity.translate);
                mTranslateContent.setVisibility(View.VISIBLE);
            }

            // In these two host activities the correct rate is hidden, but its text is still set
            // below.
            if (getActivity() instanceof ListeningTrainingDetailActivity || getActivity() instanceof PeriodicalExamActivity) {
                mCorrectRate.setVisibility(View.GONE);
            }

            mCorrectRate.setText(trainingEntity.info);
        }
        // Registered even when no trainingEntity was supplied, so word taps always reach
        // onClickWord.
        mSourceContent.setOnClickWordListener(this);
    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView tv) {
        // The fragment may be detached when the tap arrives, and without a context no dialog can
        // be built.
        if (getContext() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            // Each show sets the dismiss listener again, replacing the previous one, and the
            // listener clears the text view's focus once the dialog closes.
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialogInterface -> tv.setFocusable(false));
        } else {
            // An empty word means no word was picked, so any open dialog is closed and focus is
            // released directly.
            extractWordDialog.dismiss();
            tv.setFocusable(false);
        }
    }
}
