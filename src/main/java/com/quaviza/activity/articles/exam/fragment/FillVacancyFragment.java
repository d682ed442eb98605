/*
 * Shows a fill-in-the-blank exam question and grades it. parseResult finds each run of three or
 * more underscores in the question and puts a DrawBackGroundSpan on it. When that span is first
 * drawn, it places a FillEditText over the blank inside mRlParent and stores it in the shared
 * editTexts array, with the field's tag holding the correct answer. MyTextWatcher and the key and
 * editor listeners move focus between fields as the user types. Submitting through onViewClicked
 * (once every blank is filled) runs calculateCorrectNum, which fills syncTestEntity.reply and
 * score, then showAnswer, which reveals the right or wrong result.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.FillEditText;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Once syncTestEntity.reply is non-empty, the question counts as answered: isOver turns true,
 * fields are locked and colour feedback is applied.
 */
public class FillVacancyFragment extends BaseAnalysisFragment {
    TextView mTypeDesc;
    TextView mArticleContent;
    TextView mQuestionDesc;
    FrameLayout mRlParent;
    FlowLayout mFlowLayout;
    ImageView mTopImage;

    ImageView mExpandedImage;

    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    TextView mAnswer;
    View mRootLayout;

    /**
     * One slot per answer, indexed the same as answerArray and syncTestEntity.reply; slots stay
     * null until a span draws its field, and blanks with empty answers never get one.
     */
    private FillEditText[] editTexts;
    /**
     * The correct answers, split from syncTestEntity.answer on "|"; String.split drops trailing
     * empties, so "a|b|" gives two answers.
     */
    private String[] answerArray;
    private View rootView;

    /**
     * Pixel text size for every inflated field, loaded in bindViews.
     */
    int editTextSize;

