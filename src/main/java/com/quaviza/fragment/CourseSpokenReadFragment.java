package com.quaviza.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.activity.FragmentContainerActivity;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.utils.xml.Result;
import com.velviria.R;

public class CourseSpokenReadFragment extends LazyBaseFragment implements View.OnClickListener {

    private View rootView;
    private static final String KEY_SENTENCE = "sentence";
    TextView sentenseEn;
    TextView sentenseCh;
    TextView sentenseEval;
    TextView tvEvalScore;
    ArticleSentenceEntity entity;
    Result evalResult;
    CheckedTextView fabChange;
    private Activity context;

    public static CourseSpokenReadFragment newInstance(ArticleSentenceEntity entity) {
        CourseSpokenReadFragment fragment = new CourseSpokenReadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SENTENCE, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_course_spoken_read, null);
        }
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(rootView);
        }
        initView();
        procssData();
        return rootView;
    }

    private void initView() {
        sentenseEn = rootView.findViewById(R.id.sentense_en);
        tvEvalScore = rootView.findViewById(R.id.tv_eval_score);
        tvEvalScore.setVisibility(View.GONE);
        sentenseCh = rootView.findViewById(R.id.sentense_ch);
        sentenseEval = rootView.findViewById(R.id.sentense_eval);
        // INVISIBLE rather than GONE keeps the layout space reserved for when the button appears.
        sentenseEval.setVisibility(View.INVISIBLE);
        sentenseEval.setOnClickListener(this);
        fabChange = rootView.findViewById(R.id.fab_change);
        sentenseCh.setVisibility(View.GONE);
        fabChange.setOnClickListener(this);
    }

    private void procssData() {
        // The entity is set only here, so getEnglishValue returns null until the view has been
        // created.
        entity = (ArticleSentenceEntity) getArguments().getSerializable(KEY_SENTENCE);
        sentenseEn.setText(entity.getEn() + "");
        sentenseCh.setText(entity.getCn() + "");
    }

    public String getEnglishValue() {
        if (entity != null) {
            return entity.getEn();
        }
        return null;
    }

    /**
     * The result is kept even when the content is empty or the view does not exist yet, so the
     * eval button still opens the latest result.
     */
    public void setEnglishValue(Result result, CharSequence content, int score) {
        evalResult = result;
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (sentenseEn != null) {
            sentenseEn.setText(content);
            sentenseEval.setVisibility(View.VISIBLE);
            tvEvalScore.setVisibility(score > 0 ? View.VISIBLE : View.GONE);
            tvEvalScore.setText(score + "");
            tvEvalScore.setTextColor(Color.WHITE);
            // Same rule as the badge: above 60 is green, 60 or below is orange, and 0 or less is
            // hidden.
            tvEvalScore.setBackgroundResource(score > 60 ? R.drawable.bg_round_green : R.drawable.bg_round_orange);
        }
    }

    /**
     * Call only after onCreateView; unlike setEnglishValue, this method does not check that the
     * views exist.
     */
    public void resetEnglishValue() {
        tvEvalScore.setVisibility(View.GONE);
        sentenseEval.setVisibility(View.INVISIBLE);
        sentenseEn.setText(getEnglishValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_change:
                fabChange.toggle();
                // Exactly one of the two texts is visible. When checked, the Chinese text shows
                // and the label reads "中".
                sentenseCh.setVisibility(fabChange.isChecked() ? View.VISIBLE : View.GONE);
                sentenseEn.setVisibility(fabChange.isChecked() ? View.GONE : View.VISIBLE);
                fabChange.setText(fabChange.isChecked() ? "中" : "英");
                break;
            case R.id.sentense_eval:
                // A missing result is passed as an empty string.
                String content = evalResult == null ? "" : evalResult.toString();
                FragmentContainerActivity.launch(context, EvaluateResultFragment.class, EvaluateResultFragment.generateBundle(content));
                break;

        }
    }
}
