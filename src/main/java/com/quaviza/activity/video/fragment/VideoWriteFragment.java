/*
 * Runs one fill-in-the-blank dictation exercise for a single sentence of a video exam. The
 * sentence is split into word views inside a flow layout. Words marked as joined become editable
 * blanks whose expected text moves into the view tag, while the other words stay read-only. A text
 * watcher checks each blank as it is typed, and focus moves between blanks through view ids equal
 * to word indexes. Once every blank is filled, the result is scored, saved through
 * SentenceDaoManager and reported to the host activity's ExamListener. Time spent is added to the
 * sentence while the fragment is the visible page, and a popup can show a blank's Chinese meaning
 * as a hint.
 */
package com.quaviza.activity.video.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.activity.video.ExamListener;
import com.quaviza.activity.video.VideoExamActivity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.activity.video.widget.TipTextView;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.span.ColorStrikethroughSpan;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SentenceUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.KeyListenerEditText;
import com.quaviza.widget.PopupTextView;
import com.velviria.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Acts as click listener for word views, receives the back key before the input method through
 * KeyListenerEditText, and listens for focus changes on blanks to add or remove the colored end
 * markers.
 */
public class VideoWriteFragment extends BaseFragment implements View.OnClickListener, KeyListenerEditText.OnKeyPreImeListener, View.OnFocusChangeListener {
    View parentView;
    FlowLayout mFlSentence;
    TextView mTextCn;
    ScrollView mScrollView;
    TextView mRestartSentence;
    TextView mNextSentence;
    LinearLayout mNextLayout;

    private SentenceInfoEntity sentence;
    /**
     * Maps each blank input to the tip view shown under it on a wrong answer; only joined words
     * are keys, and insertion order follows the sentence, so iterating the keys visits blanks left
     * to right.
     */
    final LinkedHashMap<KeyListenerEditText, TextView> editTextMap = new LinkedHashMap<>();

    private boolean isLast;

    private ExamListener examListener;

    /**
     * Created lazily by helpPass and reused afterwards; dismissed when the page is hidden or
     * destroyed.
     */
    PopupWindow popupWindow;
    private PopupTextView wordHelp;

    /**
     * Screen width in pixels, used by helpPass to keep the hint popup on screen.
     */
    private int widthPixels;
    /**
     * Words of the sentence in order; each word's position is also the id of its view, so getId()
     * maps a blank back to its SpellWord.
     */
    private List<SpellWord> splitWords;