    /**
     * The entity travels as a Parcelable argument under "syncTestEntity", so it survives fragment
     * recreation.
     */
    public static Fragment getInstance(SyncTestEntity syncTestEntity) {
        Fragment fragment = new FillVacancyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Visible pages get keyboard or lock handling through requestFirstFocus; hidden pages drop
     * focus so their fields stop taking input.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestFirstFocus();
        } else {
            if (rootView != null) {
                rootView.clearFocus();
            }
        }
    }

    /**
     * True once any reply has been stored, which turns on the colour feedback in MyTextWatcher and
     * clearEditFocusable.
     */
    @Override
    protected boolean isOver() {
        if (syncTestEntity != null) {
            return !syncTestEntity.replyIsEmpty();
        }
        return false;
    }

    @Override
    protected void updateTime(int usedTime) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = usedTime;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private StateListDrawable stateListDrawable = new StateListDrawable();

    /**
     * mRlParent takes focus first, so no field keeps it by default. Then, only for the visible
     * page with at least one field, an unanswered question raises the keyboard and an answered one
     * hides it and locks the fields.
     */
    public void requestFirstFocus() {
        if (mRlParent != null) {
            mRlParent.requestFocus();
        }
        if(getUserVisibleHint() && editTexts != null && editTexts.length > 0) {
            if(syncTestEntity == null || syncTestEntity.replyIsEmpty()) {
                SystemUtils.showSoftKeyBoard(getActivity());
            } else {
                hideSoftKeyboard();
                clearEditFocusable();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused. On a second call, only the view references,
        // dimensions and listeners are rebound; the spans and fields built by initView are not
        // rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fill_vacacny, container, false);
            bindViews(rootView);
            initView();
            // Returning false lets the touch go on to the normal click handling; ACTION_UP alone
            // is what runs the submit or reveal logic.
            mRootLayout.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onViewClicked();
                }
                return false;
            });
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Child 0 of mRlParent is kept and every field overlay added after it is removed, so
     * parseResult can lay out fresh spans and fields from the current entity.
     */
    @Override
    public void replyExamTest() {
        int childCount = mRlParent.getChildCount();
        mRlParent.removeViews(1, childCount - 1);
        parseResult();
    }

    /**
     * Scoring is reported before the overlays are rebuilt, so parseResult sees the updated entity.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null) {
            return;
        }
        event.updateSyncTestScore(syncTestEntity);

        int childCount = mRlParent.getChildCount();
        mRlParent.removeViews(1, childCount - 1);
        parseResult();
    }


    /**
     * The 300 ms delay gives the spans time to draw and create their fields before focus and
     * keyboard are handled.
     */
    @Override
    protected void initView() {
        parseResult();
        initHeadLayout();
        if(getUserVisibleHint()) {
            new Handler().postDelayed(this::requestFirstFocus, 300);
        }
    }

    /**
     * Type 2 shows the optional picture, type 8 shows the word bank taken from the first option,
     * and types 20 and 27 move question_desc into the type description; any other type leaves the
     * header untouched.
     */
    private void initHeadLayout() {
    /*标题*/
        switch (syncTestEntity.type) {
            case 2:
                if (!TextUtils.isEmpty(syncTestEntity.picture)) {
                    mTopImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(syncTestEntity.picture, mTopImage);
                } else {
                    mTopImage.setVisibility(View.GONE);
                }
                break;
            case 8:
                mFlowLayout.setVisibility(View.VISIBLE);
                // The word bank is one "|"-separated string, for example "cat|dog" becomes two
                // chips.
                if (syncTestEntity.option.size() > 0) {
                    String options = syncTestEntity.option.get(0); // 多个词|
                    if (!TextUtils.isEmpty(options)) {
                        String[] optionArray = options.split("\\|");
                        for (String s : optionArray) {
                            CheckBox cbWord = getOptionText(s);
                            mFlowLayout.addView(cbWord);
                        }
                    }
                }
                break;
            case 20:
            case 27:
                mQuestionDesc.setVisibility(View.GONE);
                mTypeDesc.setText(syncTestEntity.question_desc);
                mTypeDesc.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a word-bank chip that only displays a word: it is checked, so it has the checked
     * colours and background, and it is disabled, so tapping can't change it.
     */
    private CheckBox getOptionText(String str) {
        CheckBox cbWord = new CheckBox(getActivity());
        // The empty StateListDrawable has no states, so no check box graphic is drawn next to the
        // word.
        cbWord.setButtonDrawable(stateListDrawable);
        cbWord.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        cbWord.setText(str);
        cbWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cbWord.setBackgroundResource(R.drawable.checked_book_option);
        cbWord.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        cbWord.setLayoutParams(params);
        cbWord.setChecked(true);
        cbWord.setEnabled(false);
        return cbWord;
    }

    /**
     * Pixel values that stay 0 until bindViews reads them from dimension resources.
     */
    int dp5 = 0;
    int dp2 = 0;

    /**
     * Returns early if the views are not bound or there is no entity. An answer string like "|"
     * splits to an empty array and triggers the parse-error toast instead of building spans.
     */
    private void parseResult() {
        if (mArticleContent == null || syncTestEntity == null) {
            return;
        }
        answerArray = syncTestEntity.answer.split("\\|");
        int length = answerArray.length;
        if (length == 0) {
            showToast("题目解析错误");
            return;
        }
        String[] userAnswerArray = null;
        if (!syncTestEntity.replyIsEmpty()) {
            userAnswerArray = syncTestEntity.reply;
        }
        // The question string is mutated in place, so each run of parseResult extends it by one
        // more trailing space.
        syncTestEntity.question += " ";
        String regex = "[_]{3,}";
        Matcher m = Pattern.compile(regex).matcher(syncTestEntity.question);
        SpannableString spanTxt = new SpannableString(syncTestEntity.question);
        int longTextLength = 0;
        editTexts = new FillEditText[length];
        int current = 0;
        float longLength = 0f;

        // For type 8, every blank gets the width of the widest word-bank option, measured at 20dp.
        // longTextLength is that option's character count, which later caps input length, so a
        // blank never reveals its answer through its size.
        if (syncTestEntity.type == 8) {
            Paint paint = new Paint();
            paint.setTextSize(DensityUtil.dip2px(getContext(), 20));
            if (syncTestEntity.option.size() > 0) {
                String options = syncTestEntity.option.get(0); // 多个词|
                if (!TextUtils.isEmpty(options)) {
                    String[] optionArray = options.split("\\|");
                    for (String s : optionArray) {
                        // Width and character count come from the same option: if "elephant" is
                        // widest, longTextLength is 8, even when a shorter option has more wide
                        // letters.
                        float measureText = paint.measureText(s);
                        if (measureText > longLength) {
                            longLength = measureText;
                            longTextLength = s.length();
                        }
                    }
                }
            }
        }

        // Blanks are runs of three or more underscores, paired with answers in order. A blank
        // beyond the last answer, or paired with an empty answer, is skipped and gets no field;
        // the answer index still advances past it.
        while (m.find()) {
            int start = m.start();
            int end = m.end();

            if (start < 0 || end < start) {
                continue;
            }

            String answer = null;
            try {
                answer = answerArray[current];
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(answer)) {
                current++;
                continue;
            }
            String userAnswer = null;
            try {
                if (userAnswerArray != null) {
                    userAnswer = userAnswerArray[current];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The span gets the shared editTexts array and its slot index, and fills that slot
            // itself when it is drawn; userAnswer is null for unanswered questions.
            spanTxt.setSpan(new DrawBackGroundSpan(getActivity(), mRlParent, editTexts, current, answer, longLength, longTextLength, userAnswer), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            current++;
        }
        mArticleContent.setText(spanTxt);

        // A stored reply means the question was already answered, so onViewClicked goes straight
        // to showAnswer. Otherwise the result views stay hidden until submission.
        if (userAnswerArray != null && userAnswerArray.length > 0) {
            onViewClicked();
        } else {//隐藏
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * handle onclick
     */
    public void onViewClicked() {
        onViewClicked(mRootLayout);
    }

    /**
     * The view id selects the action: topImage opens the zoomed picture, and any other id (the
     * root layout) is treated as a submit or reveal request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topImage:
                // The large image is loaded only once, from picture or else from question when
                // that holds a URL; a drawable already there is reused.
                if(mExpandedImage.getDrawable() == null) {
                    if(JVolleyUtils.isHttp(syncTestEntity.picture)) {
                        Images.getInstance().display(syncTestEntity.picture, mExpandedImage);
                    } else if(JVolleyUtils.isHttp(syncTestEntity.question)) {
                        Images.getInstance().display(syncTestEntity.question, mExpandedImage);
                    }
                }
                zoomImageFromThumb(mTopImage, mExpandedImage);
            break;
            default://R.id.root_layout
                if(syncTestEntity.replyIsEmpty()) {
                    boolean isAllInput = true;
                    for (int i = 0; i < editTexts.length; i++) {
                        FillEditText editText = editTexts[i];
                        // A null slot means that blank's field has not been drawn yet, and it
                        // counts as unfilled; a blank with an empty answer never gets a field.
                        if (editText == null ? !TextUtils.isEmpty(answerArray[i]) : TextUtils.isEmpty(editText.getText())) {
                            isAllInput = false;
                            break;
                        }
                    }

                    // Only a full set of filled blanks commits; a partial answer just hides the
                    // keyboard and leaves the fields editable.
                    if (isAllInput) {
                        commitResult();
                        clearEditFocusable();
                    }

                    // The keyboard is hidden whether or not the answer was committed.
                    hideSoftKeyboard();
                } else {
                    showAnswer();
                }
            break;
        }

    }

    /**
     * Lists every correct answer in green, separated by tab runs, under the wrong-answer divider.
     */
    private void showErrorLayout() {
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.VISIBLE);
        mAnswer.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder("正确答案：<font color='#00ba6b'>");
        for (String answer : answerArray) {
            sb.append(answer);
            sb.append("\t\t\t");
        }
        sb.append("</font>");

        mAnswer.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Locks every drawn field so it can't be edited and, once isOver is true, colours it. A
     * correct field turns dark green and loses its underline. A wrong field is coloured per
     * character: blue where it matches the answer, red where it differs, over the shorter of the
     * two strings.
     */
    private void clearEditFocusable() {
        EditText editText;
        int length = editTexts.length;

        for (int i = 0; i < length; i++) {
            editText = editTexts[i];
            // Skips a slot without a field, such as a blank with an empty answer.
            if (editText == null) {
                continue;
            }
            editText.setFocusable(false);
            editText.clearFocus();
            String ojAid = editText.getText().toString();

            SpannableStringBuilder spans = (SpannableStringBuilder) editText.getText();
            if (spans == null) {
                spans = new SpannableStringBuilder(ojAid);
            }
            // The tag, set in inflateEditText, is the correct answer for this blank.
            String answer = editText.getTag().toString();
            if (equalsStr(ojAid, answer)) {
                if (!isOver()) {
                    return;
                }
                ForegroundColorSpan color = new ForegroundColorSpan(0xff0C720B);

                ForegroundColorSpan[] spans1 = spans.getSpans(0, spans.length(), ForegroundColorSpan.class);
                if (spans1 != null) {
                    for (ForegroundColorSpan listener : spans1) {
                        spans.removeSpan(listener);
                    }
                }
                spans.setSpan(color, 0, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setFocusableInTouchMode(false);
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                if (!isOver()) {
                    continue;
                }
                // Example: answer "cat" and input "cot" give c blue, o red, t blue; extra
                // characters past the shorter length stay uncoloured.
                for (int j = 0; j < Math.min(answer.length(), ojAid.length()); j++) {
                    ForegroundColorSpan color1 = new ForegroundColorSpan(0xff0072ff);
                    ForegroundColorSpan color2 = new ForegroundColorSpan(0xffff0000);
                    if (!equalsChs(answer.charAt(j), ojAid.charAt(j))) {
                        spans.setSpan(color2, j, j + 1, 0);
                    } else {
                        spans.setSpan(color1, j, j + 1, 0);
                    }
                }
            }
        }
    }

    /**
     * Only the visible page scores and commits through event, so an off-screen page never reports.
     * The result display still runs in every case.
     */
    private void commitResult() {
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");
        }
        //显示对错
        showAnswer();
    }

    /**
     * For type 9, once the stored reply matches the answer count, the field overlays are replaced
     * by inline HTML. Then the right or wrong divider is chosen from score alone, and the analysis
     * section is shown.
     */
    private void showAnswer() {
        if (syncTestEntity.type == 9) {
            if (syncTestEntity.reply == null || syncTestEntity.reply.length == 0) {
                return;
            }

            // The underscore runs are replaced by position, so a reply count that differs from the
            // answer count would pair replies with the wrong blanks; rendering is skipped in that
            // case.
            if (answerArray == null || answerArray.length != syncTestEntity.reply.length) {
                return;
            }
            // The overlay fields are removed because the answers are now drawn inline in the text.
            int childCount = mRlParent.getChildCount();
            mRlParent.removeViews(1, childCount - 1);

            // Line breaks become <br/> because Html.fromHtml would otherwise collapse them; each
            // replaceFirst then fills the next remaining underscore run in order.
            String replaceAll = syncTestEntity.question.replaceAll("[\n\r]", "<br/>");
            for (int i = 0; i < syncTestEntity.reply.length; i++) {
                String replyItem = syncTestEntity.reply[i];
                if (replyItem.equals(answerArray[i])) {
                    // 0C720B 深绿色
                    replaceAll = replaceAll.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#0C720B'>" + replyItem + "</font>"));
                } else {
                    // ff0000 红色
                    replaceAll = replaceAll.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#ff0000'>" + replyItem + "</font>"));
                }
            }
            mArticleContent.setText(Html.fromHtml(replaceAll));
        }
        //显示 答对 答错
        if (syncTestEntity.score == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        } else {
            showErrorLayout();
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counts exact, case-sensitive matches between each drawn field and its tag. It rewrites
     * syncTestEntity.reply with one entry per slot, leaving null where no field exists, and then
     * sets the percentage score.
     */
    public void calculateCorrectNum() {
        if (mRootLayout == null || syncTestEntity == null) {
            return;
        }
        int i = 0;

        // Empty fields and null slots never count as correct.
        for (FillEditText editText : editTexts) {
            if (editText != null && !TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(editText.getText().toString(), editText.getTag() + "")) {
                    i++;
                }
            }
        }

        List<SpellWord> list = new ArrayList<>();
        // The reply array is sized to all slots, not only the drawn ones, so its indexes match
        // answerArray.
        syncTestEntity.reply = new String[editTexts.length];
        for (int second = 0, len = editTexts.length; second < len; second++) {
            FillEditText editText = editTexts[second];
            if (editText == null) {
                continue;
            }
            SpellWord word = new SpellWord();
            word.setEn(editText.getTag() + "");
            word.setValue(editText.getText() + "");
            if (!TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(editText.getText().toString(), editText.getTag() + "")) {
                    word.setScore(100);
                    word.setValue(editText.getTag() + "");
                } else {
                    word.setScore(0);
                }
            } else {
                word.setScore(0);
            }
            list.add(word);
            syncTestEntity.reply[second] = editText.getText().toString();
        }

        if (list.size() == 0) {
            return;
        }
        // Integer division rounds down: 2 of 3 correct gives 200 / 3 = 66. With grade 1 or below,
        // that 66 becomes 0 and only 3 of 3 gives 100.
        int score = i * 100 / list.size();
        // for grade 1 and below only a fully correct answer scores
        syncTestEntity.score = syncTestEntity.grade <= 1 ? (score >= 100 ? 100 : 0) : score;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // The window token is taken from the focused view, or from the root layout when nothing
        // has focus; without an activity nothing happens.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View mCurrentFocusView;
            mCurrentFocusView = activity.getCurrentFocus();
            if (mCurrentFocusView == null) {
                mCurrentFocusView = mRootLayout;
            }
            if (mCurrentFocusView != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mCurrentFocusView.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * A field shows an underline only while it is still focusable, so callers clear focusability
     * before calling this to remove the underline.
     */
    private int getFocusableResource(View view) {
        if (view != null && view.isFocusable()) {
            return R.drawable.skin_bg_word_bottom_line;
        }

        return R.color.transparent;
    }

    /**
     * Stands in for one underscore run: it reserves horizontal space in the text, draws no glyphs
     * there, and on first draw creates the input field positioned over that space.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private FrameLayout frameLayout;
        private View[] views;
        private int index;
        private String answer;
        private final int lineSpacingExtra;
        private final int dp3;
        private float longLength = 0f;
        private int longTextLength = 0;
        private String userAnswer;

        /**
         * views is the fragment's editTexts array; writing views[index] in draw is how
         * parseResult's array gets filled.
         */
        DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] views, int index, String answer,
                           float longLength, int longTextLength, String userAnswer) {
            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }

        private int mWidth;

        /**
         * Width is the shared type-8 option width when one was measured, else the answer's width
         * in the current paint plus 3dp each side. Example: an answer measuring 60px at 3x density
         * (dp3 = 9) reserves 78px. mWidth is kept for draw, which uses it as the field width.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int padding = dp3;
            int textWidth = (int) paint.measureText(answer);
            if (longLength != 0f) {
                mWidth = (int) longLength;
            } else {
                mWidth = textWidth + 2 * padding;
            }
            // Meizu devices get an extra 3dp on each side of the blank.
            if ("Meizu".equals(Build.BRAND)) {
                mWidth += 2 * dp3;
            }
            return mWidth;
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        /**
         * Draws no glyphs, which leaves the underscores invisible under the field. The field is
         * created only on the first draw for this index; later redraws find the slot filled and do
         * nothing.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (views[index] == null) {
                FillEditText cbWord = inflateEditText(answer, index);
                // Field ids equal their blank index (see inflateEditText), so index+1 and index-1
                // point at the neighbouring blanks. For index 0 the left id is -1, View.NO_ID,
                // which findViewById never matches.
                cbWord.setNextFocusForwardId(index + 1);
                cbWord.setNextFocusLeftId(index - 1);
                cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // Input is capped at the longer of this answer and the type-8 widest option;
                // outside type 8, longTextLength is 0, so the answer length applies.
                int textLength = answer.length();
                if (longTextLength > textLength) {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
                } else {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
                }

                views[index] = cbWord;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);

                // A blank on the first line keeps topMargin 0. Lower lines shift up by dp2, or on
                // LeEco devices down by the 10dp spacing minus 4.5dp, so the field lines up with
                // the text baseline.
                if (top == 0) {
                    params.topMargin = top;
                    params.leftMargin = (int) x;
                } else {
                    if ("LeEco".equals(Build.BRAND)) {
                        params.topMargin = top + lineSpacingExtra - (int) (1.5 * dp3);
                    } else {
                        params.topMargin = top - dp2;
                    }
                    params.leftMargin = (int) x;
                }

                frameLayout.addView(cbWord, params);
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                // inflateEditText put the answer in as text; it is cleared here so the field
                // starts empty while the tag still holds the answer.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                // Backspace in an already empty field jumps to the previous field and deletes its
                // last character. The empty check is made on key down, so the deletion of the last
                // character in this field does not also trigger the jump. MotionEvent's
                // ACTION_DOWN and ACTION_UP have the same values as KeyEvent's, 0 and 1.
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast = false;
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode != KeyEvent.KEYCODE_DEL || !(v instanceof EditText)) {
                            return false;
                        }
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                            break;
                            case MotionEvent.ACTION_UP:
                                if(goLast) {
                                    getLastView(cbWord);
                                }
                            break;
                        }
                        return false;
                    }
                    private void getLastView(EditText editText) {
                        // Walks left by id; a locked previous field is skipped by recursing from
                        // it, and the walk stops when no view has that id.
                        EditText nextFocusForwardView = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (nextFocusForwardView != null) {
                            if (nextFocusForwardView.isFocusable()) {
                                nextFocusForwardView.requestFocus();
                                String text = nextFocusForwardView.getText().toString();
                                if(!TextUtils.isEmpty(text)) {
                                    nextFocusForwardView.setText(text.substring(0, text.length() - 1));
                                }
                                nextFocusForwardView.setSelection(TextUtils.isEmpty(nextFocusForwardView.getText()) ? 0 : nextFocusForwardView.getText().length());
                            } else {
                                getLastView(nextFocusForwardView);
                            }
                        }
                    }
                });

                // Pressing Next in the last slot of editTexts acts like a tap on the root, which
                // submits once all blanks are filled; in other fields the default Next handling
                // applies.
                cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            FillEditText lastView = editTexts[editTexts.length - 1];
                            if (lastView == v) {
                                onViewClicked();
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                });
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                // A stored answer is shown read-only. Otherwise, drawing the last blank's field
                // triggers requestFirstFocus, since only then do all fields exist.
                if(!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                } else if(index >= answerArray.length - 1){
                    requestFirstFocus();
                }
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    }

    /**
     * The id is the blank index and the tag is the correct answer; focus navigation and every
     * answer check depend on these two values.
     */
    private FillEditText inflateEditText(String tag, int position) {
        FillEditText editText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        editText.setTextWatcherType(MyTextWatcher.class);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setId(position);
        editText.setText(tag);
        editText.setTag(tag);
        return editText;
    }


    /**
     * Per-field watcher: after each edit, it checks the input against the tag and may move focus
     * forward.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;

        MyTextWatcher(FillEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TimelyCheck(s);
            checkNext(s, start);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * A space typed into a blank whose answer has no space moves focus to the next field
         * instead of ending the word; start is where the new character was inserted.
         */
        private void checkNext(CharSequence s, int start) {
            try {
                if (TextUtils.isEmpty(s) || s.length() <= start) {
                    return;
                }
                if (!editText.getTag().toString().contains(" ")) {
                    char time = s.charAt(start);
                    if (time == ' ') {
                        getNextView(editText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @param lastFillEditText
         * @return false: 是最后一个
         */
        private boolean getNextView(EditText lastFillEditText) {
            // Follows the forward id chain inside mRlParent, skipping fields that are no longer
            // focusable, and returns false when no later field exists.
            EditText nextFocusForwardView = mRlParent.findViewById(lastFillEditText.getNextFocusForwardId());
            if (nextFocusForwardView != null) {
                if (nextFocusForwardView.isFocusable()) {
                    nextFocusForwardView.requestFocus();
                    return true;
                } else {
                    return getNextView(nextFocusForwardView);
                }
            }
            return false;
        }


        /**
         * Typing as many characters as the answer has moves focus on, whether or not they match.
         * Colour feedback only runs once isOver is true; before that the method returns after the
         * focus move.
         */
        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder spans = (SpannableStringBuilder) editText.getText();
                if (spans == null) {
                    spans = new SpannableStringBuilder(s);
                }
                String answer = editText.getTag().toString();

                if (answer.length() == s.length()) {
                    getNextView(editText);
                }
                // A correct answer turns green and locks the field. If no later field takes focus,
                // the root action runs (submit or reveal). The field is then made unfocusable so
                // its underline is removed.
                if (equalsStr(s.toString(), answer)) {
                    if (!isOver()) {
                        return;
                    }
                    ForegroundColorSpan color = new ForegroundColorSpan(0xff0C720B);
                    ForegroundColorSpan[] spans1 = spans.getSpans(0, spans.length(), ForegroundColorSpan.class);
                    if (spans1 != null) {
                        for (ForegroundColorSpan listener : spans1) {
                            spans.removeSpan(listener);
                        }
                    }
                    spans.setSpan(color, 0, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (!getNextView(editText)) {
                        onViewClicked();
                    }
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                    editText.setBackgroundResource(getFocusableResource(editText));
                } else {
                    if (!isOver()) {
                        return;
                    }
                    // Same per-character scheme as clearEditFocusable: blue for matching
                    // positions, red for differing ones, and nothing past the shorter length.
                    for (int i = 0; i < Math.min(answer.length(), s.length()); i++) {
                        ForegroundColorSpan color1 = new ForegroundColorSpan(0xff0072ff);
                        ForegroundColorSpan color2 = new ForegroundColorSpan(0xffff0000);
                        if (!equalsChs(answer.charAt(i), s.charAt(i))) {
                            spans.setSpan(color2, i, i + 1, 0);
                        } else {
                            spans.setSpan(color1, i, i + 1, 0);
                        }
                    }
                }
            }
        }
    }


    /**
     * Exact comparison with no trimming or case folding; TextUtils.equals also treats two nulls as
     * equal.
     */
    private boolean equalsStr(String left, String right) {
        return TextUtils.equals(left, right);
    }

    /**
     * 两个字符的比较
     */
    private boolean equalsChs(char left, char right) {
        return left == right;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on every onCreateView, including reuse of the cached root, so the view fields,
     * dimension values and click listeners always refer to the current view tree.
     */
    private void bindViews(View view) {
        mTypeDesc = view.findViewById(R.id.type_desc);
        mArticleContent = view.findViewById(R.id.article_content);
        mQuestionDesc = view.findViewById(R.id.question_desc);
        mRlParent = view.findViewById(R.id.rl_parent);
        mFlowLayout = view.findViewById(R.id.flowLayout);
        mTopImage = view.findViewById(R.id.topImage);
        mExpandedImage = view.findViewById(R.id.expanded_image);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mAnswer = view.findViewById(R.id.answer);
        mRootLayout = view.findViewById(R.id.root_layout);

        // dp5 and dp2 are read here, before any chip or field is laid out.
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_content);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp2);

        mRootLayout.setOnClickListener(this::onViewClicked);
        mTopImage.setOnClickListener(this::onViewClicked);
    }
}
