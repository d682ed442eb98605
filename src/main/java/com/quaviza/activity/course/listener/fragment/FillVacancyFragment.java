/*
 * Shows a fill-in-the-blank question. Each run of three or more underscores in the question text
 * is replaced by a span that, the first time it is drawn, places an input box over that spot in
 * the parent frame. The boxes sit in editTexts, indexed by blank order and tagged with the
 * expected answer, and the text watcher, focus chaining, scoring and result display all share
 * them. Type 42 fills boxes by tapping option words instead of typing, and type 8 shows its
 * options as fixed checked chips. Once every box holds text, onViewClicked commits:
 * calculateCorrectNum writes reply and point back to the entity, and showAnswer shows the right or
 * wrong layout.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.activity.course.periodical.PeriodicalExamActivity;
import com.quaviza.activity.video.entity.SpellWord;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.FillEditText;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 填空题
 */
public class FillVacancyFragment extends BaseAnalysisFragment {

    /**
     * Looked up once in bindViews. mRlParent is the frame the blank boxes are added to, on top of
     * the question text.
     */
    TextView mQuestionDesc;
    TextView mTypeDesc;
    TextView mArticleContent;
    FrameLayout mRlParent;
    FlowLayout mFlowLayout;
    FlowLayout mFlowLayoutPeriodical;
    ImageView mTopImage;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    TextView mAnswer;
    View mRootLayout;
    /**
     * 正确答案
     */
    private String[] answerArray;
    /**
     * 填空的输入编辑框
     */
    private FillEditText[] editTexts;
    /**
     * Inflated only while null and then returned again, so the views and boxes built with it are
     * kept when onCreateView runs again.
     */
    private View rootView;
    /**
     * Type 42 option words, kept so changeOption can find and re-enable a word when its box is
     * emptied.
     */
    private final List<TextView> optionBtns = new ArrayList<>();
    /**
     * Count of type 42 boxes filled by tapping an option. A tap on an option raises it, and
     * tapping a filled box to empty it lowers it.
     */
    private int fillCount = 0;

    /**
     * Passes the entity to the new fragment as a parcelable argument under the key trainingEntity.
     */
    public static Fragment getInstance(TrainingEntity trainingEntity) {
        FillVacancyFragment fragment = new FillVacancyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, either focuses the first box and opens the keyboard or locks the
        // answered boxes. On leaving, focus is dropped from the whole view tree.
        if (isVisibleToUser) {
            requestFirstFocus();
        } else if (rootView != null) {
            // 这个加试 暂停的时候 把焦点删除
            rootView.clearFocus();
        }
    }