    public static VideoWriteFragment getInstance(SentenceInfoEntity infoEntity, boolean isLast) {

        VideoWriteFragment writeFragment = new VideoWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sentenceInfoEntity", infoEntity);
        bundle.putBoolean("isLast", isLast);
        writeFragment.setArguments(bundle);
        return writeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement ExamListener, otherwise this cast throws
        // ClassCastException.
        examListener = (ExamListener) getActivity();
        sentence = getArguments().getParcelable("sentenceInfoEntity");
        isLast = getArguments().getBoolean("isLast");
        widthPixels = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pages shown and hidden in a pager get this call; the visible page starts the clock and
        // takes focus, while a hidden page stops timing and drops its popup and focus so the
        // keyboard is not left tied to it.
        if (isVisibleToUser) {
            requestFirstFocus();
            startCTime();
        } else {
            endCTime();
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
            if (rootView != null)
                rootView.clearFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept once inflated, so word views, listeners and restored answers are built
        // only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_write, container, false);
            bindViews(rootView);
            // Only starts the clock if the page is already visible and the sentence is not
            // finished.
            startCTime();
            initView();
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Lifting a finger on the scroll area acts like tapping the background;
                    // returning false lets the scroll view still handle the gesture.
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        onViewClicked(parentView);
                    return false;
                }
            });
        }
        return rootView;
    }

    private void bindViews(View view) {
        parentView = view.findViewById(R.id.parentView);
        mFlSentence = view.findViewById(R.id.fl_sentence);
        mTextCn = view.findViewById(R.id.text_cn);
        mScrollView = view.findViewById(R.id.scrollView);
        mRestartSentence = view.findViewById(R.id.restart_sentence);
        mNextSentence = view.findViewById(R.id.next_sentence);
        mNextLayout = view.findViewById(R.id.next_layout);
        // Pixel sizes cached here are read later by the tip and popup layout code.
        tipWidthAndHeight = getResources().getDimensionPixelSize(R.dimen.tip_width);
        popupOffset = getResources().getDimensionPixelSize(R.dimen.dp10);
        errorTipPadding = getResources().getDimensionPixelSize(R.dimen.dp2);

        // All five views route to onViewClicked; the three background ids hide the keyboard and
        // try to commit.
        int[] ints = {R.id.parentView, R.id.parentView2, R.id.fl_sentence, R.id.next_sentence, R.id.restart_sentence};

        for (int i : ints) {
            view.findViewById(i)
                    .setOnClickListener(this::onViewClicked);
        }
    }


    /**
     * Moment from which time is counted, backdated by time already spent; zero means the clock is
     * not running.
     */
    private long startTime;

    private void startCTime() {
        // No timing without a view, while hidden, or once spelling is over, so reopening a
        // finished sentence does not add time.
        if (rootView == null || !getUserVisibleHint() || sentence == null || sentence.spellIsOver()) {
            startTime = 0;
            return;
        }
        // Backdating keeps the total cumulative: with useTime 30, startTime is now minus 30000 ms,
        // and ending 10 s later stores 40.
        startTime = System.currentTimeMillis() - sentence.useTime * 1000;

    }

    /**
     * Stores whole elapsed seconds and resets the start, so a second call without a new start
     * changes nothing.
     */
    private void endCTime() {
        if (startTime > 0) {
            sentence.useTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
    }

    /**
     * Pixel sizes read from dimension resources in bindViews.
     */
    int tipWidthAndHeight, popupOffset;
    int errorTipPadding;

    private void initView() {
        // 重置一些值
        mFlSentence.removeAllViews();
        mTextCn.setText(sentence.cn);
        // On the last sentence the button leads to reviewing the original text instead of the next
        // sentence.
        if (isLast) {
            mNextSentence.setText("回顾原文");
        } else {
            mNextSentence.setText("下一句");
        }

        StringBuilder str = new StringBuilder();
        for (SpellWord spellWord : sentence.fillingWord) {
            str.append(spellWord.getEn())
                    .append("|");
        }
        if (str.length() > 0)
            str.deleteCharAt(str.length() - 1);

        // Splits the English sentence into words and marks the filling words; displayWords builds
        // views from this list and prepareInputEdit turns the joined ones into blanks.
        splitWords = SentenceUtils.getSpellWords(sentence.en, sentence.fillingWord);
        displayWords();
        prepareInputEdit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void displayWords() {

        // With no words nothing is added, editTextMap stays empty, and showErrorLayout later
        // treats the sentence as having no blanks.
        if (splitWords == null || splitWords.size() == 0) {
            return;
        }

        int padding = DensityUtil.dip2px(getActivity(), 5);
        // 将句子拆分成单词组
        for (int i = 0; i < splitWords.size(); i++) {
            SpellWord word = splitWords.get(i);
            // The view id is the word's index, so neighbour ids i + 1 and i - 1 link the views
            // into a chain walked by the focus helpers; index 0 gets -1 (View.NO_ID) on the left,
            // for which findViewById returns null.
            KeyListenerEditText cetInput = inflateEditText(word.getEn(), i, padding);
            cetInput.setNextFocusForwardId(i + 1);
            cetInput.setNextFocusLeftId(i - 1);
            // Caps input at the length of the expected word, so a blank cannot hold more
            // characters than its answer.
            InputFilter[] inputFilter = {new InputFilter.LengthFilter(word.getEn().length())};
            cetInput.setFilters(inputFilter);

            // Joined words become blanks: the input is wrapped in a vertical layout with a hidden
            // tip under it, and the wrapper width is fixed to the word's text width at size 18, so
            // the blank keeps the size of its answer once emptied.
            if (word.isJoin()) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) cetInput.getLayoutParams();
                // Margins move to the wrapper so spacing matches the plain words.
                params.setMargins(0, 0, 0, 0);
                linearLayout.addView(cetInput);
                int width = (int) StringUtils.getTextWidPx(getActivity(), cetInput.getPaint(), cetInput.getText() + "", 18);
                FlowLayout.LayoutParams parentParams = new FlowLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                parentParams.setMargins(padding, padding, padding, padding);
                linearLayout.setLayoutParams(parentParams);

                TextView tip = new TipTextView(getActivity());
                // Stays hidden until showErrorLayout sets its real text and width.
                tip.setText("1");
                tip.setMaxLines(1);
                tip.setTextColor(0xff000000);
                tip.setGravity(Gravity.CENTER_HORIZONTAL);
                tip.setVisibility(View.GONE);
                LinearLayout.LayoutParams tipLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tipLayoutParams.gravity = Gravity.CENTER;
                tip.setLayoutParams(tipLayoutParams);

                linearLayout.addView(tip);
                editTextMap.put(cetInput, tip);
                mFlSentence.addView(linearLayout);
                // Blanks are added only inside their wrapper, never directly to the flow layout.
                continue;
            }

            mFlSentence.addView(cetInput);
        }
    }


    /**
     * 生成可输入单词框
     */
    private KeyListenerEditText inflateEditText(String en, int i, int padding) {
        // Each word starts read-only, showing its own text, with an Integer tag equal to its
        // index; onClick relies on that Integer tag to tell plain words from blanks.
        KeyListenerEditText cetInput = (KeyListenerEditText) View.inflate(getActivity(), R.layout.item_video_edit_word, null);
        cetInput.setId(i);
        cetInput.setText(en);
        cetInput.setTag(i);
        cetInput.setFocusable(false);
        cetInput.setFocusableInTouchMode(false);
        cetInput.setLongClickable(false);
        cetInput.setBackgroundColor(Color.TRANSPARENT);
        // Clicks on plain words and on blanks both go to onClick, which opens the word dialog.
        cetInput.setOnClickListener(this);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        cetInput.setLayoutParams(params);
        cetInput.setOnKeyPreImeListener(this);
        return cetInput;
    }

    /**
     * 插入可输入单词框
     */
    private void prepareInputEdit() {
        // Makes every blank editable. The expected word moves from the text into the tag as a
        // String and the text is cleared; from here on the tag is the answer that every check
        // compares with.
        for (KeyListenerEditText cetInput : editTextMap.keySet()) {
            cetInput.setEnabled(true);
            cetInput.setFocusable(true);
            cetInput.setFocusableInTouchMode(true);
            cetInput.setTag("" + cetInput.getText());
            cetInput.setText("");
            cetInput.setOnFocusChangeListener(this);
            // Called after focusability is set, so open blanks get the underline drawable.
            cetInput.setBackgroundResource(getFocusableResource(cetInput));
            // Backspace on an empty blank jumps to the previous blank. Emptiness is read on key
            // down, before the deletion, and acted on at key up, so deleting the last remaining
            // character does not also move back.
            cetInput.setOnKeyListener(new View.OnKeyListener() {
                boolean goLast;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                goLast = TextUtils.isEmpty(((android.widget.EditText) v).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast)
                                    getLastView(cetInput);
                                break;
                        }
                    }
                    // Returning false leaves normal deletion to the field.
                    return false;
                }

                // Walks left through view ids, skipping non-focusable views such as plain words
                // and locked correct blanks, and puts the cursor at the end of the first focusable
                // one; it stops quietly at the start of the sentence.
                private void getLastView(android.widget.EditText input) {
                    android.widget.EditText view = rootView.findViewById(input.getNextFocusLeftId());
                    if (view != null) {
                        if (view.isFocusable()) {
                            view.requestFocus();
                            view.setSelection(TextUtils.isEmpty(view.getText()) ? 0 : view.getText().length());
                            return;
                        } else {
                            getLastView(view);
                        }
                    }
                }
            });

            // Added before saved answers are restored below, so restoring text runs the same
            // checks as typing, including coloring and locking correct blanks.
            cetInput.addTextChangedListener(new MyTextWatcher(cetInput));

            // Fixes the blank's width to its expected word's width at text size 18.
            int w = (int) StringUtils.getTextWidPx(getActivity(), cetInput.getPaint(), cetInput.getTag() + "", 18);
            cetInput.setWidth(w);
            cetInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's next action moves to the next focusable blank; other actions
                    // are left to default handling.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        getNextView((EditText) v);
                        return true;
                    }
                    return false;
                }

                // Walks right through view ids like getLastView. When no later view exists, it
                // hides the keyboard, then commits and locks all blanks only when every blank
                // holds some text.
                private void getNextView(EditText input) {
                    android.widget.EditText view = rootView.findViewById(input.getNextFocusForwardId());
                    if (view != null) {
                        if (view.isFocusable()) {
                            view.requestFocus();
                            view.setSelection(TextUtils.isEmpty(view.getText()) ? 0 : view.getText().length());
                        } else {
                            getNextView(view);
                        }
                    } else {
                        InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager.isActive()) {
                            View cureetView = input;
                            manager.hideSoftInputFromWindow(cureetView.getApplicationWindowToken(), 0);
                        }
                        boolean doCommit = true;
                        for (KeyListenerEditText editText : editTextMap.keySet()) {
                            if (TextUtils.isEmpty(editText.getText())) {
                                doCommit = false;
                                break;
                            }
                        }
                        if (doCommit) {
                            commitResult();
                            clearEditFocusable();
                        }
                    }

                }
            });
        }

        // Position-to-word map, used to match saved answers against the current split by index.
        Map<Integer, SpellWord> splitWordMap = new TreeMap<>();
        if (splitWords != null)
            for (int i = 0; i < splitWords.size(); i++) {
                splitWordMap.put(i, splitWords.get(i));
            }

        // Restores saved answers. A saved word is written into a blank only when its expected
        // text, start and end all match the split word at that blank's index, so repeated words in
        // one sentence each get their own answer.
        if (sentence != null && sentence.getSpellWordList() != null) {
            List<SpellWord> spellWordList = sentence.getSpellWordList();
            for (int i = 0; i < spellWordList.size(); i++) {
                SpellWord spellWord = spellWordList.get(i);
                if (spellWord == null) {
                    continue;
                }
                for (KeyListenerEditText cetInput : editTextMap.keySet()) {
                    if (cetInput == null) {
                        continue;
                    }
                    if (!TextUtils.equals(spellWord.getEn(), String.valueOf(cetInput.getTag())))
                        continue;
                    // The id was set to the word index in inflateEditText.
                    SpellWord splitWord = splitWordMap.get(cetInput.getId());
                    if (splitWord == null || !TextUtils.equals(splitWord.getEn(), spellWord.getEn()) || splitWord.getStart() != spellWord.getStart()
                            || splitWord.getEnd() != spellWord.getEnd())
                        continue;
                    cetInput.setText(spellWord.getValue());
                }
            }
        }


        // Tips are shown only for a finished sentence with wrong answers.
        showErrorLayout(sentence != null && sentence.spellIsOver() && !sentence.isSpellRight());
        requestFirstFocus();
    }

    /**
     * 重做这句
     */
    public void clearAllResult() {
        // Redo does nothing when there are no saved answers; otherwise it deletes the stored
        // result, clears it in memory and counts the retry.
        if (sentence.spellIsEmpty()) {
            return;
        }
        SentenceDaoManager.getInstance().deleteSpellById(sentence.id);
        sentence.clearSpellResult();
        // reCommit drives later behaviour: once above zero, tips show the expected word instead of
        // its meaning, and once above one, scores are no longer recorded.
        sentence.reCommit++;
        for (KeyListenerEditText cetInput : editTextMap.keySet()) {
            // Blanks already answered correctly, ignoring case, keep their text and stay locked;
            // only wrong or empty ones are reopened.
            if (((String) cetInput.getTag()).equalsIgnoreCase(cetInput.getText().toString())) {
                continue;
            }
            cetInput.setEnabled(true);
            cetInput.setFocusable(true);
            cetInput.setFocusableInTouchMode(true);
            cetInput.setText("");
            cetInput.setBackgroundResource(getFocusableResource(cetInput));
        }
        mFlSentence.requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity());
        showErrorLayout(false);
    }

    /**
     * 错误提示
     */
    private void showErrorLayout(boolean isShow) {
        // The translation and the next/restart row appear only when spelling is over or there are
        // no blanks; restart is offered only if the answer was not fully right.
        if (sentence.spellIsOver() || editTextMap.isEmpty()) {
            mTextCn.setVisibility(View.VISIBLE);
            mNextLayout.setVisibility(View.VISIBLE);
            if (sentence.isSpellRight())
                mRestartSentence.setVisibility(View.GONE);
            else
                mRestartSentence.setVisibility(View.VISIBLE);
        } else {
            mTextCn.setVisibility(View.GONE);
            mNextLayout.setVisibility(View.GONE);
        }
        // Hiding clears every tip; showing sets a tip only on each wrong blank, while correct ones
        // are just logged.
        if (!isShow) {
            for (TextView errorTip : editTextMap.values()) {
                errorTip.setVisibility(View.GONE);
            }
        } else {
            for (KeyListenerEditText cetInput : editTextMap.keySet()) {
                if (cetInput.getText().toString().equalsIgnoreCase((String) cetInput.getTag())) {
                    LogUtil.e("right");
                } else {
                    TextView errorTip = editTextMap.get(cetInput);
                    // The first attempt hints with the Chinese meaning; after a retry the tip
                    // gives the expected word itself.
                    if (sentence != null && sentence.reCommit > 0) {
                        errorTip.setText((String) cetInput.getTag());
                    } else {
                        errorTip.setText(getCnByEn((String) cetInput.getTag()));
                    }
                    errorTip.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) errorTip.getLayoutParams();
                    // Width is the measured text plus errorTipPadding on each side, so 60 px of
                    // text with 4 px padding gives 68 px.
                    layoutParams.width = (int) (errorTip.getPaint().measureText(errorTip.getText().toString()))
                            + errorTipPadding * 2;
                    layoutParams.setMargins(0, 0, 0, 0);

                }
            }
        }
    }

    // 设置英文焦点
    public void requestFirstFocus() {
        // Moves focus into the sentence and opens the keyboard while a blank still differs from
        // its answer; this comparison is case-sensitive. When the page is visible and has blanks
        // but none differ, or the sentence is over, the keyboard is hidden and all blanks become
        // non-focusable.
        if (mFlSentence != null) {
            if (sentence == null || !sentence.spellIsOver()) {
                mFlSentence.requestFocus();
            }
        }
        if (getUserVisibleHint()) {
            if (editTextMap.size() > 0) {
                for (KeyListenerEditText cetInput : editTextMap.keySet()) {
                    // The tag is the expected String set in prepareInputEdit.
                    if (!cetInput.getText().toString().equals(cetInput.getTag())) {
                        if (sentence == null || !sentence.spellIsOver()) {
                            SystemUtils.showSoftKeyBoard(getActivity());
                        } else {
                            // A finished sentence with a wrong blank falls through to hiding the
                            // keyboard and locking the blanks.
                            break;
                        }
                        return;
                    }
                }
                // 无需再拼写，隐藏输入法并取消输入框焦点
                hideSoftKeyboard();
                clearEditFocusable();
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!(v instanceof KeyListenerEditText))
            return;
        KeyListenerEditText input = (KeyListenerEditText) v;
        // Only blanks with text get markers; plain words and empty blanks are ignored.
        if (!editTextMap.containsKey(v) || TextUtils.isEmpty(input.getText())) {
            return;
        }

        // Works on the field's own Editable so the edits show in the view.
        SpannableStringBuilder editable = (SpannableStringBuilder) input.getText();
        if (editable == null)
            editable = new SpannableStringBuilder(input.getText());

        // A space typed to jump to the next blank is dropped here when focus changes.
        if (editable.length() > 0 && editable.charAt(editable.length() - 1) == ' ') {
            editable.delete(editable.length() - 1, editable.length());
        }
        // Regaining focus removes the dash marker added on blur, deleting from the first
        // strikethrough span to the end, so the user edits only what was typed.
        if (hasFocus) {
            ColorStrikethroughSpan[] colorStrikethroughSpans = editable.getSpans(0, editable.length(),
                    ColorStrikethroughSpan.class);
            if (colorStrikethroughSpans != null && colorStrikethroughSpans.length > 0) {
                editable.delete(editable.getSpanStart(colorStrikethroughSpans[0]), editable.length());
                for (ColorStrikethroughSpan span : colorStrikethroughSpans) {
                    editable.removeSpan(span);
                }
            }
        } else {

            // On blur, a correct answer (ignoring case) turns green. A typed text contained in a
            // longer answer gets one dash if one letter is missing and two if more are missing,
            // struck through in orange: for "apple", "appl" becomes "appl-" and "app" becomes
            // "app--". The contains test is case-sensitive, so a differently cased prefix gets no
            // marker.
            String tag = v.getTag().toString();
            String editStr = input.getText().toString();

            if (TextUtils.equals(editStr.toLowerCase(), tag.toLowerCase())) {
                editable.setSpan(new ForegroundColorSpan(0xFF0C720B), 0, editable.length(), 0);
            } else if (tag.length() > editStr.length() && tag.contains(editStr + "")) {
                String des = tag.length() - editStr.length() >= 2 ? "--" : "-";
                editable.append(des);
                ColorStrikethroughSpan strikethroughSpan = new ColorStrikethroughSpan(0xFFFFAE00);
                editable.setSpan(strikethroughSpan, editable.length() - des.length(), editable.length(), 0);
            }
        }
    }

    @Override
    public void onKeyCodeBackUp() {
        // The back key before the input method acts like tapping the background: the keyboard
        // closes and the sentence commits if every blank is filled.
        onViewClicked(parentView);
    }

    /**
     * 计算得分，并将结果保存到数据库
     *
     * @return 得分
     */
    public int calculateCorrectNum() {
        // Without a view or a sentence there is nothing to score.
        if (rootView == null) {
            return 0;
        }
        if (sentence == null) {
            return 0;
        }
        int correctNum = 0;
        // Counts blanks equal to their answer ignoring case; a blank still holding a dash marker
        // never matches, so a partial answer counts as wrong.
        for (KeyListenerEditText cetInput : editTextMap.keySet()) {
            if (cetInput == null) {
                continue;
            }
            if (!TextUtils.isEmpty(cetInput.getText())&&TextUtils.equals(cetInput.getText().toString().toLowerCase(), ("" +
                    cetInput.getTag()).toLowerCase())) {
                correctNum++;
            }
        }

        Map<Integer, SpellWord> splitWordMap = new TreeMap<>();

        if (splitWords != null)
            for (int i = 0; i < splitWords.size(); i++) {
                splitWordMap.put(i, splitWords.get(i));
            }

        // Builds one saved SpellWord per blank, copying position, meaning and prior score from the
        // split word at the blank's index.
        List<SpellWord> spellWordList = new ArrayList<>();
        for (KeyListenerEditText cetInput : editTextMap.keySet()) {
            if (cetInput == null) {
                continue;
            }
            SpellWord spellWord = new SpellWord();
            spellWord.setJoin(true);
            spellWord.setEn(String.valueOf(cetInput.getTag()));
            // The dash marker appended on blur is not part of the typed answer.
            spellWord.setValue(TextUtils.isEmpty(cetInput.getText()) ? "" : ColorStrikethroughSpan.textBefore(cetInput.getText()));

            SpellWord splitWord = splitWordMap.get(cetInput.getId());
            if (splitWord != null) {
                spellWord.setStart(splitWord.getStart());
                spellWord.setEnd(splitWord.getEnd());
                spellWord.setCn(splitWord.getCn());
                spellWord.setScore(splitWord.getScore());
            }
            if (!TextUtils.isEmpty(cetInput.getText())) {
                if (TextUtils.equals(cetInput.getText().toString().toLowerCase(), ("" +
                        cetInput.getTag()).toLowerCase())) {
                    // Correct blanks score 100 only while reCommit is at most 1; on later retries
                    // the copied prior score is kept. The stored value of a correct blank uses the
                    // answer's spelling, not the typed casing.
                    if (sentence.reCommit <= 1) {
                        spellWord.setScore(100);
                        if (splitWord != null)
                            splitWord.setScore(100);
                    }
                    spellWord.setValue(String.valueOf(cetInput.getTag()));
                } else {
                    // Wrong or empty blanks always score 0.
                    spellWord.setScore(0);
                }
            } else {
                spellWord.setScore(0);
            }

            spellWordList.add(spellWord);
        }
        // With no blanks nothing is saved and the score is 0.
        if (spellWordList.size() == 0)
            return 0;

        // Integer percentage rounded down: 2 correct out of 3 blanks gives 200 / 3 = 66.
        int rightNum = correctNum * 100
                / spellWordList.size();

        // Later retries save the answers but keep the sentence score from earlier attempts.
        if (sentence.reCommit <= 1)
            sentence.setScore(rightNum);
        sentence.spellWordList = spellWordList;
        SentenceDaoManager.getInstance().saveSentence(sentence);
        return rightNum;
    }

    /**
     * Must be called after focusability is set: underline for open blanks, transparent for locked
     * ones.
     */
    private int getFocusableResource(View view) {
        if (view != null && view.isFocusable()) {
            return R.drawable.skin_bg_word_bottom_line;
        }
        return R.color.transparent;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Saves the current answers whenever the fragment pauses; any exception is caught so
            // leaving the screen does not crash.
            calculateCorrectNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        // Background taps always hide the keyboard but commit only if no blank is empty.
        switch (view.getId()) {
            case R.id.fl_sentence:
            case R.id.parentView2:
            case R.id.parentView:
                hideSoftKeyboard();
                for (EditText editText : editTextMap.keySet()) {
                    if (TextUtils.isEmpty(editText.getText()))
                        return;
                }
                commitResult();
                clearEditFocusable();
                break;
            case R.id.next_sentence:
                examListener.onNext();
                break;
            case R.id.restart_sentence:
                clearAllResult();
                break;

        }

    }

    /**
     * Scores and reports only for the visible page. The tip refresh is posted with a Handler 200
     * ms later in every case, and exceptions inside it are caught.
     */
    private void commitResult() {
        // 只在当前界面才更新
        if (getUserVisibleHint()) {
            endCTime();
            calculateCorrectNum();
            examListener.commitCurrent();
        }
        // 延迟刷新错误提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    showErrorLayout(sentence != null && sentence.spellIsOver() && !sentence.isSpellRight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * Locks all blanks and drops their focus, so after a commit no blank can take the keyboard.
     */
    private void clearEditFocusable() {
        for (EditText cetInput : editTextMap.keySet()) {
            cetInput.setFocusable(false);
            cetInput.clearFocus();
        }
    }

    /**
     * Falls back to the flow layout when nothing has focus; a view without a window token is not
     * attached, so nothing is done.
     */
    private void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view == null)
            view = mFlSentence;
        try {
            IBinder windowToken = view.getWindowToken();
            if (windowToken == null)
                return;
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the Chinese meaning of the focused blank in a popup above it; nothing shows if focus
     * is not on a blank or the word has no meaning.
     */
    public void helpPass() {
        if (rootView == null)
            return;
        if (popupWindow == null) {
            wordHelp = (PopupTextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_popup_word,
                    ((VideoExamActivity) getActivity()).mRootView, false);
            popupWindow = new PopupWindow(wordHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }

        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null && currentFocus instanceof KeyListenerEditText && editTextMap.containsKey(currentFocus)) {
            String cnByEn = getCnByEn((String) currentFocus.getTag());
            if (TextUtils.isEmpty(cnByEn)) {
                return;
            }
            wordHelp.setXOffset(0);
            wordHelp.setText(cnByEn);
            wordHelp.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int measuredWidth = wordHelp.getMeasuredWidth();
            int measuredHeight = wordHelp.getMeasuredHeight();

            // Centers the popup over the blank: a 60 px blank and a 200 px popup give xOffset (60
            // - 200) / 2 = -70.
            int xOffset = (currentFocus.getWidth() - measuredWidth) / 2;
            try {
                int yOffset = 0;
                // A popup wider than the screen is stretched to full width and raised by (width /
                // screen width, as an integer) times its height less 11 dp; 2300 px on a 1080 px
                // screen gives a factor of 2.
                if (measuredWidth > widthPixels) {
                    yOffset = measuredWidth / widthPixels * (measuredHeight - DensityUtil.dip2px(getActivity(), 11));
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The negative y offset places the popup above the blank instead of below it.
                popupWindow.showAsDropDown(currentFocus, xOffset, -currentFocus.getHeight() - measuredHeight - yOffset);

                int[] spaceTroubles = new int[2];
                currentFocus.getLocationInWindow(spaceTroubles);

                // After showing, the hint view gets a horizontal offset. For a full-width popup
                // this is the blank's center measured from the screen center. Otherwise it is how
                // far the centered popup would run past the left or right screen edge: a blank at
                // x 10 with xOffset -70 passes -60.
                if (yOffset > 0) {
                    wordHelp.setXOffsetAndPostInvalidate(-widthPixels / 2 + (spaceTroubles[0] + currentFocus.getWidth() / 2));
                } else if (spaceTroubles[0] + xOffset < 0) {
                    wordHelp.setXOffsetAndPostInvalidate((spaceTroubles[0] + xOffset));
                } else if (spaceTroubles[0] + xOffset + measuredWidth > widthPixels) {
                    wordHelp.setXOffsetAndPostInvalidate((spaceTroubles[0] + xOffset + measuredWidth - widthPixels));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Case-insensitive lookup of the first filling word with this English text; returns "" for
     * empty input or no match.
     */
    private String getCnByEn(String en) {
        if (TextUtils.isEmpty(en)) {
            return "";
        }
        for (int i = 0; i < sentence.fillingWord.size(); i++) {
            if (en.equalsIgnoreCase(sentence.fillingWord.get(i).getEn())) {
                return sentence.fillingWord.get(i).getCn();
            }
        }
        return "";
    }

    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClick(View v) {
        // Only attached word inputs react.
        if (!(v instanceof EditText)) {
            return;
        }
        if (v.getParent() == null) {
            return;
        }
        EditText cetInput = (EditText) v;
        String text = cetInput.getText().toString();
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }

        // Plain words (Integer tag) open the word dialog with their text. A blank opens it only
        // when its text exactly equals its answer, case included. An empty field dismisses the
        // dialog.
        if (!"".equals(text)) {
            Object tag = cetInput.getTag();
            if (tag instanceof Integer) {
                extractWordDialog.show(text);
            } else if (tag instanceof String && TextUtils.equals(text, (String) tag)) {
                extractWordDialog.show(text);
            }
        } else {
            extractWordDialog.dismiss();
        }
    }


    /**
     * Checks a blank on every change: colors letters, locks a correct blank and moves focus on,
     * and moves on when a space is typed.
     */
    private class MyTextWatcher implements TextWatcher {
        KeyListenerEditText editText;

        MyTextWatcher(KeyListenerEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only blanks are checked.
            if (editTextMap.containsKey(editText)) {
                TimelyCheck(s);
                // Coloring runs before the space check, so a correct word locks and moves focus by
                // itself, without a space.
                checkNext(s, start);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
        }

        private void checkNext(CharSequence s, int start) {
            try {
                // start is where the change began, so this holds when the inserted character is a
                // space: typing "ca " moves focus after the space lands at index 2.
                if (!TextUtils.isEmpty(s) && s.length() > start && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Returns true when focus moved to a later focusable view; unlike the editor-action
         * version it neither sets the cursor nor commits.
         */
        private boolean getNextView(android.widget.EditText input) {
            android.widget.EditText view = rootView.findViewById(input.getNextFocusForwardId());
            if (view != null) {
                if (view.isFocusable()) {
                    view.requestFocus();
                    return true;
                }
                return getNextView(view);
            }
            return false;
        }

        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            SpannableStringBuilder editable = (SpannableStringBuilder) editText.getText();

            if (editable == null)
                editable = new SpannableStringBuilder(s);

            String tag = editText.getTag().toString();
            // A full match ignoring case replaces older color spans with one green span. Focus
            // then moves on, or, when no later blank exists, the code acts like a background tap.
            // After that the blank is locked and its background turned transparent.
            if (TextUtils.equals(s.toString().toLowerCase(), tag.toLowerCase())) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF0C720B);
                ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan span : spans) {
                        editable.removeSpan(span);
                    }
                }
                editable.setSpan(foregroundColorSpan, 0, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!getNextView(editText)) {
                    onViewClicked(parentView);
                }
                // Locked after moving focus, so the next blank takes focus before this one clears
                // its own.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                // Otherwise each typed letter within the answer's length is blue if it matches the
                // answer at that position ignoring case, and red if not; for answer "cat", "cor"
                // gives a blue c, a red o and a red r.
                for (int i = 0; i < Math.min(tag.length(), s.length()); i++) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF0072FF);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xFFFF0000);
                    if (Character.toLowerCase(tag.charAt(i)) != Character.toLowerCase(s.charAt(i))) {
                        foregroundColorSpan = foregroundColorSpan2;
                    }
                    editable.setSpan(foregroundColorSpan, i, i + 1, 0);
                }
            }
        }
    }
}
