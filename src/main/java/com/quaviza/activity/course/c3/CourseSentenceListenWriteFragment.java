/*
 * Shows one sentence as a flow of word boxes, blanks out some of the words for the learner to
 * type, colours the typed letters as they are entered, and writes a scored result back into the
 * sentence entity. onCreateView runs initView, which reads the arguments, and then processData,
 * which splits the sentence asynchronously. The split result goes to displayWords, which makes one
 * box per word and records the boxes to blank in editTextMap, and then to prepareInputEdit, which
 * moves each blank's word into its tag, clears its text and restores earlier answers. The text
 * watcher and the focus listener mark input while it is typed, and onPause scores the blanks
 * through calculateCorrectNum. The static hide flag is shared by every instance, so toggling the
 * Chinese line on one page carries over to the next.
 */
package com.quaviza.activity.course.c3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.LazyBaseFragment;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.span.ColorStrikethroughSpan;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is its own focus and click listener. Focus changes come only from blank boxes,
 * while clicks come from the next button and from every word box.
 */
public class CourseSentenceListenWriteFragment extends LazyBaseFragment implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * 完成的句子
     */
    private static final String KEY_SENTENCE = "sentence";
    /**
     * 全局过滤词
     */
    private static final String KEY_FILTER_WORDS = "filter_words";
    /**
     * 最大可提示次数
     */
    private static final int MAX_HELP_NUM = 1;
    private static final int word_max_num = 100;
    private static final int word_min_num = 3;
    /**
     * 是否隐藏中文
     */
    protected static boolean SHARED_VARIABLES_HIDE = true;
    /**
     * Becomes false when the split list is null or when no word qualifies for blanking, and is
     * copied into the entity's is_join flag after each split.
     */
    public boolean mSentenceLegal = true;
    View contentView;
    private CourseEvent courseEvent;
    /**
     * Read once in onCreate. A value of 0 blanks only words that match the lowercase pattern in
     * isMeetsThe, and any other value blanks every non-empty word.
     */
    private int listenerDiff;
    private TextView next;
    /**
     * Indexed by box id, which equals the word's position, so calculateCorrectNum can attach the
     * start and end offsets to each result.
     */
    private List<BaseWord> splitWords;
    /**
     * 记录每个输入框的提示次数
     */
    final HashMap<EditText, Integer> editTextMap = new HashMap<>();
    /**
     * 提示框中的单词
     */
    TextView wordHelp;
    View rootView;
    Activity context;
    /**
     * 单词合集
     */
    FlowLayout wordsLayout;
    /**
     * 手势能力
     */
    GestureDetector mGestureDetector;
    /**
     * 提示框
     */
    PopupWindow popupWindow;
    /**
     * 当前句子，保存答题结果
     */
    Content entity;
    List<String> filterWordsList;
    TextView wordsChinese;
    /**
     * Set in onAttach only when the host implements it, and otherwise null. It is told about the
     * words layout once the inputs are prepared.
     */
    AbRefreshFragment.OnFragmentViewInflateListener onFragmentViewInflateListener;
    /**
     * Created on the first word click and reused after that.
     */
    private ExtractWordDialog extractWordDialog;

    /**
     * Packs the sentence and filter words under the keys that initView reads back, so instances
     * must be created here for getArguments to hold them.
     */
    public static CourseSentenceListenWriteFragment getFragment(Content entity, ArrayList<String> filterWords) {
        CourseSentenceListenWriteFragment fragment = new CourseSentenceListenWriteFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_SENTENCE, entity);
        args.putStringArrayList(KEY_FILTER_WORDS, filterWords);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listenerDiff = SPUtil.get("course_listener_diff", 0);
        // The host activity must implement CourseEvent, or this cast throws. The next button
        // relies on it.
        courseEvent = (CourseEvent) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The root view is inflated only once and is reused when the view is recreated.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_course_sentence_look, null);
        }
        // A view can have only one parent, so it is detached from the old container before being
        // returned for the new one.
        if (rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        // The boxes are rebuilt from the arguments every time the view is created.
        initView();
        processData();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the cast fails, the exception is printed and the listener stays null, so the inflate
        // callback is simply skipped.
        try {
            onFragmentViewInflateListener = (AbRefreshFragment.OnFragmentViewInflateListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        wordsLayout = rootView.findViewById(R.id.words_layout);
        wordsChinese = rootView.findViewById(R.id.words_chinese);
        next = rootView.findViewById(R.id.next);
        next.setOnClickListener(this);

        wordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);

        contentView = rootView.findViewById(R.id.content);
        /*
         * 文字双击切换
         */
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){
            /**
            * 双击屏幕时候触发
            */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (wordsChinese != null) {
                    wordsChinese.setVisibility(wordsChinese.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    SHARED_VARIABLES_HIDE = wordsChinese.getVisibility() == View.GONE;
                }
                return super.onDoubleTap(e);
            }
        });
        // Every touch event is passed to the detector, which needs the full event stream to
        // recognise a double tap.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        // Throws if the fragment was built without the arguments bundle that getFragment supplies.
        entity = getArguments().getParcelable(KEY_SENTENCE);
        filterWordsList = getArguments().getStringArrayList(KEY_FILTER_WORDS);
    }

    /**
     * fragment可见性变化
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reapplies the shared hide flag, since another page may have changed it while this page
        // was hidden.
        if (isVisibleToUser) {
            if (wordsChinese != null) {
                wordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);
            }
            requestFirstFocus();
        } else {
            // When the page is hidden, the hint bubble is closed and focus is dropped, so no input
            // stays focused on a hidden page.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (rootView != null) {
                rootView.clearFocus();
            }
        }
    }

    /**
     * 计算当前句子的正确数、结果，并写入当前句子
     *
     * @return 始终返回0
     */
    public int calculateCorrectNum() {
        // Returns 0 on every path. Results are only written into the entity when both the view and
        // the entity exist.
        if (rootView == null) {
            return 0;
        }
        if (entity == null) {
            return 0;
        }
        // A blank counts as correct only if its text equals the answer ignoring case and no hint
        // was used. For answer "apple", "Apple" with 0 hints counts, but the same text after one
        // hint does not.
        int correctNum = 0;///正确单词数
        for (EditText textView : editTextMap.keySet()) {
            if (textView == null || TextUtils.isEmpty(textView.getText())) {
                continue;
            }
            // After prepareInputEdit the tag holds the answer word rather than the index.
            String key = "" + textView.getTag();
            int num = editTextMap.get(textView);
            if (TextUtils.equals(textView.getText().toString().toLowerCase(), key.toLowerCase()) && num < MAX_HELP_NUM) {
                correctNum++;
            }
        }

        // Builds one result per blank. HashMap order is unspecified, so the list is not in
        // sentence order, and the start and end offsets carry each word's position.
        List<WordEntity> list = new ArrayList<>();
        for (EditText textView : editTextMap.keySet()) {
            if (textView == null) {
                continue;
            }
            // This local variable shadows the field. From the setCorrect call onward, entity means
            // the sentence again.
            WordEntity entity = new WordEntity();
            Object tag = textView.getTag();
            entity.setEn(String.valueOf(tag));
            entity.setValue(TextUtils.isEmpty(textView.getText()) ? "" : ColorStrikethroughSpan.textBefore(textView.getText()));
            entity.setIs_join(true);

            BaseWord word = null;
            try {
                // The box id is the word's index. A null list or an index out of range is caught
                // and printed, and the offsets are then left unset.
                word = splitWords.get(textView.getId());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (word != null) {
                entity.setStart(word.start);
                entity.setEnd(word.end);
            }

            if (!TextUtils.isEmpty(textView.getText())) {
                //被挖空的
                int num = editTextMap.get(textView);
                // Uses the same test as the counting loop. On a match the stored value becomes the
                // answer in its own case.
                if (TextUtils.equals(textView.getText().toString().toLowerCase(), ("" + tag).toLowerCase()) && num < MAX_HELP_NUM) {
                    entity.setScore(100);
                    entity.setValue(String.valueOf(tag));
                } else {
                    entity.setScore(0);
                }
            } else {
                entity.setScore(0);
            }
            list.add(entity);
        }
        // The word count is the number of blanks, not the number of words in the sentence.
        entity.setCorrect(correctNum);
        entity.setWordNum(list.size());
        entity.setResult(list);
        return 0;
    }


    /**
     * 输入框背景
     *
     * @return 可获得焦点返回下划线背景，否则返回透明
     */
    private int getFocusableResource(View view) {
        // Solved blanks are made non-focusable, so this gives them a transparent background
        // instead of the underline.
        return (view != null && view.isFocusable()) ? R.drawable.skin_bg_word_bottom_line : R.color.transparent;
    }


    /**
     * 帮助单词
     */
    public void helpPass() {
        /**
         * 单词提示
         */
        if (rootView == null) {
            return;
        }
        // The popup is built once. Being non-focusable, it leaves focus and typing in the input,
        // and the transparent background together with outside touch lets a tap elsewhere close
        // it.
        if (popupWindow == null) {
            wordHelp = (TextView) View.inflate(context, R.layout.item_notice_word, null);
            popupWindow = new PopupWindow(wordHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }
        // A hint is shown and counted only while a blank box has focus.
        if (context.getCurrentFocus() instanceof EditText && editTextMap.keySet().contains(context.getCurrentFocus())) {
            wordHelp.setText("" + context.getCurrentFocus().getTag());
            try {
                // showAsDropDown places the popup below its anchor, so an offset of minus twice
                // the height lifts it above the box. With a 60px box, the popup's top sits 60px
                // above the box's top.
                popupWindow.showAsDropDown(context.getCurrentFocus(), 0, -2 * context.getCurrentFocus().getHeight());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The hint count rises even if showing the popup failed, and any count of 1 or more
            // scores that word 0.
            editTextMap.put((EditText) context.getCurrentFocus(), editTextMap.get(context.getCurrentFocus()) + 1);
        }
    }


    private void processData() {
        // Without an entity no boxes are built.
        if (entity == null) {
            return;
        }
        wordsChinese.setText(StringUtils.getHtmlText(entity.cn));
        wordsLayout.removeAllViews();

        // Old boxes would otherwise stay as keys after the layout is rebuilt.
        editTextMap.clear();
        //展示单词
        StringUtils.getSplitWords(entity.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> list) {
                splitWords = list;
                displayWords(list);//处理单词
                prepareInputEdit(list);
                entity.setIs_join(mSentenceLegal);
            }
        });
    }


    /**
     * 处理单词
     *
     * @param list 单词列表
     */
    private void displayWords(List<BaseWord> list) {
        // A null split leaves the layout empty and marks the sentence as unusable.
        if (list == null) {
            mSentenceLegal = false;
            return;
        }

        int margin = DensityUtil.dip2px(context, 5);
        for (int i = 0; i < list.size(); i++) {
            String word = list.get(i).en;
            EditText editText = inflateEditText(word, i, margin);
            //设置前后输入框，确保输入框顺序正确，并限制单词长度
            editText.setNextFocusForwardId(i + 1);
            editText.setNextFocusLeftId(i - 1);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Input is capped at the answer length, so "apple" accepts at most 5 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(word.length())});

            // Words that are not blanked keep their text and stay read-only.
            if (isMeetsThe(word)) {
                editTextMap.put(editText, 0);
            }
            wordsLayout.addView(editText);
        }
        // The sentence counts as usable only if at least one word was blanked.
        mSentenceLegal = !editTextMap.isEmpty();
    }

    private EditText inflateEditText(String word, int i, int margin) {
        EditText editText = (EditText) View.inflate(context, R.layout.item_et_word, null);
        // Id and tag are both the index here. Blanks later get a String tag holding the word,
        // while other boxes keep the Integer, and onClick uses that to tell them apart.
        editText.setId(i);
        editText.setText(word);
        editText.setTag(i);
        // Every box starts non-focusable, and prepareInputEdit enables only the blanks.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setLongClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setOnClickListener(this);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        editText.setLayoutParams(params);
        return editText;
    }


    /**
     * 判读是否是符合是否进行挖空
     */
    private boolean isMeetsThe(String word) {
        if (TextUtils.isEmpty(word)) {
            return false;
        }

        // matches() requires the whole word to be 4 to 20 lowercase letters, so "apple" is blanked
        // while "the", "Apple" and "don't" are not.
        if (listenerDiff == 0) {
            Pattern pattern = Pattern.compile("([a-z]{4,20})");
            Matcher matcher = pattern.matcher(word);
            return matcher.matches();
        }
        return true;
    }

    /**
     * 准备输入框
     */
    private void prepareInputEdit(List<BaseWord> words) {
        for (EditText editText : editTextMap.keySet()) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The word must be copied into the tag before the text is cleared, because the tag
            // becomes the answer that every later check reads.
            editText.setTag("" + editText.getText());
            editText.setText("");
            editText.setOnFocusChangeListener(this);
            // Runs after the box is made focusable, so it gets the underline.
            editText.setBackgroundResource(getFocusableResource(editText));

            /**
             * 监听删除键
             */
            editText.setOnKeyListener(new View.OnKeyListener() {
                // Recorded on key down, because by key up a delete has already shortened the text.
                // Deleting from "a" gives false, and a second delete on the now empty box gives
                // true and moves back.
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getLastView(editText);
                                }
                                break;
                        }
                    }
                    // Returning false lets the delete key still edit the text normally.
                    return false;
                }

                /**
                 * 获取上一个view
                 */
                private void getLastView(EditText editText) {
                    // Walks left and skips non-focusable boxes, which are unblanked or solved
                    // ones, until a focusable box or null is reached, then places the cursor at
                    // the end of its text.
                    EditText findViewById = (EditText) rootView.findViewById(editText.getNextFocusLeftId());
                    if (findViewById != null) {
                        if (findViewById.isFocusable()) {
                            findViewById.requestFocus();
                            findViewById.setSelection(TextUtils.isEmpty(findViewById.getText()) ? 0 : findViewById.getText().length());
                        } else {
                            getLastView(findViewById);
                        }
                    }
                }
            });

            editText.addTextChangedListener(new MyTextWatcher(editText));

            //输入框宽度
            editText.setWidth((int) StringUtils.getTextWidPx(context, editText.getPaint(), "" + editText.getTag(), 22));
        }

        /*
          会出现填过的正确的答案页面进入直接拿到 result
         */
        if (entity != null && entity.getResult() != null) {

            // Earlier answers are matched to boxes by word and then by start and end offsets, so a
            // word that appears twice is restored to the right box. The watcher is already
            // attached, so a restored correct answer turns green and becomes non-focusable.
            List<WordEntity> wordsResult = entity.getResult();

            for (int i = 0; i < wordsResult.size(); i++) {
                WordEntity wordEntity = wordsResult.get(i);

                if (wordEntity != null) {
                    for (EditText editText : editTextMap.keySet()) {
                        if (editText == null) {
                            continue;
                        }

                        if (TextUtils.equals(wordEntity.getEn(), String.valueOf(editText.getTag()))) {

                            BaseWord word = null;
                            try {
                                word = words.get(editText.getId());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            if (word != null) {
                                if (TextUtils.equals(word.getEn(), wordEntity.getEn()) && word.start == wordEntity.start && word.end == wordEntity.end) {
                                    editText.setText(wordEntity.getValue());

                                }
                            }
                        }
                    }
                }
            }
        }

        // The host is told once the layout and inputs are ready.
        if (onFragmentViewInflateListener != null) {
            onFragmentViewInflateListener.onFragmentViewInflate(this, wordsLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Leaving the page stores the results in the entity, and any exception is printed
            // rather than thrown.
            calculateCorrectNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单词布局请求焦点
     */
    public void requestFirstFocus() {
        // Focuses the layout itself, not any input box.
        if (wordsLayout != null) {
            wordsLayout.requestFocus();
        }
    }

    /**
     * 输入单词的监听
     */
    class MyTextWatcher implements TextWatcher {

        /**
         * The blank box whose text this watcher checks.
         */
        public EditText editText;

        public MyTextWatcher(EditText et) {
            this.editText = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextMap.containsKey(editText)) {
                // The text is coloured before the space check, which may move focus away.
                TimelyCheck(s);//实时检测输入是否正确
                checkNext(s, start);
            }
        }

        /**
         * 检测是否有空格 如果有的话就调到下一个输入框
         *
         * @param start 起点
         */
        private void checkNext(CharSequence s, int start) {
            try {
                // start is where the change began, so a space typed at that spot jumps to the next
                // box. For example, typing a space after "cat" has start 3. The space stays in the
                // text until onFocusChange trims it.
                if (!TextUtils.isEmpty(s) && s.length() > start && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 获取下一个view
         */
        private void getNextView(EditText editText) {
            // Mirrors the left walk: it skips non-focusable boxes going forward until a focusable
            // box or null is reached.
            EditText findViewById = (EditText) rootView.findViewById(editText.getNextFocusForwardId());
            if (findViewById != null) {
                if (findViewById.isFocusable()) {
                    findViewById.requestFocus();
                } else {
                    getNextView(findViewById);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void afterTextChanged(Editable s) {
        }


        /**
         * 实时检测输入是否正确。
         *
         * @param word 单词输入的字符
         */
        private void TimelyCheck(CharSequence word) {
            if (!TextUtils.isEmpty(word)) {
                // The cast relies on the editable behind the input being a SpannableStringBuilder.
                SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
                if (spannable == null) {
                    spannable = new SpannableStringBuilder(word);
                }
                ///获取当前正确的词语
                String answer = editText.getTag().toString();
                ///判断是否正确
                if (TextUtils.equals(word.toString().toLowerCase(), "" + answer.toLowerCase())) {
                    //答对了
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF0C720B);
                    // Earlier per-letter colours are removed first so they do not show over the
                    // whole-word green.
                    ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
                    if (spans != null) {
                        for (ForegroundColorSpan span : spans) {
                            spannable.removeSpan(span);
                        }
                    }

                    spannable.setSpan(colorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ////单词输入正确后.下一个获取焦点
                    getNextView(editText);
                    // Focus has already moved on. Making the solved box non-focusable locks it and
                    // lets both walkers skip it.
                    editText.setFocusable(false);
                    editText.setBackgroundResource(getFocusableResource(editText));
                } else {//逐字符标记对错颜色
                    // Compares letters up to the shorter length, ignoring case: blue for a match
                    // and red for a mismatch. With answer "apple" and typed "apx", the a and p are
                    // blue and the x is red.
                    for (int i = 0; i < Math.min(answer.length(), word.length()); i++) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF0072FF);
                        ForegroundColorSpan warnSpan = new ForegroundColorSpan(0xFFFF0000);
                        spannable.setSpan(Character.toLowerCase(answer.charAt(i)) == Character.toLowerCase(word.charAt(i)) ? colorSpan : warnSpan,
                                i, i + 1, 0);
                    }
                }
            }
        }
    }


    /**
     * 焦点变化时处理删除线
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Adds and removes the end-of-word hint marks on blank boxes.
        if (v instanceof EditText) {
            EditText editText = ((EditText) v);
            if (editTextMap.keySet().contains(v)) {//如果当前是挖空的输入框
                if (TextUtils.isEmpty(editText.getText())) {
                    return;
                }
                SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
                if (spannable == null) {
                    spannable = new SpannableStringBuilder(editText.getText());
                }
                /**
                 * 去除最后一个空格
                 */
                if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == ' ') {
                    // Drops a single trailing space left behind by the space jump.
                    spannable.delete(spannable.length() - 1, spannable.length());
                }
                if (hasFocus) {//获得焦点时 清除后面的删除线
                    ColorStrikethroughSpan[] spans = spannable.getSpans(0, spannable.length(), ColorStrikethroughSpan.class);
                    if (spans != null && spans.length > 0) {
                        // The marks always sit at the end of the text, so everything from the
                        // first mark onward is deleted when focus returns.
                        int start = spannable.getSpanStart(spans[0]);
                        spannable.delete(start, spannable.length());
                        for (ColorStrikethroughSpan span : spans) {
                            spannable.removeSpan(span);
                        }
                    }
                } else {//失去焦点 加上删除线
                    String answer = v.getTag().toString();///正确词语
                    String word = editText.getText().toString();///当前输入
                    // On leaving, an exact match turns green. A shorter text contained anywhere in
                    // the answer gets an orange struck "-" when one letter is missing or "--" when
                    // two or more are missing, so "app" for "apple" becomes "app--". The mark
                    // never exceeds the missing count, so the length filter still fits it.
                    if (TextUtils.equals(word.toLowerCase(), answer.toLowerCase())) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF0C720B);
                        spannable.setSpan(colorSpan, 0, spannable.length(), 0);
                    } else if (answer.length() > word.length() && answer.contains("" + word)) {
                        //小于答案
                        String end = "-";
                        if ((answer.length() - word.length()) >= 2) {
                            end = "--";
                        }
                        spannable.append(end);
                        ColorStrikethroughSpan colorSpan = new ColorStrikethroughSpan(0xFFFFAE00);
                        spannable.setSpan(colorSpan, spannable.length() - end.length(), spannable.length(), 0);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The next button hands control to the host activity.
        switch (v.getId()) {
            case R.id.next:
                courseEvent.onNext();
                break;
            default:
                //点击单词时弹出取词框
                if (v instanceof EditText && v.getParent() != null && v.getParent() == wordsLayout) {
                    EditText editText = (EditText) v;
                    String exactWord = editText.getText().toString();
                    Object tag = editText.getTag();
                    if (extractWordDialog == null) {
                        extractWordDialog = new ExtractWordDialog(context).builder();
                    }

                    if (!"".equals(exactWord)) {
                        // An Integer tag means an unblanked word, which always opens the dialog. A
                        // String tag means a blank, which opens it only when the typed text
                        // exactly matches the answer, case included. Empty text closes the dialog
                        // instead.
                        if (tag instanceof Integer) {
                            extractWordDialog.show(exactWord);
                        } else if (tag instanceof String){
                            if (TextUtils.equals(exactWord, (String)tag)){
                                extractWordDialog.show(exactWord);
                            }
                        }
                    } else {
                        extractWordDialog.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Must be implemented by the host activity, and is called when the next button is tapped.
     */
    public interface CourseEvent {
        void onNext();
    }
}
