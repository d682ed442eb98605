/*
 * Runs a fill-in-the-blank exercise: each run of three or more underscores in a passage is filled
 * by tapping an option in a RecyclerView. parseResult splits the pipe-separated answer and wraps
 * each blank in a DrawBackGroundSpan, whose first draw lays a radio button and a label over the
 * blank in mRlParent. radioViews and textViews, indexed by answer position, are shared by the
 * span, the click handlers and scoring. The checked radio (checkedId) picks the blank that
 * receives the next option, and commitResult scores once every blank is filled.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.adapter.SMBaseAdapter;
import com.quaviza.activity.course.listener.adapter.SentenceMatchAdapter;
import com.quaviza.activity.course.listener.adapter.SentenceSortAdapter;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Both listeners are this fragment: radio buttons report blank selection to onCheckedChanged, and
 * the option list reports taps to onItemClick.
 */
public class SentenceMatchFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener,
        BaseRecyclerAdapter.OnItemClickListener {
    LinearLayout mRightDivider, mErrorDivider, mAnswerLayout;
    TextView mArticleContent, mTypeDesc;
    RecyclerView mRecyclerView;
    FrameLayout mRlParent;
    FlowLayout mFlowLayout;
    /**
     * Tints are resolved in onCreate and stay null if the fragment had no activity then.
     */
    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;
    /**
     * One slot per answer, filled lazily by DrawBackGroundSpan.draw; a slot stays null when its
     * answer is empty or has no matching blank.
     */
    private RadioButton[] radioViews;
    private TextView[] textViews;
    private SMBaseAdapter sentenceMatchAdapter;
    int editTextSize, dp10, dp15;
    private String[] answerArray;
    /**
     * Set while onCheckedChanged unchecks the previous radio itself, so the callback that this
     * triggers returns at once instead of recursing.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Index of the blank that receives the next tapped option; -1 means none is chosen yet.
     */
    private int checkedId = -1;
    /**
     * Base character for option labels: option i is shown as (char)(firstPositionLetter + i), e.g.
     * '1' + 2 = '3', or 'A' + 2 = 'C' once parseResult switches the base.
     */
    int firstPositionLetter = '1';
    private String defaultFirstAnswer = "1";
    private View rootView;


    public static SentenceMatchFragment getInstance(TrainingEntity trainingEntity) {
        SentenceMatchFragment fragment = new SentenceMatchFragment();
        Bundle data = new Bundle();
        data.putParcelable("trainingEntity", trainingEntity);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null) trainingEntity.used_time = time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) return;
        greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
        orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_color_orange);
        redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns the same tree without
        // rebinding or replaying.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sentence_match, container, false);
            bindViews(rootView);
            initView();
            if (getUserVisibleHint()) {
                play();
            }
        }

        return rootView;
    }

    @Override
    public void replyExamTest() {
        // Keeps child 0 and removes every overlay added by DrawBackGroundSpan.draw; parseResult
        // then recreates the arrays, so the spans draw fresh overlays.
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        mFlowLayout.removeAllViews();
        initView();
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Reports the score before the views are rebuilt in their committed or open state;
            // unlike replyExamTest, this rebuild does not replay.
            event.updateSyncTestScore(trainingEntity);
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            mFlowLayout.removeAllViews();
            initView();
        }

    }

    @Override
    public void initView() {
        // Must run first: it sets answerArray and firstPositionLetter, which the option list below
        // depends on.
        parseResult();
        switch (trainingEntity.type) {
            case 7:
                sentenceMatchAdapter = new SentenceMatchAdapter();
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, trainingEntity.option);
                break;
            case 11:
            case 15:
            case 16:
                if (trainingEntity.type != 11) {
                    mTypeDesc.setText(trainingEntity.questionDesc);
                    mTypeDesc.setVisibility(View.VISIBLE);
                }
                // Columns fit 55dp cells across the screen width, e.g. 1080px at density 3 gives
                // 1080 / 165 = 6 columns.
                int w = DensityUtil.dip2px(getActivity(), 55);
                int dm = getResources().getDisplayMetrics().widthPixels;
                int column = dm / w;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), column));
                sentenceMatchAdapter = new SentenceSortAdapter(trainingEntity.type == 11);
                mRecyclerView.setAdapter(sentenceMatchAdapter);

                // One label per answer, e.g. four answers with base 'A' give A, B, C, D.
                if (answerArray != null && answerArray.length > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        list.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, list);
                }
                break;
        }

        // A stored reply means the question was already answered: the result dividers show and the
        // adapter is locked; otherwise taps are routed to onItemClick.
        if (trainingEntity.reply != null && trainingEntity.reply.length > 0) {
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswerLayout.setVisibility(View.GONE);
            } else {
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            sentenceMatchAdapter.setCommit(true);
            mAnalysisLayout.setVisibility(View.VISIBLE);
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        }
        if (isPeriodical) {
            // The description keeps a 12dp height but is made invisible, so the space is reserved
            // without text.
            mTypeDesc.setHeight(Utils.dp2px(12));
            mTypeDesc.setVisibility(View.INVISIBLE);
        }

    }


    private void parseResult() {
        if (mArticleContent == null || trainingEntity == null) return;
        // String.split drops trailing empty parts, so "A|B|" gives two answers, while "A||B" keeps
        // an empty middle answer that gets no blank.
        answerArray = trainingEntity.answer.split("\\|");
        if (answerArray.length == 0 || answerArray[0].isEmpty()) {
            showToast("题目解析错误");
            return;
        }
        char c = answerArray[0].charAt(0);
        // An uppercase first answer switches the option labels from digits to letters.
        if (c >= 'A' && c <= 'Z') {
            firstPositionLetter = 'A';
        }
        Matcher matcher = Pattern.compile("[_]{3,}").matcher(trainingEntity.questionRead);
        SpannableString spannableString = new SpannableString(trainingEntity.questionRead);
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];
        // For types 7, 15 and 16 no answer can equal the empty string (empty answers get no span),
        // so no blank starts prefilled; for the other types, an answer equal to the first label is
        // shown as a given example.
        if (trainingEntity.type == 7 || trainingEntity.type == 15 || trainingEntity.type == 16) {
            defaultFirstAnswer = "";
        } else {
            defaultFirstAnswer = String.valueOf((char) (firstPositionLetter));
        }

        // When the first blank is that given example, selection starts on blank 1 instead of blank
        // 0.
        if (defaultFirstAnswer.equals(answerArray[0])) {
            checkedId = 1;
        } else {
            checkedId = 0;
        }

        int index = 0;
        // Blanks past the answer list or with an empty answer stay as plain underscores; index
        // still advances past them, so each later blank keeps its own answer.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start < 0 || end < start) {
                continue;
            }
            String answer = null;
            try {
                // An index past the array throws, is caught, and leaves answer null, so the blank
                // is skipped below.
                answer = answerArray[index];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(answer)) {
                index++;
                continue;
            }
            // The span records its answer index, so its overlay views land in the matching array
            // slot.
            spannableString.setSpan(new DrawBackGroundSpan(getActivity(), index, answer),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewGroup itemView = inflateAnswerLayout(index, answer);
            mFlowLayout.addView(itemView);
            index++;

        }
        mArticleContent.setText(spannableString);
    }

    private ViewGroup inflateAnswerLayout(int position, String answer) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_match_answer, null, false);
        TextView tvNum = layout.findViewById(R.id.position);
        TextView tvAnswer = layout.findViewById(R.id.answer);
        // Rows are numbered from 1, e.g. answer index 0 is shown as "1".
        tvNum.setText(String.valueOf(position + 1));
        tvAnswer.setText(answer);
        if (trainingEntity.type == 11 || trainingEntity.type == 15 || trainingEntity.type == 16) {
            tvNum.setVisibility(View.GONE);
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams
                (FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp15, dp10);
        layout.setLayoutParams(layoutParams);
        return layout;
    }


    /**
     * Only scores while the fragment is visible to the user.
     */
    private void commitResult() {
        if (!getUserVisibleHint()) return;
        trainingEntity.reply = new String[answerArray.length];
        int point = 0;
        for (int i = 0; i < answerArray.length; i++) {
            TextView textView = textViews[i];
            String answer = answerArray[i];
            // An empty answer has no blank on screen; its empty reply matches it.
            if (textView == null) {
                trainingEntity.reply[i] = "";
                // Blanks shown prefilled also count as correct here, since their label was set to
                // the answer itself.
                if (answer.isEmpty()) point += 100;
                continue;
            }
            trainingEntity.reply[i] = textView.getText().toString();
            if (answer.equals(textView.getText().toString())) {
                ViewCompat.setBackgroundTintList(textView, greenColor);
                point += 100;
            } else {
                ViewCompat.setBackgroundTintList(textView, redColor);
            }
        }
        // Each correct blank adds 100, and integer division gives the percentage, e.g. 3 of 4
        // correct gives 300 / 4 = 75; a positive grade is used as the divisor instead, and the
        // result is capped at 100.
        if (trainingEntity.grade > 0) {
            trainingEntity.point = point / trainingEntity.grade;
        } else {
            trainingEntity.point = point / answerArray.length;
        }
        if (trainingEntity.point > 100) {
            trainingEntity.point = 100;
        }
        // Detaching the listener and setting commit locks the options, so later taps cannot change
        // the scored reply.
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);
        event.commit("");
        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mAnswerLayout.setVisibility(View.VISIBLE);
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The host activity can veto answering through canCommit.
        if (getActivity() instanceof ListeningTrainingDetailActivity) {
            if (!((ListeningTrainingDetailActivity) getActivity()).canCommit()) return;
        }
        // For type 11, option 0 is the label of the prefilled example, so it cannot be chosen.
        if (position == 0 && trainingEntity.type == 11) return;
        if (checkedId < 0 || checkedId >= radioViews.length) return;
        // getUserSelectPosition gives the blank, if any, that already holds this option; that
        // blank is emptied, so each option fills at most one blank.
        int prePosition = sentenceMatchAdapter.getUserSelectPosition(position);
        if (prePosition >= 0) {
            TextView preTextView = textViews[prePosition];
            if (preTextView != null) {
                preTextView.setText("");
                preTextView.setVisibility(View.INVISIBLE);
            }
        }
        TextView textView = textViews[checkedId];
        if (textView == null) return;
        CharSequence s = textView.getText();
        if (!TextUtils.isEmpty(s)) {
            // The blank's current label is mapped back to its option index, e.g. 'C' - 'A' = 2,
            // and that option is released in the adapter.
            int pre = s.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(pre, -1);
        }
        textViews[checkedId].setText(String.valueOf((char) (firstPositionLetter + position)));
        textViews[checkedId].setVisibility(View.VISIBLE);
        sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);
        // look for the next empty blank after the current one, wrapping around
        int indexEmpty = -1;
        int start = checkedId + 1;
        // Scans the other blanks after the current one and wraps, e.g. with 4 blanks and checkedId
        // 2 it checks 3, 0, 1, passing over an empty answer's missing blank; when none is empty
        // the answer is committed.
        for (int i = start; i < textViews.length + checkedId; i++) {
            int index = i;
            if (i >= textViews.length) {
                index = i - textViews.length;
            }
            if (textViews[index] != null && TextUtils.isEmpty(textViews[index].getText())) {
                indexEmpty = index;
                break;
            }
        }
        if (indexEmpty == -1) {
            commitResult();
        } else {
            // Checking the next empty radio fires onCheckedChanged, which moves checkedId there.
            radioViews[indexEmpty].setChecked(true);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not used: any change that gets past the guard makes buttonView the current
        // blank.
        if (mProtectFromCheckedChange) return;
        mProtectFromCheckedChange = true;
        // The radios sit directly in a FrameLayout rather than a group, so the previous one is
        // unchecked here; the guard swallows the callback that this fires.
        if (this.checkedId != -1) {
            radioViews[this.checkedId].setChecked(false);
        }
        for (int i = 0; i < radioViews.length; i++) {

            if (radioViews[i] == buttonView) {
                checkedId = i;
                break;
            }
        }
        CharSequence s = textViews[checkedId].getText();
        // Selecting a blank that already has a label empties it and releases its option in the
        // adapter, so that blank can be answered again.
        if (!TextUtils.isEmpty(s)) {
            int pre = s.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(pre, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }
        mProtectFromCheckedChange = false;
    }

    private RadioButton inflateEditText(String answer, int id) {
        RadioButton te = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        te.setBackgroundResource(R.drawable.skin_bg_cb_word_periodical);
        // The id and tag are the blank's answer index and its expected answer.
        te.setId(id);
        te.setTag(answer);
        return te;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Reserves space for a blank and places a radio button and an answer text view over it.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {
        private Context context;
        private int index;
        private String answer;
        private final int lineSpacingExtra;
        private final int dp3;
        private final int textWhith;
        private int mWidth;

        DrawBackGroundSpan(Context context, int index, String answer) {
            this.context = context;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            textWhith = DensityUtil.dip2px(context, 22);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is a fixed 50dp however many underscores the blank has; fm is left
            // unchanged, so the line keeps the font's height.
            mWidth = DensityUtil.dip2px(context, 50);
            return mWidth;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Overlay views are created only on the first draw of this blank; later redraws reuse
            // them and do not move them.
            if (radioViews[index] != null) return;
            RadioButton te = inflateEditText(answer, index);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            // With 10dp line spacing and 3dp, the top margin is the line top minus 5dp plus 1.5dp
            // (integer pixels), taken straight from the span's drawing coordinates.
            layoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            layoutParams.leftMargin = (int) x;
            radioViews[index] = te;
            mRlParent.addView(te, layoutParams);

            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[index] = textView;
            FrameLayout.LayoutParams layoutParamsTv = new FrameLayout.LayoutParams(textWhith, textWhith);
            layoutParamsTv.topMargin = layoutParams.topMargin;
            // The 22dp label is centred in the 50dp slot: (50 - 22) / 2 = 14dp from its left edge.
            layoutParamsTv.leftMargin = layoutParams.leftMargin + (mWidth - textWhith) / 2;
            mRlParent.addView(textView, layoutParamsTv);
            // Three states follow: a prefilled example, a stored reply tinted green or red, or an
            // open blank that is checked if it is the starting blank.
            if (defaultFirstAnswer.equals(answer)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                te.setChecked(false);
                te.setEnabled(false);
            } else {
                if (trainingEntity.reply != null && trainingEntity.reply.length > index) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(trainingEntity.reply[index]);
                    te.setChecked(false);
                    te.setEnabled(false);
                    if (answer.equals(textView.getText().toString())) {
                        ViewCompat.setBackgroundTintList(textView, greenColor);
                    } else {
                        ViewCompat.setBackgroundTintList(textView, redColor);
                    }
                } else {
                    textView.setVisibility(View.INVISIBLE);
                    if (index == checkedId) {
                        // The radio is checked before the listener is attached, so this initial
                        // check does not run onCheckedChanged.
                        te.setChecked(true);
                    }
                    te.setOnCheckedChangeListener(SentenceMatchFragment.this);
                }
            }
        }
    }

    private void bindViews(View view) {
        mTypeDesc = view.findViewById(R.id.type_desc);
        mArticleContent = view.findViewById(R.id.article_content);
        mRlParent = view.findViewById(R.id.rl_parent);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mFlowLayout = view.findViewById(R.id.flowLayout);
        mAnswerLayout = view.findViewById(R.id.answerLayout);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_header);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        // dp10 comes from a dimension resource, while dp15 is converted in code; both feed the
        // answer-row margins in inflateAnswerLayout.
        dp15 = Utils.dp2px(15);
    }

}
