/*
 * Shows a fill-in-the-blank exercise. parseResult finds each run of three or more underscores in
 * the question and covers it with a DrawBackGroundSpan; the span's first draw inflates an input
 * box and lays it over the blank inside mRlParent. The boxes are kept in the shared editTexts
 * array, indexed like answerArray (the answer split on "|"). Each box carries its correct answer
 * as its tag and its index as its view id, which the focus moves rely on. onViewClicked submits
 * once every box is filled, calculateCorrectNum stores reply and point, and clearEditFocusable and
 * showAnswer then color the replies and show the right or error layout.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.FillEditText;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class ChildFillVacancyFragment extends BaseAnalysisFragment {

    /**
     * View references bound once in onCreateView; mRlParent is the FrameLayout whose first child
     * is kept, while every later child is an overlaid input box.
     */
    TextView mTypeDesc;
    TextView mArticleContent;
    TextView mQuestionDesc;
    FrameLayout mRlParent;
    private View rootView;
    FlowLayout mFlowLayout;
    ImageView mTopImage;
    LinearLayout mRightDivider;
    LinearLayout mErrorDivider;
    TextView mAnswer;
    /**
     * Correct answers, one per blank, split from trainingEntity.answer on "|"; read by
     * showErrorLayout, showAnswer and the span's draw.
     */
    private String[] answerArray;
    /**
     * One slot per answer, filled lazily by DrawBackGroundSpan.draw. A slot stays null when its
     * answer is empty or its blank has not been drawn yet, which is why every loop over it checks
     * for null.
     */
    private FillEditText[] editTexts;
    View mRootLayout;
    RelativeLayout container;
    /**
     * A single empty StateListDrawable shared as the button drawable of every option CheckBox.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * Pixel sizes read from dimension resources in onCreateView: the input text size and the
     * option padding and margins.
     */
    int editTextSize, dp5, dp2;

    /**
     * Builds the fragment with the entity stored under "trainingEntity" in its arguments.
     */
    public static Fragment getInstance(TrainingEntity trainingEntity) {
        ChildFillVacancyFragment fragment = new ChildFillVacancyFragment();
        Bundle args = new Bundle();
        args.putParcelable("trainingEntity", trainingEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestFirstFocus();
        } else if (rootView != null) {
            rootView.clearFocus();
        }
    }

    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null) {
            trainingEntity.used_time = time;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 请求第一个焦点，如果处于练习题中，自动唤起键盘
     */
    public void requestFirstFocus() {
        // Focus first goes to the parent layout. After that, an unanswered entity raises the
        // keyboard, while an answered one hides it and marks the boxes right or wrong. The
        // keyboard part is skipped while no box exists yet.
        if (mRlParent != null) mRlParent.requestFocus();

        if (getUserVisibleHint() && editTexts != null && editTexts.length > 0) {
            if (trainingEntity == null || trainingEntity.replyIsEmpty()) {
                SystemUtils.showSoftKeyBoard(getActivity());
            } else {
                hideSoftKeyboard();//隐藏键盘
                clearEditFocusable();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is created again the same tree is returned
        // and the lookups and initView are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fill_vacacny, container, false);

            mTypeDesc = rootView.findViewById(R.id.type_desc);
            mArticleContent = rootView.findViewById(R.id.article_content);
            mQuestionDesc = rootView.findViewById(R.id.question_desc);
            mRlParent = rootView.findViewById(R.id.rl_parent);
            mFlowLayout = rootView.findViewById(R.id.flowLayout);
            mTopImage = rootView.findViewById(R.id.topImage);
            mErrorDivider = rootView.findViewById(R.id.error_divider);
            mRightDivider = rootView.findViewById(R.id.right_divider);
            mAnswer = rootView.findViewById(R.id.answer);
            mRootLayout = rootView.findViewById(R.id.root_layout);
            this.container = rootView.findViewById(R.id.container);

            editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
            dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
            dp2 = getResources().getDimensionPixelSize(R.dimen.dp4);

            this.container.setBackground(ContextCompat.getDrawable(getActivity(), R.color.skin_background_inner));

//进入分析情况
            initView();

            mRootLayout.setOnClickListener((View view) -> onViewClicked());
            // The touch listener returns false, so the event still reaches the click listener;
            // ACTION_UP on the bare layout submits or shows the answer and hides the keyboard.
            mRootLayout.setOnTouchListener((view, e) -> {
                //在控件之外的点击由受影响控件隐藏键盘情况；此函数负责没有点击任何控件的点击事件隐藏键盘和事件的释放
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    onViewClicked();
                }
                return false;
            });
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void replyExamTest() {
        // Keeps child 0 of mRlParent and drops every overlaid box, then parseResult builds a fresh
        // editTexts array and spans, so the boxes are recreated with empty text on the next draw.
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        parseResult();//重置文本为输入框
    }

    @Override
    protected void setFirstUserChoose() {
        // Skipped when the fragment is detached. Otherwise the score is synced through event
        // before the boxes are rebuilt, and because the entity now has a reply, the rebuilt boxes
        // are filled and locked.
        if (getActivity() == null) {
            return;
        }
        event.updateSyncTestScore(trainingEntity);
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        parseResult();
    }

    @Override
    protected void initView() {
        parseResult();
        initHeadLayout();
    }

    private void initHeadLayout() {
        // Only types 2, 20, 27 and 8 change the header; any other type leaves the layout's default
        // visibility.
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
                // Type 8 shows the choices as chips: option.get(0) holds every choice, separated
                // by "|".
                mFlowLayout.setVisibility(View.VISIBLE);
                //options
                if (trainingEntity.option.size() > 0) {
                    String options = trainingEntity.option.get(0);
                    if (!TextUtils.isEmpty(options)) {
                        String[] split = options.split("\\|");
                        for (String s : split) {
                            mFlowLayout.addView(getOptionText(s));
                        }
                    }
                }
                break;
        }
    }

    private CheckBox getOptionText(String str) {
        // Builds a display-only chip: it is checked and disabled, so the user cannot toggle it and
        // the checked color state always applies.
        CheckBox mText = new CheckBox(getActivity());
        mText.setButtonDrawable(stateListDrawable);
        mText.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        mText.setText(str);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mText.setBackgroundResource(R.drawable.checked_book_option);
        mText.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        mText.setLayoutParams(layoutParams);
        mText.setChecked(true);
        mText.setEnabled(false);
        return mText;
    }

    /**
     * 解析结果，回显部分字符,也就是填充文本
     */
    private void parseResult() {
        // The answer split drives the number of boxes. String.split drops trailing empty parts, so
        // an answer made only of separators, such as "||", gives length 0 and the question is not
        // built.
        if (mArticleContent != null && trainingEntity != null) {//文章布局
            answerArray = trainingEntity.answer.split("\\|");//EditText,正确答案
            if (answerArray.length == 0) {
                showToast("题目解析错误");
                return;
            }

            String[] reply = null;
            if (!trainingEntity.replyIsEmpty()) {
                reply = trainingEntity.reply;
            }

            // The space is appended to a local copy only, so the stored question stays as it is.
            String question = trainingEntity.question + " ";//末尾追加空格

            // Only runs of three or more underscores count as blanks, so "__" stays plain text.
            // The n-th run found is paired with answerArray[n].
            Matcher matcher = Pattern.compile("[_]{3,}").matcher(question);
            SpannableString spannableString = new SpannableString(question);
            int index = 0;
            // A new array each time, so the spans created below see all slots null and each
            // inflates its own box on draw.
            editTexts = new FillEditText[answerArray.length];
            float longLength = 0;
            int longTextLength = 0;
            // For type 8, every blank gets the width of the widest option measured at 20dp, and
            // its input limit is that option's character count. Width decides which option is
            // chosen, so its length need not be the longest.
            if (trainingEntity.type == 8) {
                Paint paint = new Paint();
                paint.setTextSize((int) DensityUtil.dip2px(getContext(), 20));
                if (trainingEntity.option.size() > 0) {
                    String options = trainingEntity.option.get(0);
                    if (!TextUtils.isEmpty(options)) {
                        String[] split = options.split("\\|");
                        for (String s : split) {
                            float v = paint.measureText(s);
                            if (v > longLength) {
                                longLength = v;
                                longTextLength = s.length();
                            }
                        }
                    }
                }
            }

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start < 0 || end < start) {
                    continue;
                }
                String answer = null, userAnswer = null;
                try {
                    // A blank beyond the last answer throws here; answer stays null and the blank
                    // is skipped like an empty answer.
                    answer = answerArray[index];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(answer)) {
                    // index still advances, so later blanks stay aligned with their answers even
                    // though this slot gets no span and no box.
                    index++;
                    continue;
                }
                try {
                    if (reply != null) {
                        userAnswer = reply[index];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The span takes the shared editTexts array and its own index, so its draw can
                // store the box it creates in that slot.
                spannableString.setSpan(new DrawBackGroundSpan(getActivity(), mRlParent, editTexts, index, answer, longLength, longTextLength, userAnswer), start
                        , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;

            }
            mArticleContent.setText(spannableString);

            // With a stored reply, onViewClicked takes the submitted branch and shows the answer;
            // otherwise the result views stay hidden until submission.
            if (reply != null && reply.length > 0) {//如果有答案了，清空焦点并且显示正确答案
                onViewClicked();
            } else {//如果没有设置答案，隐藏答案布局
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswer.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked() {
        // Before submission, the reply is committed only when every slot holds a box with text. A
        // missing box or an empty box keeps the exercise open and only hides the keyboard.
        if (trainingEntity.replyIsEmpty()) {//如果未提交答案，且全部已填写，提交答案
            boolean allFilled = true;
            for (EditText editText : editTexts) {
                if (editText == null || TextUtils.isEmpty(editText.getText())) {
                    allFilled = false;
                    break;
                }
            }
            if (allFilled) {
                // commitResult runs first because calculateCorrectNum stores the reply, which
                // makes isOver true so clearEditFocusable can then color the boxes.
                commitResult();
                clearEditFocusable();//清空焦点
            }
            hideSoftKeyboard();//隐藏键盘
        } else {//如果已经提交，显示正确答案
            showAnswer();//显示正确答案
        }
    }

    /**
     * 如果有错误情况下，显示错误布局并显示正确答案
     */
    private void showErrorLayout() {
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.VISIBLE);
        mAnswer.setVisibility(View.VISIBLE);
        // Lists every correct answer, including alternatives written with "/", separated by three
        // tabs and wrapped in a green font tag rendered by Html.fromHtml.
        StringBuilder builder = new StringBuilder();
        builder.append("正确答案：<font color='#00ba6b'>");
        for (String answer : answerArray) {
            builder.append(answer).append("\t\t\t");
        }
        builder.append("</font>");
        mAnswer.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * 清除输入框焦点并标记作答对错
     */
    private void clearEditFocusable() {
        // The pass stops at the first slot without a box, and a correct box on an entity without a
        // reply ends the pass too.
        for (FillEditText editText : editTexts) {
            if (editText == null) return;
            editText.setFocusable(false);
            editText.clearFocus();

            String userReply = editText.getText().toString();
            //答案是否正确
            boolean answerIsRight;
            SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
            if (spannable == null) {
                spannable = new SpannableStringBuilder(userReply);
            }
            String answer = editText.getTag().toString();
            // A tag like "color/colour" holds alternatives. If the reply equals one of them, that
            // alternative becomes the answer to compare with; for example, the reply "colour" is
            // then judged right.
            if (answer.contains("/")) {
                String[] split = answer.split("/");
                if (split != null && split.length > 0) {
                    for (String s : split) {
                        if (s.equals(userReply)) {
                            answer = s;
                        }
                    }
                }
            }
            answerIsRight = equalsStr(userReply, answer);


            if (answerIsRight) {
                if (!isOver()) return;
                //设置颜色
                int rightColor = 0xFF0C720B;
                ForegroundColorSpan rightColorSpan = new ForegroundColorSpan(rightColor);

                // Existing color spans are removed so the single dark green span covering the
                // whole text decides the color.
                ForegroundColorSpan[] foregroundColorSpans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
                if (foregroundColorSpans != null) {//已经有了前景色,删除先
                    for (ForegroundColorSpan foregroundColorSpan : foregroundColorSpans) {
                        spannable.removeSpan(foregroundColorSpan);
                    }
                }
                spannable.setSpan(rightColorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setFocusableInTouchMode(false);
                editText.setBackgroundResource(getFocusableResource(editText));
            } else if (isOver()) {
                // For a wrong reply, each position up to the shorter length is colored on its own:
                // answer "apple" and reply "appel" give green for a, p, p and red for e, l.
                // Characters past that length keep their color.
                for (int j = 0; j < Math.min(answer.length(), userReply.length()); j++) {
                    int right = 0xFF00D47A, err = 0xFFFF0000;
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(right);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(err);
                    ForegroundColorSpan fcs = equalsChs(answer.charAt(j), userReply.charAt(j)) ? colorSpan1 : colorSpan2;
                    spannable.setSpan(fcs, j, j + 1, 0);
                }
            }
        }
    }

    private void commitResult() {
        // Scoring and the commit event run only for the visible page, but showAnswer runs either
        // way.
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");

        }
        showAnswer();
    }

    private void showAnswer() {

        // Type 9 replaces the boxes with inline text. This needs exactly one reply per answer;
        // otherwise nothing in the article changes.
        if (trainingEntity.type == 9) {
            if (trainingEntity.reply == null || trainingEntity.reply.length == 0) {
                return;
            }
            if (answerArray == null || answerArray.length != trainingEntity.reply.length) {
                return;
            }
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            //替换___为答案
            String question = trainingEntity.question.replaceAll("[\n\r]", "<br/>");
            for (int i = 0; i < trainingEntity.reply.length; i++) {
                String reply = trainingEntity.reply[i];

                if (reply.equals(answerArray[i])) {
                    question = question.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#0C720B'>" + reply + "</font>"));
                } else {
                    question = question.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#ff0000'>" + reply + "</font>"));
                }
            }
            mArticleContent.setText(Html.fromHtml(question));
        }

        // Only a point of exactly 100 shows the right divider; any lower point shows the error
        // layout with the full answer list.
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
     * 计算正确选项个数
     */
    public void calculateCorrectNum() {
        if (mRootLayout == null || trainingEntity == null) return;
        int trueNum = 0;
        // A box with an empty text or without a box is not counted. A "/" tag adds one for each
        // alternative equal to the reply.
        for (FillEditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                continue;
            }
            if (!TextUtils.isEmpty((CharSequence) editText.getTag()) && ((String) editText.getTag()).contains("/")) {
                String s = (String) editText.getTag();
                String[] split = s.split("/");
                for (String str : split) {
                    if (this.equalsStr(editText.getText().toString(), str)) {
                        trueNum++;
                    }
                }
            } else if (this.equalsStr(editText.getText().toString(), editText.getTag() + "")) {
                trueNum++;
            }
        }

        List<SpellWord> spells = new ArrayList<>();

        // The reply array is sized to all slots; a slot without a box stays null and adds no
        // SpellWord.
        trainingEntity.reply = new String[editTexts.length];
        for (int i = 0, size = editTexts.length; i < size; i++) {
            FillEditText editText = editTexts[i];
            if (editText == null) {
                continue;
            }

            SpellWord spell = new SpellWord();
            spell.setEn(editText.getTag() + "");
            spell.setValue(editText.getText() + "");

            if (!TextUtils.isEmpty(editText.getText())) {
                // The per-word score compares the reply with the whole tag, so a reply matching
                // one "/" alternative scores 0 here even though it was counted above.
                if (this.equalsStr(editText.getText().toString(), editText.getTag() + "")) {
                    spell.setScore(100);
                    spell.setValue(String.valueOf(editText.getTag()));
                } else {
                    spell.setScore(0);
                }
            } else {
                spell.setScore(0);
            }

            spells.add(spell);
            trainingEntity.reply[i] = editText.getText().toString();
        }

        // point is the percentage of correct words, using integer division: 2 of 3 gives 66. With
        // grade 1 or lower only 100 survives, so 66 becomes 0. With no SpellWord the point is left
        // unchanged.
        if (spells.size() != 0) {//零不为分母
            int point = trueNum * 100 / spells.size();
            if (trainingEntity.grade <= 1) {//全对满分，否则零分
                point = point >= 100 ? 100 : 0;
            }
            trainingEntity.point = point;
        }

    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The focused view's window token is used when there is one; otherwise mRootLayout
            // supplies it, since any view in the window can close the keyboard.
            View focus = activity.getCurrentFocus();
            if (focus == null) {
                focus = mRootLayout;
            }
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
    }

    private FillEditText inflateEditText(String word, int index) {
        // The box starts with the answer as both text and tag. draw later clears the text, so only
        // the tag keeps the answer that the checks read. The id equals the slot index, which the
        // focus moves look up.
        FillEditText fillEditText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        fillEditText.setTextWatcherType(MyTextWatcher.class);
        fillEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        fillEditText.setId(index);
        fillEditText.setText(word);
        fillEditText.setTag(word);
        return fillEditText;
    }


    /**
     * Per-box watcher: every change is checked against that box's tag, and a typed space or a
     * reply that reaches the answer's length moves focus to the next box.
     */
    public class MyTextWatcher implements TextWatcher {

        FillEditText editText;

        MyTextWatcher(FillEditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check runs before the space handling; the space itself is removed later in
            // afterTextChanged.
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                // start is where the new text was inserted, so only the first inserted character
                // is tested for a space.
                if (TextUtils.isEmpty(s) || s.length() <= start) {
                    return;
                }

                char c = s.charAt(start);
                if (c == ' ') {//空格情况下，自动移至下一个输入框
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private boolean getNextView(EditText et) {
            // Boxes point forward by the next id, index + 1. Boxes that are no longer focusable
            // are skipped by recursion, and false means no box follows, as after the last one.
            EditText editText = (EditText) mRlParent.findViewById(et.getNextFocusForwardId());
            if (editText != null) {
                if (editText.isFocusable()) {
                    editText.requestFocus();
                    return true;
                }
                return getNextView(editText);
            }
            return false;
        }

        /**
         * 实时判断答案，正确覆盖绿色，错误覆盖红色
         *
         * @param s 当前输入内容
         */
        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }

            // 判断正确错误
            boolean answerIsRight;
            SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
            if (spannable == null) {
                spannable = new SpannableStringBuilder(s);
            }
            String answer = editText.getTag().toString();
            // Reaching the answer's length moves focus on even when the reply is wrong. The input
            // filter normally caps the length there.
            if (answer.length() == s.length()) {
                getNextView(editText);//跳过下一个焦点
            }

            // 正确覆盖绿色，错误覆盖红色
            String userReply = s.toString();
            answerIsRight = equalsStr(userReply, answer);
            if (answerIsRight) {
                // Before a reply is stored, a correct entry is neither colored nor locked.
                if (!isOver()) return;
                //设置颜色
                int rightColor = 0xFF0C720B;
                ForegroundColorSpan rightColorSpan = new ForegroundColorSpan(rightColor);

                ForegroundColorSpan[] foregroundColorSpans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
                if (foregroundColorSpans != null) {//已经有了前景色,删除先
                    for (ForegroundColorSpan foregroundColorSpan : foregroundColorSpans) {
                        spannable.removeSpan(foregroundColorSpan);
                    }
                }
                spannable.setSpan(rightColorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A correct box moves focus to the next open box; when none is left, onViewClicked
                // submits if all are filled. The box is then locked against further edits.
                if (!getNextView(editText))
                    onViewClicked();

                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                if (!isOver()) return;
                for (int j = 0; j < Math.min(answer.length(), s.length()); j++) {
                    int right = 0xFF00D47A, err = 0xFFFF0000;
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(right);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(err);
                    ForegroundColorSpan fcs = equalsChs(answer.charAt(j), s.charAt(j)) ? colorSpan1 : colorSpan2;
                    spannable.setSpan(fcs, j, j + 1, 0);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The space typed to move on is not part of the reply.
            int space = TextUtils.indexOf(s, ' ');
            if (space >= 0) {
                s.delete(space, space + 1);
            }
        }
    }

    private boolean equalsStr(String str1, String str2) {
        // Exact, case-sensitive comparison that also accepts two nulls.
        return TextUtils.equals(str1, str2);
    }

    private boolean equalsChs(char ch1, char ch2) {
        return ch1 == ch2;
    }

    private int getFocusableResource(View view) {
        // Any box gets the underline background; only a null view gets the transparent color.
        if (view != null) {
            return R.drawable.skin_bg_word_bottom_line;
        } else {
            return R.color.transparent;
        }
    }

    /**
     * Replaces a blank's underscores with empty space of a computed width and, on its first draw,
     * places a real input box over that space. It holds the shared slots array, so it creates a
     * box only while its slot is null.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private FrameLayout frameLayout;
        private View[] views;
        private int index;
        private String answer;
        /**
         * Set in getSize and read in draw as the box width, so layout must measure the span before
         * it draws.
         */
        private int mWidth;
        private final int lineSpacingExtra;
        private final int dp3;
        private float longLength;
        private int longTextLength;
        private String userAnswer;

        /**
         * Spacing values are converted from dp once: the 10dp line spacing extra and a 3dp inset.
         */
        DrawBackGroundSpan(Context mContext, FrameLayout frameLayout, View[] views, int index, String answer, float longLength, int longTextLength, String userAnswer) {
            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            this.lineSpacingExtra = (int) DensityUtil.dip2px(mContext, 10);
            this.dp3 = (int) DensityUtil.dip2px(mContext, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The width is the widest type 8 option when one was measured; otherwise it is the
            // answer's width plus a 3dp inset on each side. For example, 60px at a density of 3
            // gives 60 + 18 = 78px, and Meizu devices add another 18px.
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                mWidth = (int) paint.measureText(answer) + dp3 * 2;
            }
            if ("Meizu".equals(Build.BRAND)) {
                mWidth += dp3 * 2;
            }
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {


            // Nothing is painted on the canvas, so the underscores stay hidden. The first call
            // only creates the box, which is why the null slot check keeps later redraws from
            // adding duplicates.
            if (views[index] == null) {//避免重复设置
                final FillEditText cbWord = inflateEditText(answer, index);
                // The neighbour ids follow the slot index. For slot 0 the left id is -1, which is
                // View.NO_ID, so findViewById finds no previous box.
                cbWord.setNextFocusForwardId(index + 1);//下个输入框的id
                cbWord.setNextFocusLeftId(index - 1);//删除情况下，左边输入框id
                cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                int editAnswerLength = answer.length();
                // The longer of the answer and the longest option sets the maximum input: answer
                // "cat" with a longest option "elephant" allows 8 characters.
                if (longTextLength > editAnswerLength) {//如果最长选项长于答案，按最长选项限制输入长度
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
                } else {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editAnswerLength)});
                }
                views[index] = cbWord;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The span's layout coordinates become the box margins. On later lines the top is
                // shifted by half the line spacing plus half the inset: top 120 with spacing 30
                // and inset 9 gives 120 - 15 + 4 = 109. LeEco devices use top + 30 - 13 instead.
                if (top == 0) {
                    params.topMargin = top;
                    params.leftMargin = (int) x;
                } else {
                    if ("LeEco".equals(Build.BRAND)) {//乐视手机
                        params.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                    } else {
                        params.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                    }
                    params.leftMargin = (int) x;
                }
                frameLayout.addView(cbWord, params);

                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);//android:focusableInTouchMode="true"
                // The text is cleared before any listener is attached, so clearing the preset
                // answer triggers no check.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                cbWord.setOnKeyListener(new View.OnKeyListener() {

                    /**
                     * 退格键。。。
                     */
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Backspace on an empty box moves to the previous box. The down event
                        // records whether the box was already empty, and the up event acts on
                        // that, so deleting the last character of a box does not also jump back.
                        if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    EditText box = (EditText) v;
                                    goLast = TextUtils.isEmpty(box.getText());
                                    break;
                                case KeyEvent.ACTION_UP:
                                    if (goLast) getLastView(cbWord);
                                    break;
                            }
                        }
                        return false;
                    }

                    private void getLastView(EditText editText) {
                        // Walks back through the left ids past locked boxes, focuses the first
                        // open one, removes its last character and puts the cursor at the end.
                        EditText previousBox = (EditText) frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (previousBox != null) {
                            if (previousBox.isFocusable()) {
                                previousBox.requestFocus();
                                String string = previousBox.getText().toString();
                                if (!TextUtils.isEmpty(string)) {
                                    previousBox.setText(string.substring(0, string.length() - 1));
                                }
                                previousBox.setSelection(TextUtils.isEmpty(previousBox.getText()) ? 0 : previousBox.getText().length());//防止出现不符合的下标
                                return;
                            } else
                                getLastView(previousBox);
                        }
                    }
                });
                cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the last box's Next action submits and is consumed; other boxes
                        // return false so the system moves focus forward.
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (editTexts[editTexts.length - 1] == v) {//当是最后一个输入框
                                //如果未提交答案，提交答案
                                ChildFillVacancyFragment.this.onViewClicked();
                                return true;
                            }
                            //其他输入框切换焦点
                        }
                        return false;
                    }
                });
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));//确定焦点变化的输入框和实时检查输入正确性的输入框

                // A stored reply fills and locks the box. It is then colored per character against
                // the tag, or against the "/" alternative it matches.
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);

                    /**Begin 防止重复点击**/
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                    /**ENd 防止重复点击**/

                    //判断正确错误
                    SpannableStringBuilder spannable = (SpannableStringBuilder) cbWord.getText();
                    String answer = (String) cbWord.getTag();
                    if (answer.contains("/")) {
                        String[] split = answer.split("/");
                        if (split != null && split.length > 0) {
                            for (String s : split) {
                                if (s.equals(userAnswer)) {
                                    answer = s;
                                }
                            }
                        }
                    }

                    for (int j = 0; j < Math.min(answer.length(), userAnswer.length()); j++) {
                        int right = 0xFF00D47A, err = 0xFFFF0000;
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(right);
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(err);
                        ForegroundColorSpan fcs = equalsChs(answer.charAt(j), userAnswer.charAt(j)) ? colorSpan1 : colorSpan2;
                        spannable.setSpan(fcs, j, j + 1, 0);
                    }
                } else if (index >= answerArray.length - 1) {//请求第一个焦点
                    requestFirstFocus();
                }
            }
        }


        @Override
        public void onFocusChange(View v, boolean hasFocus) {


        }
    }


}
