/*
 * Runs a fill-in-the-blank sentence exercise: the answer sentence is split into words, joinable
 * words become blanks, and those same words are offered as shuffled option chips. Checking a chip
 * writes its text into the blank at a cursor, and the cursor moves on to the next empty slot. When
 * no empty slot is left, the filled words are compared with the answer, the reply and per-word
 * scores are stored on the shared test entity, and the view switches to a marked-up result
 * sentence. A stored reply restores that result view on rebuild.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.entity.WordEntity;
import com.quaviza.utils.SentenceUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 连词
 */

public class ConjunctionFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    TextView mTextCn;
    TextView mAnswer;
    FlowLayout mFlSentence;
    View mClearEdit;
    FlowLayout mFlSentenceResult;
    FlowLayout mFlFill;
    View mErrorMsg;
    View mRightMsg;
    private View rootView;
    /**
     * Blank word views in sentence order; calculateResult walks only these, and an empty list
     * means the sentence had no blanks.
     */
    private List<TextView> textViewList = new ArrayList<>();
    int dp2;
    int dp5;
    int courseEnSize;
    private ArrayList<WordEntity> splitWords;
    /**
     * Child index in mFlSentence of the slot the next checked option fills; it equals the word
     * index because each word view's id and position match.
     */
    private int cursorPosition = 0;
    /**
     * Empty state list with no states, used as every option's button drawable so no check mark is
     * drawn.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();

    /**
     * Stores the entity as a Parcelable argument, so Android restores it when the fragment is
     * recreated.
     */
    public static ConjunctionFragment getInstance(SyncTestEntity syncTestEntity) {
        ConjunctionFragment fragment = new ConjunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused; on later calls only view references and dimensions
        // are re-read, so the built sentence and any filled blanks survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sync_conjunction, container, false);
            bindViews(rootView);
            mTextCn.setText(syncTestEntity.translate);
            mAnswer.setText(Html.fromHtml(String.format("正确答案：<font color='#00ba6b'>%s</font>", syncTestEntity.answer)));
            initView();
            showResult();
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void replyExamTest() {
        // initView appends views, so both containers are emptied first; otherwise words would be
        // duplicated and child indexes would no longer match word indexes.
        mFlSentence.removeAllViews();
        mFlFill.removeAllViews();
        initView();
        showResult();
    }

    @Override
    protected void setFirstUserChoose() {
        // Skipped while detached, since showResult touches views and resources.
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            showResult();
        }
    }

    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = time;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Cursor and blank list are reset because this also runs on retry.
        cursorPosition = 0;
        textViewList.clear();

        splitWords = SentenceUtil.getSplitWordsByBaseWord(syncTestEntity.answer);

        // a saved reply without computed results: rebuild the results from the reply
        boolean isShowResult = syncTestEntity.reply != null && ((syncTestEntity.result == null || syncTestEntity.result.size() == 0));


        if (splitWords != null && splitWords.size() != 0) {
            for (int i = 0; i < splitWords.size(); i++) {
                WordEntity wordEntity = splitWords.get(i);
                // The word index becomes the view id; calculateResult, onCheckedChanged and
                // onClick map blanks back to words through it.
                TextView tvWord = getEditText(wordEntity.getEn(), i);
                mFlSentence.addView(tvWord);


                if (wordEntity.is_join()) {
                    textViewList.add(tvWord);

                    //保存原始内容
                    tvWord.setTag(tvWord.getText() + "");
                    tvWord.setText("");

                    tvWord.setBackgroundResource(R.drawable.skin_bg_word_bottom_line);
                    // The blank is as wide as its answer word in the course text size, so the gap
                    // does not reveal length differences after filling.
                    tvWord.setWidth((int) StringUtils.getTextWithDimens(tvWord.getPaint(),
                            tvWord.getTag() + "", courseEnSize));
                    // Only the first blank is highlighted: leading non-blank words push the cursor
                    // forward, so for [I, ___, go] the cursor moves 0→1 and the blank at 1 is
                    // selected.
                    tvWord.setSelected(cursorPosition == i);
                    tvWord.setOnClickListener(this);

                    if (isShowResult) {

                        String userWord;
                        // If the stored reply is shorter than the sentence, the correct word is
                        // used, so that word scores 100.
                        try {
                            userWord = syncTestEntity.reply[i];
                        } catch (Exception e) {
                            userWord = wordEntity.getEn();
                        }

                        if (wordEntity.getEn().equals(userWord)) {
                            wordEntity.setScore(100);
                        } else {
                            wordEntity.setScore(0);
                        }
                        wordEntity.setValue(userWord);

                    }

                } else {
                    // Only consecutive leading non-blank words move the cursor; once a blank is
                    // reached the cursor stays there.
                    if (i == cursorPosition) {
                        cursorPosition++;
                    }
                    tvWord.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            if (isShowResult) {
                syncTestEntity.result = splitWords;
            }
            // A shuffled copy is used so splitWords keeps sentence order for scoring; repeated
            // blank words give repeated options.
            ArrayList<WordEntity> cloneResultWords = new ArrayList<>(splitWords);
            Collections.shuffle(cloneResultWords);

            for (int i = 0; i < cloneResultWords.size(); i++) {
                WordEntity wordEntity = cloneResultWords.get(i);
                if (wordEntity.is_join()) {

                    CheckBox tvOption = getOptionText(wordEntity.getEn());
                    mFlFill.addView(tvOption);
                }
            }
        }

    }

    private CheckBox getOptionText(String text) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        // Minimum width is six times dp5.
        checkBox.setMinWidth(dp5 * 6);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setText(text);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setBackgroundResource(R.drawable.checked_book_option);
        checkBox.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setChecked(false);
        // Each option reports to onCheckedChanged, including unchecks made in code by
        // clearAllOption and onClick.
        checkBox.setOnCheckedChangeListener(this);

        return checkBox;
    }

    private TextView getEditText(String word, int tag) {
        TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        textView.setId(tag);
        textView.setText(word);
        textView.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private void bindViews(View view) {
        mTextCn = view.findViewById(R.id.text_cn);

        mAnswer = view.findViewById(R.id.answer);
        mFlSentence = view.findViewById(R.id.fl_sentence);
        mClearEdit = view.findViewById(R.id.clear_edit);
        mFlSentenceResult = view.findViewById(R.id.fl_sentence_result);
        mFlFill = view.findViewById(R.id.fl_fill);
        mErrorMsg = view.findViewById(R.id.error_divider);
        mRightMsg = view.findViewById(R.id.right_divider);

        // Dimensions are read here, so bindViews must run before initView and getOptionText, which
        // use them.
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp2);
        courseEnSize = getResources().getDimensionPixelSize(R.dimen.course_en);


        mClearEdit.setOnClickListener(view1 -> onViewClicked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int oldPosition = cursorPosition;
        if (isChecked) {
            // The chip's text goes into the slot at the cursor, and the chip is tagged with that
            // index so unchecking it clears the same slot.
            TextView tvWord = (TextView) mFlSentence.getChildAt(cursorPosition);
            tvWord.setText(buttonView.getText());

            buttonView.setTag(cursorPosition);

            tvWord.setWidth((int) StringUtils.getTextWithDimens(tvWord.getPaint(),
                    tvWord.getText() + "", courseEnSize));
            // Advances at least once, then skips filled slots and fixed words, which have text.
            // Example: slots [I, blank, go, blank] with cursor 1: after filling, 2 is "go", so it
            // stops at 3.
            do {
                cursorPosition++;
            } while (cursorPosition < mFlSentence.getChildCount() && !TextUtils.isEmpty(((TextView) mFlSentence.getChildAt(cursorPosition)).getText()));
        } else {
            try {
                Object tag = buttonView.getTag();
                if (tag instanceof Integer) {
                    // The emptied blank gets its answer-word width back from the tag, and the
                    // cursor moves back if the freed slot lies before it.
                    TextView tvWord = (TextView) mFlSentence.getChildAt((Integer) tag);

                    tvWord.setText("");
                    tvWord.setWidth((int) StringUtils.getTextWithDimens(tvWord.getPaint(),
                            tvWord.getTag() + "", courseEnSize));

                    if (cursorPosition > tvWord.getId()) {
                        cursorPosition = tvWord.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reaching past the last child means every blank is filled, so the answer is scored and
        // committed.
        if (cursorPosition >= mFlSentence.getChildCount()) {
            calculateResult();
            event.commit("");
        }
        // Moves the highlight from the old slot to the new one; a cursor past the end has no
        // child, so only the old slot is cleared.
        if (oldPosition != cursorPosition) {
            View oldView = mFlSentence.getChildAt(oldPosition);
            if (oldView != null && oldView instanceof TextView) {
                oldView.setSelected(false);
            }

            View view = mFlSentence.getChildAt(cursorPosition);
            if (view != null && view instanceof TextView) {
                view.setSelected(true);
            }
        }
    }

    private void clearAllOption() {
        for (int i = 0; i < mFlFill.getChildCount(); i++) {
            CheckBox tvOption = (CheckBox) mFlFill.getChildAt(i);
            if (tvOption.isChecked()) {
                // Each uncheck fires onCheckedChanged, which empties that chip's slot and pulls
                // the cursor back.
                tvOption.setChecked(false);
            }
        }
    }

    public void onViewClicked() {
        clearAllOption();
    }

    public int calculateResult() {
        // Returns -1 without touching the entity when there were no blanks.
        if (textViewList.size() == 0) {
            return -1;
        }

        // The reply array spans every word; only blank indexes are written, fixed-word entries
        // stay null.
        syncTestEntity.reply = new String[splitWords.size()];

        boolean isAllTrue = true;
        for (TextView tvWord : textViewList) {
            int index = tvWord.getId();
            WordEntity wordEntity = splitWords.get(index);
            String choreography = tvWord.getText().toString();

            // Each blank scores 100 or 0; the whole sentence scores 100 only if every blank
            // matches, so one wrong blank gives 0.
            if (wordEntity.getEn().equals(choreography)) {
                wordEntity.setScore(100);
            } else {
                wordEntity.setScore(0);
                isAllTrue = false;
            }
            wordEntity.setValue(choreography);
            syncTestEntity.reply[index] = choreography;
        }
        syncTestEntity.result = splitWords;
        int score = isAllTrue ? 100 : 0;

        try {
            syncTestEntity.score = score;
        } catch (Exception e) {
            e.printStackTrace();
        }

        showResult();

        return syncTestEntity.score;
    }

    private void showResult() {
        // A non-empty reply switches to result mode: inputs hidden, result sentence shown, and the
        // correct answer shown only when the score is not 100.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length > 0) {
            mFlFill.setVisibility(View.GONE);
            mFlSentence.setVisibility(View.GONE);
            mClearEdit.setVisibility(View.GONE);
            mFlSentenceResult.setVisibility(View.VISIBLE);
            if (syncTestEntity.score == 100) {
                mErrorMsg.setVisibility(View.GONE);
                mRightMsg.setVisibility(View.VISIBLE);
                mAnswer.setVisibility(View.GONE);
            } else {
                mErrorMsg.setVisibility(View.VISIBLE);
                mRightMsg.setVisibility(View.GONE);
                mAnswer.setVisibility(View.VISIBLE);
            }
            inflaterSentenceResult();
        } else {
            mFlSentence.setVisibility(View.VISIBLE);
            mClearEdit.setVisibility(View.VISIBLE);
            mFlSentenceResult.setVisibility(View.GONE);
            mErrorMsg.setVisibility(View.GONE);
            mRightMsg.setVisibility(View.GONE);
            mFlFill.setVisibility(View.VISIBLE);
            mAnswer.setVisibility(View.GONE);
        }

    }

    private void inflaterSentenceResult() {
        // Rebuilt from entity.result on each call, so repeated calls do not stack views.
        mFlSentenceResult.removeAllViews();

        List<WordEntity> resultWords = syncTestEntity.result;
        for (int i = 0; i < resultWords.size(); i++) {
            WordEntity wordEntity = resultWords.get(i);

            TextView tvWord = getEditText(wordEntity.getEn(), i);
            mFlSentenceResult.addView(tvWord);


            if (wordEntity.is_join()) {

                tvWord.setBackgroundResource(R.drawable.skin_bg_word_bottom_line);

                if (wordEntity.getScore() == 100) {
                    // Correct blanks show the answer word in green; wrong ones show text built
                    // from the user's value and the answer word.
                    tvWord.setTextColor(0xff00A050);
                } else {

                    tvWord.setText(SpannableUtils.getTextStrikeText(wordEntity.getValue(), wordEntity.getEn()));
                }
            } else {
                tvWord.setBackgroundColor(Color.TRANSPARENT);
            }
            // Width is measured after the text is set, so it fits the styled text as shown.
            tvWord.setWidth((int) StringUtils.getTextWithDimens(tvWord.getPaint(), tvWord.getText() + "", courseEnSize));
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // Tapping an empty blank does nothing; a filled one releases the chip that filled it.
            if (TextUtils.isEmpty(textView.getText())) {
                return;
            }
            String currentText = textView.getText().toString();
            for (int i = 0; i < mFlFill.getChildCount(); i++) {
                View view = mFlFill.getChildAt(i);
                if (view != null && view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    // isChecked is tested first, so the tag cast runs only on checked chips, which
                    // always got a tag; matching the tag to the blank's id picks the right chip
                    // when two options share text.
                    if (checkBox.isChecked() && currentText.equals(checkBox.getText()) && (int) view.getTag() == v.getId()) {
                        // Unchecking fires onCheckedChanged, which clears this blank; the break
                        // stops a second match.
                        checkBox.setChecked(false);
                        break;
                    }
                }
            }
        }
    }
}
