/*
 * Runs a fill-the-blanks exam question. Each run of underscores in the question text becomes a
 * fixed-width span, and the first time a span is drawn it lays a radio button and a label over
 * itself in mRlParent, while the RecyclerView lists the options. The user checks a blank and taps
 * an option; the option's character goes into that blank's label, the adapter records which blank
 * holds which option, and input moves on to the next empty blank. When no empty blank is left,
 * commitResult scores the labels against the '|'-separated answer, stores the reply and locks the
 * views. parseResult rebuilds the shared state radioViews, textViews, answerArray, checkedId and
 * firstPositionLetter, so every rebuild must first clear the old overlays and answer chips and
 * then call initView.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.quaviza.activity.articles.exam.adapter.SMBaseAdapter;
import com.quaviza.activity.articles.exam.adapter.SentenceMatchAdapter;
import com.quaviza.activity.articles.exam.adapter.SentenceSortAdapter;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 句子匹配、段落排序
 */
public class SentenceMatchFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Looked up again by bindViews on every onCreateView, since rootView is kept and reused.
     */
    TextView mTypeDesc;
    TextView mArticleContent;
    FrameLayout mRlParent;
    RecyclerView mRecyclerView;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    FlowLayout mFlowLayout;
    LinearLayout mAnswerLayout;

    /**
     * Inflated once and kept, so returning to this fragment reuses the same view tree together
     * with its overlays.
     */
    private View rootView;
    /**
     * Holds either a SentenceMatchAdapter or a SentenceSortAdapter, chosen by question type in
     * initView; the rest of the code only calls it through SMBaseAdapter.
     */
    private SMBaseAdapter sentenceMatchAdapter;


    /**
     * Stores the entity in the arguments Bundle under the key "syncTestEntity"; the framework
     * keeps arguments when it recreates a fragment.
     */
    public static SentenceMatchFragment getInstance(SyncTestEntity syncTestEntity) {
        SentenceMatchFragment sentenceMatchFragment = new SentenceMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        sentenceMatchFragment.setArguments(bundle);
        return sentenceMatchFragment;
    }

    /**
     * The question counts as finished once a reply is stored, which commitResult does; with no
     * entity it is never finished.
     */
    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    /**
     * Records the elapsed time on the entity; the call is ignored while there is no entity.
     */
    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = time;
        }
    }


    /**
     * Tints for graded labels, green for a right blank and red for a wrong one; they are loaded in
     * onCreate and stay null if the fragment had no activity then.
     */
    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_color_orange);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
        }
    }

    /**
     * On first creation this inflates the layout, binds the views, builds the question and starts
     * play only if the page is visible. Later calls just rebind the fields to the kept rootView,
     * so the spans and overlays already there stay.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sentence_match, container, false);

            bindViews(rootView);

            initView();
            if (getUserVisibleHint()) {
                play();
            }
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    /**
     * Keeps only the first child of mRlParent and removes the overlays the spans added, and also
     * clears the answer chips. parseResult adds both again, so without this step they would be
     * duplicated.
     */
    @Override
    public void replyExamTest() {
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        mFlowLayout.removeAllViews();
        initView();
        if (getUserVisibleHint()) {
            play();

        }
    }

    /**
     * Passes the entity to event.updateSyncTestScore first, then rebuilds the views the same way
     * replyExamTest does, but without starting play.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            mFlowLayout.removeAllViews();
            initView();
        }
    }

    @Override
    public void initView() {
        // parseResult must run first: it fills answerArray and firstPositionLetter, which the type
        // 11/15/16 branch needs to build its option list.
        parseResult();
        switch (syncTestEntity.type) {
            case 7:
            case 28:
                sentenceMatchAdapter = new SentenceMatchAdapter();
                mRecyclerView.setAdapter((SentenceMatchAdapter) sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, syncTestEntity.option);
                break;
            // Types 15 and 16 show the question description and then fall through into type 11's
            // grid setup.
            case 15:
            case 16:
                mTypeDesc.setText(syncTestEntity.question_desc);
                mTypeDesc.setVisibility(View.VISIBLE);
            case 11:
                // The column count is the screen width divided by the item size; if size comes to
                // 165 px on a 1080 px wide screen, spanCount is 6.
                float itemSize = 55.0F;
                int size = (int) DensityUtil.dip2px(getActivity(), itemSize);
                int spanCount = getResources().getDisplayMetrics().widthPixels / size;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                // The constructor flag is true only for type 11.
                sentenceMatchAdapter = new SentenceSortAdapter(syncTestEntity.type == 11);
                mRecyclerView.setAdapter((SentenceSortAdapter) sentenceMatchAdapter);
                // Builds one option per answer, labelled from firstPositionLetter upward: for the
                // answer "A|C|B" the options are A, B and C.
                if (null != answerArray && answerArray.length > 0) {
                    List<String> options = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        options.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, options);
                }
        }

        // With no stored reply the question is still open, so taps on options are handled.
        // Otherwise the result is shown at once, and the answer layout appears only when the score
        // is below 100.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length <= 0) {//设置点击
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        } else {
            if (syncTestEntity.score == 100) {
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
        }
    }

    /**
     * The expected answers, one per blank and in order, from splitting syncTestEntity.answer on
     * '|'.
     */
    private String[] answerArray;

    /**
     * Code point of the first option's character: 49 is '1', and parseResult switches it to 65
     * ('A') when the first answer is an uppercase letter. Option position p is shown as
     * firstPositionLetter + p.
     */
    int firstPositionLetter = 49;
    /**
     * For types other than 7, 15, 16 and 28 this becomes the first option's character; a blank
     * whose answer equals it is shown already filled in and locked.
     */
    private String defaultFirstAnswer = "1";

    /**
     * Besides building the spans and chips, this swaps radioViews and textViews for fresh arrays
     * sized to the answers, which the spans fill in when they are drawn.
     */
    private void parseResult() {
        if (null == mArticleContent || null == syncTestEntity) {
            return;
        }
        String answer = syncTestEntity.answer;
        answerArray = answer.split("\\|");
        // An empty answer string splits into one empty element, so these checks catch it, and the
        // method stops before any span is set.
        if (answerArray.length == 0 || answerArray[0].isEmpty()) {
            showToast("题目解析错误");
            return;
        }

        // For "B|A|C" the first character 'B' lies in A..Z, so options are lettered from 65.
        char firstAnswer = answerArray[0].charAt(0);
        if (firstAnswer >= 'A' && firstAnswer <= 'Z') {
            firstPositionLetter = 65;
        }

        // A blank is any run of three or more underscores.
        Pattern p = Pattern.compile("[_]{3,}");
        Matcher m = p.matcher(syncTestEntity.question_read);

        SpannableString spannedString = new SpannableString(syncTestEntity.question_read);
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];
        int index = 0;

        switch (syncTestEntity.type) {
            case 7:
            case 15:
            case 16:
            case 28:
                defaultFirstAnswer = "";//第一个空不提示
                break;
            default:
                defaultFirstAnswer = String.valueOf((char) firstPositionLetter);
        }
        // If the first answer is the prefilled one, input starts at the second blank (index 1),
        // otherwise at the first. For type 11 with the answer "1|3|2", defaultFirstAnswer is "1"
        // and checkedId becomes 1.
        if (defaultFirstAnswer.equals(answerArray[0])) {
            checkedId = 1;
        } else {
            checkedId = 0;
        }
        // Blanks are runs of three or more underscores, paired in order with answerArray. A blank
        // with no answer, or an empty one, stays plain text; index still advances past it, so
        // each later blank keeps its own answer.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            if (start < 0 || end < start) {
                continue;
            }
            // When there are more blanks than answers, the out-of-range lookup throws and is
            // logged, child stays null, and the extra blanks remain plain text.
            String child = null;
            try {
                child = answerArray[index];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(child)) {
                index++;
                continue;
            }
            // The span takes the blank's place and creates this index's overlay when it is later
            // drawn.
            spannedString.setSpan(new DrawBackGroundSpan(getActivity(), index, child), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ViewGroup answerItemLayout = inflateAnswerLayout(index, child);
            mFlowLayout.addView(answerItemLayout);

            index++;
        }
        mArticleContent.setText(spannedString);
    }

    /**
     * Builds one chip showing the 1-based blank number and the answer; the number is hidden for
     * types 11, 15 and 16. Each chip gets dp15 of margin on the right and dp10 below.
     */
    private ViewGroup inflateAnswerLayout(int index, String answer) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = (TextView) viewGroup.findViewById(R.id.position);
        TextView answerText = (TextView) viewGroup.findViewById(R.id.answer);
        position.setText(String.valueOf(index + 1));
        answerText.setText(answer);
        if (syncTestEntity.type == 11 || syncTestEntity.type == 15 || syncTestEntity.type == 16) {
            position.setVisibility(View.GONE);
        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp15, dp10);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }

    /**
     * Runs only on the visible page. Each label that matches its expected answer adds 100, and the
     * total is divided by the number of answers, so 2 right out of 3 gives 200 / 3 = 66 by integer
     * division. The reply array keeps what each label showed, in answer order.
     */
    private void commitResult() {
        if (!getUserVisibleHint()) return;
        syncTestEntity.reply = new String[answerArray.length];
        int score = 0;
        for (int i = 0; i < answerArray.length; i++) {
            TextView editText = textViews[i];
            String answer = answerArray[i];
            // An empty answer has no blank on screen; its empty reply matches it.
            if (editText == null) {
                syncTestEntity.reply[i] = "";
                if (answer.isEmpty()) score += 100;
                continue;
            }
            syncTestEntity.reply[i] = editText.getText().toString();
            if (answer.equals(editText.getText().toString())) {
                ViewCompat.setBackgroundTintList(editText, greenColor);
                score += 100;
            } else {
                ViewCompat.setBackgroundTintList(editText, redColor);
            }
        }
        syncTestEntity.score = score / answerArray.length;
        // Caps the average at 100.
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }
        if (null != radioViews && radioViews.length > 0) {
            // The guard flag stops onCheckedChanged from reacting while every radio button is
            // unchecked and disabled.
            mProtectFromCheckedChange = true;
            for (RadioButton radioButton : radioViews) {
                if (radioButton == null) continue;
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
            }
            mProtectFromCheckedChange = false;
        }
        // Removing the listener ends input before an empty string is passed to event.commit.
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);
        event.commit("");

        if (syncTestEntity.score == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mAnswerLayout.setVisibility(View.VISIBLE);
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Pixel sizes read in bindViews; dp10 and dp15 are the chip margins.
     */
    int editTextSize;

    int dp10;
    int dp15;

    /**
     * Takes the place of one blank in the question text. It reserves a fixed width and paints
     * nothing on the canvas, but the first time it is drawn it adds a RadioButton and a label
     * TextView to mRlParent at its own position, storing them in radioViews and textViews under
     * its index.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {
        private int mWidth;
        private Context context;
        private int index;
        private String answer;
        private final int lineSpacingExtra;
        private final int dp3;
        private final int textWhith;

        DrawBackGroundSpan(Context context, int index, String answer) {
            this.context = context;
            this.index = index;
            this.answer = answer;
            // lineSpacingExtra and dp3 adjust the overlay's top margin; textWhith is the side of
            // the square label.
            lineSpacingExtra = DensityUtil.dip2px(context, 10.0F);
            dp3 = DensityUtil.dip2px(context, 3.0F);
            textWhith = DensityUtil.dip2px(context, 22.0F);
        }

        /**
         * Left empty so the span leaves the paint unchanged.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        /**
         * Every blank is 50dp wide however many underscores it had. mWidth is later used as the
         * overlay's width, and text layout measures the span before drawing it.
         */
        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            mWidth = (int) DensityUtil.dip2px(context, 50.0F);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Overlays are added only once per parse; later redraws return here and leave them
            // where they were first placed.
            if (radioViews[index] != null) return;

            RadioButton editText = inflateEditText(answer, index);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Moves the button up by half the extra line spacing and back down by half of dp3:
            // with 10dp and 3dp that is 5dp up and 1.5dp down.
            layoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            layoutParams.leftMargin = (int) x;
            radioViews[index] = editText;
            mRlParent.addView(editText, layoutParams);

            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[index] = textView;

            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(textWhith, textWhith);
            textParams.topMargin = layoutParams.topMargin;
            // Centres the label on the button: a 50dp button and a 22dp label give a 14dp offset.
            textParams.leftMargin = layoutParams.leftMargin + (mWidth - textWhith) / 2;
            mRlParent.addView(textView, textParams);

            // Handles three states: the prefilled first answer, shown and locked; a stored reply,
            // shown, locked and tinted green or red against the answer; or an open blank with a
            // hidden label.
            if (defaultFirstAnswer.equals(answer)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                editText.setChecked(false);
                editText.setEnabled(false);
            } else if (syncTestEntity.reply != null && syncTestEntity.reply.length > index) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(syncTestEntity.reply[index]);
                editText.setChecked(false);
                editText.setEnabled(false);

                if (answer.equals(textView.getText().toString())) {
                    ViewCompat.setBackgroundTintList(textView, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(textView, redColor);
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
                // The button is checked before the listener is attached, so this first selection
                // does not run onCheckedChanged.
                if (index == checkedId) {
                    editText.setChecked(true);
                }

                editText.setOnCheckedChangeListener(SentenceMatchFragment.this);
            }
        }
    }

    /**
     * The button's id is the blank index and its tag is the expected answer.
     */
    private RadioButton inflateEditText(String string, int index) {
        RadioButton radioButton = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        radioButton.setId(index);
        radioButton.setTag(string);
        return radioButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Besides finding the views, this reads the pixel sizes used for the chip margins.
     */
    private void bindViews(View view) {
        mTypeDesc = (TextView) view.findViewById(R.id.type_desc);
        mArticleContent = (TextView) view.findViewById(R.id.article_content);
        mRlParent = (FrameLayout) view.findViewById(R.id.rl_parent);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mErrorDivider = (LinearLayout) view.findViewById(R.id.error_divider);
        mRightDivider = (LinearLayout) view.findViewById(R.id.right_divider);
        mFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
        mAnswerLayout = (LinearLayout) view.findViewById(R.id.answerLayout);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_header);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        dp15 = DensityUtil.dip2px(view.getContext(), 15.0F);
    }


    /**
     * Set while this class changes checked states itself, so that onCheckedChanged ignores those
     * changes.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Index of the blank currently taking input; it is -1 until parseResult chooses one.
     */
    private int checkedId = -1;

    /**
     * The buttons all sit in a FrameLayout rather than a RadioGroup, so this keeps a single one
     * checked by hand. Checking a blank that already holds an option empties it and frees that
     * option in the adapter, which is how a choice is undone.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }
        mProtectFromCheckedChange = true;
        if (checkedId != -1) {
            radioViews[checkedId].setChecked(false);
        }
        for (int i = 0; i < radioViews.length; i++) {
            if (radioViews[i] == buttonView) {
                checkedId = i;
                break;
            }
        }
        CharSequence text = textViews[checkedId].getText();
        if (!TextUtils.isEmpty(text)) {
            // For a label "C" with letters from 65 this gives option 2; passing -1 in place of a
            // blank index releases it in the adapter.
            int position = text.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(position, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }
        mProtectFromCheckedChange = false;
    }

    private RadioButton[] radioViews;
    private TextView[] textViews;

    /**
     * Puts the tapped option into the checked blank. A blank that already held this option, as
     * getUserSelectPosition reports, is emptied first, and an option already in the checked blank
     * is released. Input then moves to the next empty blank, or the answer is committed when none
     * is left.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        // the first paragraph of a type 11 question is the fixed lead paragraph
        if (position == 0 && syncTestEntity.type == 11) {
            return;
        }
        if (checkedId < 0 || checkedId >= radioViews.length)
            return;

        // A negative result means no blank holds this option yet.
        int currenPos = sentenceMatchAdapter.getUserSelectPosition(position);
        if (currenPos >= 0) {
            TextView lastSelectTextView = textViews[currenPos];
            if (null != lastSelectTextView) {
                lastSelectTextView.setText("");
                lastSelectTextView.setVisibility(View.INVISIBLE);
            }
        }
        TextView textView = textViews[checkedId];
        if (null == textView) return;
        CharSequence text = textView.getText();
        if (!TextUtils.isEmpty(text)) {
            int lastSelectPosition = text.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(lastSelectPosition, -1);
        }
        // With letters from 65, position 2 writes "C".
        textViews[checkedId].setText(String.valueOf((char) (firstPositionLetter + position)));
        textViews[checkedId].setVisibility(View.VISIBLE);
        sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);

        int nextCheckedId = -1;
        // Looks for the next empty blank after checkedId, wrapping around and skipping the current
        // one and an empty answer's missing blank. For example, with 4 blanks and checkedId 2 it
        // checks 3, 0 and 1.
        for (int i = checkedId + 1; i < checkedId + textViews.length; i++) {
            int index = i;
            if (i >= textViews.length) {
                index = i - textViews.length;
            }
            TextView textView1 = textViews[index];
            if (textView1 != null && TextUtils.isEmpty(textView1.getText())) {
                nextCheckedId = index;
                break;
            }
        }
        if (nextCheckedId == -1) {
            //已经到最后一个，检查结果
            commitResult();
        } else {
            // Checking the next button runs onCheckedChanged, which unchecks the current button
            // and moves checkedId.
            radioViews[nextCheckedId].setChecked(true);

        }
    }


}