    @Override
    protected boolean isOver() {
        // True once the entity holds a reply. The text watcher and clearEditFocusable colour input
        // only when this is true.
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int mSeconds) {
        // Stores the elapsed seconds on the entity, so they go with the reply when it is
        // committed.
        if (trainingEntity != null) {
            trainingEntity.used_time = mSeconds;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取焦点
     */
    public void requestFirstFocus() {
        // Focusing the frame first moves focus off any box before the branches below run.
        if (mRlParent != null) {
            mRlParent.requestFocus();
        }
        // Once boxes exist and the page is visible, there are three cases. An answered question
        // hides the keyboard and locks and colours the boxes. A periodical exam with its lock
        // layer showing does nothing. Any other case shows the keyboard.
        if (getUserVisibleHint()
                && editTexts != null
                && editTexts.length > 0) {
            if (trainingEntity != null && !trainingEntity.replyIsEmpty()) {
                hideSoftKeyboard();
                clearEditFocusable();
            } else if(getActivity()!=null && getActivity() instanceof PeriodicalExamActivity
                    && ((PeriodicalExamActivity) getActivity()).binding.deriveLock.getVisibility()==View.VISIBLE){
                // 锁定层可见时不弹出键盘
            }else {
                SystemUtils.showSoftKeyBoard(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Because views are built only while rootView is null, bindViews, initView and parseResult
        // run once per fragment instance on this path.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fill_vacacny, container, false);
            bindViews(rootView);
            initView();
            // Inside a OneSoundMoreSubjectMianFragment parent, the page uses the inner skin
            // background.
            if (getParentFragment() != null && getParentFragment() instanceof OneSoundMoreSubjectMianFragment){
                mRootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.skin_background_inner));
            }
            // Returning false leaves the touch unconsumed, so the click listener set in bindViews
            // still gets the event.
            mRootLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onViewClicked();
                }
                return false;
            });
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Calls play only if this page is the visible one when its activity is ready.
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    public void replyExamTest() {
        // Removes every child of mRlParent except the first, which throws away the old boxes.
        // parseResult then allocates a new editTexts array, so the new spans create fresh boxes on
        // the next draw.
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        parseResult();
    }

    @Override
    protected void setFirstUserChoose() {
        // Syncs the entity's score through event, then rebuilds the boxes the same way
        // replyExamTest does. Nothing happens while the fragment is detached from an activity.
        if (getActivity() != null) {
            event.updateSyncTestScore(trainingEntity);
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            parseResult();
        }
    }

    @Override
    protected void initView() {
        // Builds the blank spans first, then the header and option area for the question type.
        parseResult();
        initHeadLayout();
    }

    private void initHeadLayout() {
        // Type 2 shows the picture when there is one. Types 20 and 27 hide the question line and
        // show the question description in the type line instead. Type 8 lists the words of the
        // first option string split on |. Type 42 makes one tappable word per option entry. Other
        // types change nothing in this switch.
        switch (trainingEntity.type) {
            case 2:
                if (!TextUtils.isEmpty(trainingEntity.picture)) {
                    mTopImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(trainingEntity.picture, mTopImage);
                } else {
                    mTopImage.setVisibility(View.GONE);
                }
                break;
            case 20:
            case 27:
                mQuestionDesc.setVisibility(View.GONE);
                mTypeDesc.setText(trainingEntity.questionDesc);
                mTypeDesc.setVisibility(View.VISIBLE);
                break;
            case 8:
                mFlowLayout.setVisibility(View.VISIBLE);
                if (!trainingEntity.option.isEmpty()) {
                    final String wordList = trainingEntity.option.get(0);
                    if (!TextUtils.isEmpty(wordList)) {
                        //选项中每个单词分割符
                        final String[] split = wordList.split("\\|");
                        for (final String word : split) {
                            CheckBox textView = getOptionText(word);
                            mFlowLayout.addView(textView);
                        }
                    }
                }
                break;
            case 42:
                mFlowLayoutPeriodical.setVisibility(View.VISIBLE);
                if (!trainingEntity.option.isEmpty()) {
                    for (final String word : trainingEntity.option) {
                        TextView textView = getOptionTextPeriodical(word);
                        optionBtns.add(textView);
                        mFlowLayoutPeriodical.addView(textView);
                    }
                }
                break;
        }
        // INVISIBLE hides the type description but keeps its layout space.
        if (isPeriodical) {
            mTypeDesc.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set as the checkbox button drawable, so option chips show only their text and background.
     */
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * Both are filled in bindViews, and dp2 is read from the dp4 dimension resource.
     */
    int dp2;
    int dp5;

    /**
     * Builds a type 8 option chip that is checked and disabled, so it is shown but cannot be
     * toggled.
     */
    private CheckBox getOptionText(String word) {
        CheckBox textView = new CheckBox(getActivity());
        textView.setButtonDrawable(stateListDrawable);
        textView.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        textView.setText(word);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setBackgroundResource(R.drawable.checked_book_option);
        textView.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(HorizontalScrollView.LayoutParams.WRAP_CONTENT, HorizontalScrollView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        textView.setLayoutParams(layoutParams);
        textView.setChecked(true);
        textView.setEnabled(false);
        return textView;
    }

    /**
     * Builds a type 42 option word. Its tap is ignored once a reply exists. Otherwise the tap
     * fills a box and then disables the word, so it can be used again only after changeOption
     * re-enables it.
     */
    private TextView getOptionTextPeriodical(String word) {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        textView.setText(word);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setBackground(getResources().getDrawable(R.drawable.rect_blue_neutral_20));
        textView.setPadding(Utils.dp2px(16), Utils.dp2px(4), Utils.dp2px(16), Utils.dp2px(4));
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(HorizontalScrollView.LayoutParams.WRAP_CONTENT, HorizontalScrollView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(view -> {
            if (trainingEntity.replyIsEmpty()){
                // The tapped word goes into the first empty box. When fillCount reaches the
                // answer count, clicking the root runs onViewClicked, which commits only if no box
                // is empty.
                int target = fillCount;
                for (int i = 0; i < editTexts.length; i++) {
                    if (editTexts[i] != null && TextUtils.isEmpty(editTexts[i].getText())) {
                        target = i;
                        break;
                    }
                }
                editTexts[target].setText(textView.getText());
                textView.setBackground(getResources().getDrawable(R.drawable.rect_blue_neutral_transparent_20));
                fillCount++;
                textView.setEnabled(false);
                if (fillCount==answerArray.length){
                    mRootLayout.performClick();
                }
            }
        });
        return textView;
    }

    /**
     * 给字符串设置背景
     */

    private void parseResult() {
        if (mArticleContent == null || trainingEntity == null) {
            return;
        }
        // Expected answers are separated by | and matched to blanks in order. Example: answer a|b
        // with question "I ___ you ___" gives blank 0 the answer a and blank 1 the answer b. The
        // length is zero only when the answer holds nothing but separators, because split drops
        // trailing empty strings.
        answerArray = trainingEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        //用户答案
        String[] userReply = null;
        if (!trainingEntity.replyIsEmpty()) {
            userReply = trainingEntity.reply;
        }
        // The appended space is written back to the entity, so each call lengthens the stored
        // question by one space.
        trainingEntity.question =trainingEntity.question+" ";
        // A run of six underscores is one blank, and a run of two underscores stays plain text.
        Pattern p = Pattern.compile("[_]{3,}");
        Matcher m = p.matcher(trainingEntity.question);
        SpannableString ss = new SpannableString(trainingEntity.question);
        int wordEntryIndex = 0;
        // One slot per expected answer. A slot stays null until its span is first drawn, and slots
        // for skipped blanks stay null.
        editTexts = new FillEditText[answerArray.length];
        float longLength = 0;
        int longTextLength = 0;
        // For types 8 and 42, every box gets the width of the widest word in the first option
        // string, measured at 20dp. The character count of that word also becomes the input length
        // cap in draw.
        if (trainingEntity.type ==8||trainingEntity.type ==42){
            Paint p1 = new Paint();
            p1.setTextSize(DensityUtil.dip2px(getContext(),20));
            if (!trainingEntity.option.isEmpty()) {
                final String wordList = trainingEntity.option.get(0);
                if (!TextUtils.isEmpty(wordList)) {
                    //选项中每个单词分割符
                    final String[] split = wordList.split("\\|");
                    for (final String word:split){
                        float v = p1.measureText(word);
                        if (v>longLength){
                            longLength = v;
                            longTextLength = word.length();
                        }
                    }
                }
            }
        }
        while (m.find()) {
            final int start = m.start();
            final int end = m.end();
            if (start < 0 || end < start) // 数据没有正确分析出来
                continue;
            String answer;
            // An index past the answer array is caught and treated as no answer, so any extra
            // blanks are left as plain underscores.
            try {
                answer = answerArray[wordEntryIndex];
            } catch (Exception e) {
                e.printStackTrace();
                answer = null;
            }
            // A skipped blank still advances wordEntryIndex. With answers "a||b", only the second
            // blank hits the empty entry, and the third takes "b".
            if (TextUtils.isEmpty(answer)) {
                wordEntryIndex++;
                continue;
            }
            String userInput;
            // The reply is read at the same index. A reply shorter than the blank count leaves
            // this box's user input null.
            try {
                userInput = userReply != null ? userReply[wordEntryIndex] : null;
            } catch (Exception e) {
                e.printStackTrace();
                userInput = null;
            }

            // The span covers the underscores and is drawn as the box it creates. It gets the
            // shared editTexts array and stores its box in slot wordEntryIndex.
            ss.setSpan(new DrawBackGroundSpan(getActivity(), mRlParent, editTexts, wordEntryIndex, answer,longLength,longTextLength,userInput)
                    , start
                    , end
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordEntryIndex++;
        }
        mArticleContent.setText(ss);
        // A stored reply means replyIsEmpty is false, so onViewClicked takes its showAnswer
        // branch. Without a reply, the result views are hidden.
        if (userReply != null && userReply.length > 0) {
            onViewClicked();//显示用户历史选择的答案
        } else {
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
        // Before a reply exists, a commit happens only when every slot holds a box with text, and
        // the keyboard is hidden either way. clearEditFocusable runs after the commit, so its
        // isOver check is true only if calculateCorrectNum set the reply, which it does only while
        // the page is visible.
        if (trainingEntity.replyIsEmpty()) {
            boolean flag = true;
            for (final EditText editText : editTexts) {
                if (editText == null || TextUtils.isEmpty(editText.getText())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                commitResult();
                clearEditFocusable();
            }
            hideSoftKeyboard();
        } else {
            showAnswer();
        }
    }

    /**
     * Shows the wrong layout and lists every expected answer inside one font tag, separated by
     * tabs and parsed as HTML.
     */
    private void showErrorLayout() {
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.VISIBLE);
        mAnswer.setVisibility(View.VISIBLE);

        StringBuilder stringBuilder = new StringBuilder("正确答案：<font color='#00ba6b'>");
        for (String s : answerArray) {
            stringBuilder.append(s).append("\t\t\t");
        }
        stringBuilder.append("</font>");
        mAnswer.setText(Html.fromHtml(stringBuilder.toString()));
    }


    /**
     * Follows nextFocusForward ids, which draw sets to index + 1, and passes over non-focusable
     * boxes by recursion. Example: box 1 is locked after a correct answer, so from box 0 focus
     * goes to box 2. It returns false when no box has the next id.
     */
    private boolean getNextView(EditText requestFocusEditText) {
        final EditText editText = mRlParent.findViewById(requestFocusEditText.getNextFocusForwardId());
        if (editText != null) {
            if (editText.isFocusable()) {
                editText.requestFocus();
                return true;
            } else {
                return getNextView(editText);
            }
        } else {
            return false;
        }
    }

    /**
     * Makes each box non-focusable. On an answered question it then colours a fully correct box
     * and gives it the background from getFocusableResource, or colours each compared character of
     * a wrong box. The loop stops at the first null slot. It also returns at the first correct box
     * when no reply exists, so any later boxes keep their focus settings.
     */
    private void clearEditFocusable() {
        for (EditText editText : editTexts) {
            if (editText == null) break;
            editText.setFocusable(false);
            editText.clearFocus();
            String editString = editText.getText().toString();

            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editText.getText();
            if (spannableStringBuilder == null) {
                spannableStringBuilder = new SpannableStringBuilder(editString);
            }

            String answerString = editText.getTag().toString();
            // A tag containing / accepts any of its parts. Example: the tag colour/color accepts
            // color. A tag without / must match exactly, case included.
            if (equalsStr(editString, answerString) || (answerString.contains("/") && Arrays.asList(answerString.split("/")).contains(editString))) {
                if (isOver()) {
                    editText.setFocusableInTouchMode(false);
                    ForegroundColorSpan spans = new ForegroundColorSpan(0xFF0C720B);
                    // Old whole-text colour spans are removed first, so a correct box ends up with
                    // a single colour.
                    ForegroundColorSpan[] existingSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class);
                    if (existingSpans != null) {
                        for (ForegroundColorSpan existingSpan : existingSpans) {
                            spannableStringBuilder.removeSpan(existingSpan);
                        }
                    }
                    spannableStringBuilder.setSpan(spans, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editText.setBackgroundResource(getFocusableResource(editText));
                } else {
                    return;
                }
            } else {
                if (isOver()) {
                    // Only the overlapping prefix is compared. For answer cat and input cut, c and
                    // t get the match colour and u gets the mismatch colour. Typed characters
                    // beyond the answer's length are not coloured.
                    for (int i = 0; i < Math.min(answerString.length(), editString.length()); i++) {
                        ForegroundColorSpan spans = new ForegroundColorSpan(0xFF0072FF);
                        ForegroundColorSpan spanss = new ForegroundColorSpan(0xFFFF0000);
                        spannableStringBuilder.setSpan(equalsChs(answerString.charAt(i), editString.charAt(i)) ? spans
                                : spanss, i, i + 1, 0);
                    }
                }
            }
        }

    }

    private void commitResult() {
        // Scores and commits only while the page is visible. A hidden page still runs showAnswer
        // but writes no reply or point.
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");
        }
        showAnswer();
    }

    private void showAnswer() {
        // For type 9, the boxes are removed and the question is rebuilt as HTML, with each blank
        // replaced in order by the reply, in one colour when it equals the expected answer and
        // another when it doesn't. This needs a reply with exactly one entry per expected answer.
        if (trainingEntity.type == 9) {
            if (trainingEntity.reply == null || trainingEntity.reply.length == 0) {
                return;
            }
            if (answerArray == null || answerArray.length != trainingEntity.reply.length) {
                return;
            }
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            String question = trainingEntity.question;
            // Html.fromHtml treats raw line breaks as spaces, so they are turned into br tags to
            // keep the lines.
            question = question.replaceAll("[\n\r]", "<br/>");//字符串中换行
            for (int i = 0; i < trainingEntity.reply.length; i++) {
                String reply = trainingEntity.reply[i];
                if (reply.equals(answerArray[i])) {
                    // quoteReplacement keeps any $ or backslash in a reply from being read as a
                    // group reference by replaceFirst.
                    question = question.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#0C720B'>" + reply + "</font>"));
                } else {
                    question = question.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#ff0000'>" + reply + "</font>"));
                }
            }
            mArticleContent.setText(Html.fromHtml(question));
        }
        // Only a point of exactly 100 counts as right. Anything lower shows the expected answers.
        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        } else {
            showErrorLayout();
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Counts the correct boxes, rebuilds reply with one entry per slot, and sets point to the
     * percentage of correct words among the non-null boxes. Example: three boxes with two right
     * gives 2*100/3 = 66. With grade 1 or lower that becomes 0, and only three of three gives 100.
     */
    public void calculateCorrectNum() {
        if (mRootLayout == null || trainingEntity == null) return;
        int point = 0;
        int correctNum = 0; //答对的单词数量
        for (EditText editText : editTexts) {
            // Empty and null boxes add nothing to correctNum, so they count as wrong.
            if (editText == null || TextUtils.isEmpty(editText.getText())) continue;
            FillEditText edt = ((FillEditText) editText);
            if (edt.getTag().toString().contains("/")) {
                String[] answers = edt.getTag().toString().split("/");
                // Each alternative equal to the text adds one to correctNum.
                for (String answer : answers) {
                    if (answer.equals(edt.getText().toString())) {
                        correctNum++;
                    }
                }
            } else {
                if (equalsStr(edt.getText().toString(), edt.getTag() + "")) {
                    correctNum++;
                }
            }
        }
        List<SpellWord> spellWords = new ArrayList<>();
        // One entry per slot. Entries for null slots stay null.
        trainingEntity.reply = new String[editTexts.length];
        SpellWord word;
        for (int i = 0, len = editTexts.length; i < len; i++) {
            EditText editText = editTexts[i];
            if (editText == null) continue;
            word = new SpellWord();
            word.setEn(editText.getTag() + "");
            word.setValue(editText.getText() + "");
            if (!TextUtils.isEmpty(editText.getText())) {
                FillEditText edt = ((FillEditText) editText);
                if (edt.getTag().toString().contains("/")) {
                    String[] answers = edt.getTag().toString().split("/");
                    for (String answer : answers) {
                        if (answer.equals(edt.getText().toString())) {
                            word.setScore(100);
                            // A correct word stores its tag as the value, so with alternatives the
                            // whole tag containing / is saved, not the typed text.
                            word.setValue(edt.getTag().toString());
                        }
                    }
                } else {
                    if (equalsStr(edt.getText().toString(), edt.getTag() + "")) {
                        word.setScore(100);
                        word.setValue(edt.getTag().toString());
                    }else {
                        word.setScore(0);
                    }
                }
            } else {
                word.setScore(0);
            }
            spellWords.add(word);
            trainingEntity.reply[i] = editText.getText().toString();
        }
        if (!spellWords.isEmpty()) {
            if (correctNum > 0) {
                // Integer division truncates: two of three gives 66, not 67.
                point = correctNum * 100 / spellWords.size();
            }
            // Grade 1 or lower scores all or nothing.
            if (trainingEntity.grade <= 1) {
                point = point >= 100 ? 100 : 0;
            }
            trainingEntity.point = point;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindViews(View view) {
        mTypeDesc = view.findViewById(R.id.type_desc);
        mArticleContent = view.findViewById(R.id.article_content);
        mQuestionDesc = view.findViewById(R.id.question_desc);
        mRlParent = view.findViewById(R.id.rl_parent);
        mFlowLayout = view.findViewById(R.id.flowLayout);
        mFlowLayoutPeriodical = view.findViewById(R.id.flowLayout_periodical);
        mTopImage = view.findViewById(R.id.topImage);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mAnswer = view.findViewById(R.id.answer);
        mRootLayout = view.findViewById(R.id.root_layout);
        // These sizes are read here, so the option chips and boxes built later in initView depend
        // on bindViews running first.
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp4);
        // Any click on the root layout goes to onViewClicked. Type 42 option taps use this through
        // performClick.
        mRootLayout.setOnClickListener(view1 -> onViewClicked());
    }

    int editTextSize;

    /**
     * Builds one box. Its id is the blank index, which getNextView and getLastView use to find
     * neighbours by findViewById. The tag holds the expected answer that every check compares
     * against. draw clears or overwrites the text set here on the paths that allow input.
     */
    private FillEditText inflateEditText(String answer, int wordEntryIndex) {
        final FillEditText fillEditText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        fillEditText.setTextWatcherType(MyTextWatcher.class);
        fillEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        fillEditText.setId(wordEntryIndex);
        fillEditText.setText(answer);
        fillEditText.setTag(answer);
        fillEditText.setGravity(Gravity.START);
        return fillEditText;
    }

    /**
     * Checks each box against its tag while the user types. It moves focus once the typed length
     * reaches the answer length, and colours the text only when a reply exists.
     */
    public class MyTextWatcher implements TextWatcher {

        FillEditText editText;

        MyTextWatcher(FillEditText edt) {
            editText = edt;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TimelyCheck(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private void TimelyCheck(CharSequence s) {
            // Empty text is ignored, so clearing a box neither moves focus nor changes colours.
            if (TextUtils.isEmpty(s)) return;
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editText.getText();
            if (spannableStringBuilder == null) {
                spannableStringBuilder = new SpannableStringBuilder(s);
            }
            String answerString = editText.getTag().toString();
            // Focus moves on as soon as the length matches, whether or not the text is right.
            if (answerString.length() == s.length()) {
                getNextView(editText);
            }
            if (equalsStr(s.toString(), answerString)) {
                if (isOver()) {
                    ForegroundColorSpan spans = new ForegroundColorSpan(0xFF0C720B);
                    ForegroundColorSpan[] existingSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class);
                    if (existingSpans != null) {
                        for (ForegroundColorSpan existingSpan : existingSpans) {
                            spannableStringBuilder.removeSpan(existingSpan);
                        }
                    }
                    spannableStringBuilder.setSpan(spans, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // When getNextView returns true it has already moved focus. onViewClicked runs
                    // only when there is no focusable box further on.
                    if (getNextView(editText)) {
                    } else {
                        onViewClicked();
                    }
                    // The box is locked after the colour is applied, and because it is now
                    // non-focusable, getFocusableResource gives it a transparent background.
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                    editText.setBackgroundResource(getFocusableResource(editText));
                    return;
                }
            } else {
                if (isOver()) {
                    for (int i = 0; i < Math.min(answerString.length(), s.length()); i++) {
                        ForegroundColorSpan spans = new ForegroundColorSpan(0xFF0072FF);
                        ForegroundColorSpan spanss = new ForegroundColorSpan(0xFFFF0000);
                        spannableStringBuilder.setSpan(equalsChs(answerString.charAt(i), s.charAt(i)) ? spans : spanss, i, i + 1, 0);
                    }
                }
            }
        }
    }

    private boolean equalsStr(final String value1, final String value2) {
        // TextUtils.equals treats two nulls as equal and compares case-sensitively.
        return TextUtils.equals(value1, value2);
    }

    private boolean equalsChs(char char1, char char2) {
        return char1 == char2;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Falls back to the root layout when nothing has focus, because hiding the keyboard needs
        // a window token from an attached view.
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = mRootLayout;
        }
        if (v != null && (activity != null)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
            }
        }
    }


    /**
     * Re-enables, and restores the background of, every option whose text equals the word taken
     * out of a box.
     */
    private void changeOption(String text){
        for (TextView textView:optionBtns){
            if (textView.getText().equals(text)){
                textView.setEnabled(true);
                textView.setBackground(getResources().getDrawable(R.drawable.rect_blue_neutral_20));
            }
        }
    }

    /**
     * Reserves horizontal room for one blank in the question text. The first time it is drawn, it
     * adds a box at the drawn coordinates inside frameLayout and stores it in views at its index.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {

        private final FrameLayout frameLayout;
        private final View[] views;
        private final int index;
        private final String answer;
        /**
         * Computed in getSize and used as the box width in draw, so draw depends on getSize having
         * run, as text layout does before drawing.
         */
        private int mWidth;
        private final int lineSpacingExtra;
        private final int dp3;
        private final float longLength;
        private final int longTextLength;
        private final String userAnswer;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] views, int index, String answer,float longLength, int longTextLength,String userAnswer) {

            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            // lineSpacingExtra is 10dp and dp3 is 6dp. dp3 pads each side of the box and adjusts
            // its vertical position.
            this.lineSpacingExtra = DensityUtil.dip2px(context, 10);
            this.dp3 = DensityUtil.dip2px(context, 6);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Uses the widest option word when one was measured, otherwise the answer measured
            // with the text's paint, plus 6dp of padding on each side. Example: an answer
            // measuring 80px at density 2 gives 80 + 24 = 104px. fm is left unchanged, so line
            // height is not affected.
            if (longLength != 0){
                mWidth = (int) longLength;
            }else {
                mWidth = (int) paint.measureText(answer);
            }
            mWidth += dp3 * 2;
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // A box is created only once per slot. Later redraws find the slot filled and do
            // nothing, so the box stays where it was first placed.
            if (views[index] == null) {
                final FillEditText cbWord = inflateEditText(answer, index);
                // Focus links go by index id, forward to index + 1 and left to index - 1. A
                // skipped blank has no box with that id, so focus searches stop at it.
                cbWord.setNextFocusForwardId(index + 1);
                cbWord.setNextFocusLeftId(index - 1);
                cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                int length = answer.length();
                // Input length is capped at the longer of the answer and the widest option word.
                if (longTextLength > length){
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
                }else {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                }
                views[index] = cbWord;
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                // On the first line, top is 0 and used as it is. On later lines at density 2, the
                // usual offset is top - 10 + 6 = top - 4, and the LeEco offset is top + 20 - 18 =
                // top + 2.
                if (top == 0) {
                    layoutParams1.topMargin = top;
                    layoutParams1.leftMargin = (int) x;
                } else {
                    //这里校正下坐标，乐视机型单独处理
                    if ("LeEco".equals(Build.BRAND)) {
                        layoutParams1.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                    } else {
                        layoutParams1.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                    }
                    layoutParams1.leftMargin = (int) x;
                }
                frameLayout.addView(cbWord, layoutParams1);
                // Type 42 boxes never take keyboard input. An answered box shows the user's word
                // and is disabled. An unanswered box is emptied, and tapping it sends its word
                // back to the options.
                if (trainingEntity.type==42){
                    if (!trainingEntity.replyIsEmpty()){
                        if (!TextUtils.isEmpty(userAnswer)){
                            cbWord.setText(userAnswer);
                        }
                        cbWord.setEnabled(false);
                        cbWord.setFocusable(false);
                        cbWord.setFocusableInTouchMode(false);
                        return;
                    }else {
                        cbWord.setText("");
                        cbWord.setFocusable(false);
                        cbWord.setOnClickListener(view -> {
                            // Emptying a box lowers fillCount and re-enables the matching option,
                            // so the word can be placed again.
                            if (trainingEntity.replyIsEmpty() && !TextUtils.isEmpty(cbWord.getText())){
                                fillCount--;
                                changeOption(cbWord.getText().toString());
                                cbWord.setText("");
                            }
                        });
                        return;
                    }
                }
                // Typed boxes are cleared and made focusable, so getFocusableResource gives them
                // the underline background.
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                // In ListeningTrainingDetailActivity, a touch-down is consumed while canCommit is
                // false, so touch cannot reach the box.
                cbWord.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity() instanceof ListeningTrainingDetailActivity) {
                            if (((ListeningTrainingDetailActivity) getActivity()).canCommit()) {
                                return false;
                            } else {
                                return true;
                            }
                        }
                        return false;
                    }
                });
                // Delete on a box that is already empty moves back. goLast is recorded on key
                // down, before the key removes anything, and is acted on at key up.
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DEL:
                                if (v instanceof EditText) {
                                    switch (event.getAction()) {
                                        case KeyEvent.ACTION_DOWN:
                                            goLast = TextUtils.isEmpty(((EditText) v).getText());
                                            break;
                                        case KeyEvent.ACTION_UP:
                                            if (goLast) {//如果删除最后一个字母,且输入框已经清空
                                                getLastView(cbWord);
                                            }
                                            break;
                                    }
                                }


                                break;
                        }
                        return false;
                    }


                    // Walks left by nextFocusLeft ids, passing locked boxes. It focuses the first
                    // focusable one, removes its last character and puts the cursor at the end.
                    private void getLastView(EditText requestFocusEditText) {
                        final EditText editText = frameLayout.findViewById(requestFocusEditText.getNextFocusLeftId());
                        if (editText != null) {
                            if (editText.isFocusable()) {
                                editText.requestFocus();
                                String char1 = editText.getText().toString();
                                if (!TextUtils.isEmpty(char1))
                                    editText.setText(char1.substring(0, char1.length() - 1));
                                editText.setSelection(TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length());
                            } else {
                                getLastView(editText);
                            }

                        }
                    }
                });

                cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The Next action on the last slot submits through onViewClicked instead
                        // of moving focus.
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (editTexts[editTexts.length - 1] == v) {
                                onViewClicked();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                // The watcher is added after the text is cleared, so it reacts only to typing and
                // to the saved-answer restore below.
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                // A saved answer is put back and the box is locked. Otherwise, when this span
                // belongs to the last blank, focus and the keyboard are requested now that the box
                // exists.
                if (!TextUtils.isEmpty(userAnswer)){
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                }else if (this.index>=answerArray.length-1){
                    requestFirstFocus();
                }
            }
        }

        @Override
        public void onFocusChange(View view, boolean b) {

        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    }

    /**
     * Type 42 boxes always get the word background. Other boxes get the underline only while
     * focusable and otherwise a transparent background, so callers that lock a box before calling
     * get the transparent one.
     */
    private int getFocusableResource(View view) {
        if (view != null) {
            if (trainingEntity.type ==42){
                return R.drawable.skin_bg_cb_word;
            }
            if (view.isFocusable()) {
                return R.drawable.skin_bg_word_bottom_line;
            }
        }
        return R.color.transparent;
    }
}
