/*
 * Shows one sentence as a row of word fields, turns a share of the words into blanks the learner
 * types into, and scores the typed answers. The sentence entity and filter words come in through
 * the arguments; onCreateView inflates or reuses the root view, then initView reads the arguments
 * and processData has StringUtils split the English text. The split result drives dispWords2,
 * which builds one EditText per word and records the blanks in editTextMap (blank to help count),
 * and then prepareInputEdit, which empties those blanks, keeps the answer in each tag and restores
 * earlier answers. While typing, MyTextWatcher colours letters and moves focus, onFocusChange adds
 * or strips a dash marker, helpPass reveals answers, and calculateCorrectNum writes the scores
 * back into the entity.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.dialog.WordBlankDialog;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.WordEntity;
import com.quaviza.span.ColorStrikethroughSpan;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class SchoolCourseSentenceListenWriteFragment extends LazyBaseFragment implements
        View.OnFocusChangeListener, View.OnClickListener {

    /**
     * One flag for every instance: a double tap on any page sets it, and setUserVisibleHint
     * reapplies it, so each page opens with the translation in the same shown or hidden state.
     */
    protected static boolean SHARED_VARIABLES_HIDE = false;

    //正确单词的最少长度
    private static final int word_min_length = 3;//单词最少3个字母
    //单词初始化最少个数
    private static final int word_min_num = 4;
    //单词初始化最多个数
    private static final int word_max_num = 40;
    //最多帮助使用次数
    private static final int MAX_HELP_NUM = 1;

    /**
     * The argument keys written by getFragment and read back in initView.
     */
    private static final String KEY_SENTENCE = "sentence";
    private static final String KEY_FILTER_WORDS = "filter_words";

    //需要记录的单词
    final HashMap<EditText, Integer> editTextMap = new HashMap<>();

    //句子is_join 有效性
    private boolean mSentenceLegal = true;

    View contentView;

    FlowLayout wordsLayout;
    TextView wordsChinese;
    PopupWindow popupWindow;
    TextView wordHelp;


    ArticleSentenceEntity entity;
    List<String> filterWordsList;
    Activity context;
    GestureDetector mGestureDetector;
    View rootView;
    AbRefreshFragment.OnFragmentViewInflateListener onFragmentViewInflateListener;
    /**
     * The split result for the current sentence, in sentence order; each EditText id is its word's
     * index here, which is how calculateCorrectNum recovers a blank's start and end.
     */
    private List<BaseWord> spiltedWords;

    /**
     * Builds the fragment with the sentence and the filter words in its arguments, since initView
     * reads them from there and not from fields.
     */
    public static SchoolCourseSentenceListenWriteFragment getFragment(ArticleSentenceEntity entity, ArrayList<String> filterWords) {
        SchoolCourseSentenceListenWriteFragment fragment = new SchoolCourseSentenceListenWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SENTENCE, entity);
        bundle.putStringArrayList(KEY_FILTER_WORDS, filterWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = (Activity) getActivity();
        // The root view is kept across view recreation, so earlier views and listeners are reused
        // instead of being inflated again.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_shcool_course_sentence_look, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so a cached root still attached to an old container
        // must be detached before it is returned, or adding it again would throw.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Both steps run on every view creation, even with a cached root, which is why processData
        // clears the layout and editTextMap before rebuilding them.
        initView();
        processData();
        return rootView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves it null, and prepareInputEdit checks
        // for null before notifying.
        try {
            onFragmentViewInflateListener = (AbRefreshFragment.OnFragmentViewInflateListener) context;
        } catch (ClassCastException e) {
        }
    }

    private void initView() {
        wordsLayout = rootView.findViewById(R.id.words_layout);
        wordsChinese = rootView.findViewById(R.id.words_chinese);
        wordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);
        contentView = rootView.findViewById(R.id.content);


        // A double tap anywhere on the root toggles the Chinese translation and stores the new
        // state in the shared static flag.
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (wordsChinese != null) {
                    wordsChinese.setVisibility(wordsChinese.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    SHARED_VARIABLES_HIDE = wordsChinese.getVisibility() == View.GONE;
                }
                return super.onDoubleTap(e);
            }
        });
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches that reach the root, rather than being consumed by a word field,
                // feed the detector.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        // If the argument is missing or of another type, entity stays null, and processData and
        // calculateCorrectNum then return early.
        Serializable get = getArguments().getSerializable(KEY_SENTENCE);
        if (get instanceof ArticleSentenceEntity) {
            entity = (ArticleSentenceEntity) get;
        }
        filterWordsList = getArguments().getStringArrayList(KEY_FILTER_WORDS);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reapplies the shared hide flag, in case another page changed it, and
        // moves focus to the word layout.
        if (isVisibleToUser) {
            if (wordsChinese != null) {
                wordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);
            }
            requestFirstFocus();
        } else {
            //PopupWindow要在失去可见时取消显示
            if (popupWindow != null && popupWindow.isShowing()) {
                // The popup would otherwise stay over the next page in the pager.
                popupWindow.dismiss();
            }
            // Clearing focus makes the focused blank receive onFocusChange(false), so it gets its
            // colour or dash marker before it leaves the screen.
            if (rootView != null)
                rootView.clearFocus();
        }
    }

    /**
     * 正确提交的个数
     *
     * @return
     */
    public int calculateCorrectNum() {
        //如果rootView为null 说明本item根本就没有展示
        if (rootView == null) return 0;
        // Without an entity there is nowhere to store the result, so nothing is counted.
        if (entity == null) return 0;
        //统计正确的个数
        int correctNum = 0;
        // A blank counts when its text is non-empty, equals the answer in its tag ignoring case,
        // and its help count is below MAX_HELP_NUM; for example, answer "Apple" and typed "apple"
        // count at help 0, but not after one helpPass raises the count to 1.
        Set<EditText> editList = editTextMap.keySet();
        for (EditText editText : editList) {
            if (editText != null && !TextUtils.isEmpty(editText.getText())
                    && TextUtils.equals(editText.getText().toString().toLowerCase(), ("" + editText.getTag()).toLowerCase())) {
                if (editTextMap.get(editText) < MAX_HELP_NUM) {
                    correctNum++;
                }
            }
        }
        entity.setCorrect(correctNum);
        // The map's key set has no sentence order, so the entries of wdList come in no fixed
        // order; the start and end offsets carry each word's position instead.
        List<WordEntity> wdList = new ArrayList<>();
        //把每个单词的结果加到句子里
        for (EditText editText : editList) {
            if (editText == null) continue;
            // This local shadows the field of the same name; the sentence itself is reached
            // through this.entity below.
            WordEntity entity = new WordEntity();
            entity.setEn(String.valueOf(editText.getTag()));
            // The dash marker appended on blur is not part of the typed answer.
            entity.setValue(TextUtils.isEmpty(editText.getText()) ? "" : ColorStrikethroughSpan.textBefore(editText.getText()));

            entity.setIs_join(true);
            BaseWord baseWord = null;
            try {
                // The EditText id is the word's index in the split list; if the list is null or
                // the index is missing, the exception is swallowed and start and end stay unset.
                baseWord = spiltedWords.get(editText.getId());
            } catch (Exception ignored) {
            }
            if (baseWord != null) {
                entity.setStart(baseWord.start);
                entity.setEnd(baseWord.end);
            }

            if (!TextUtils.isEmpty(editText.getText())){
                // Every blank was put into the map with an int, so this unboxing finds a value for
                // any key from the key set.
                int helpNum = editTextMap.get(editText);
                if(TextUtils.equals(editText.getText().toString().toLowerCase(), ("" + editText.getTag()).toLowerCase()) && helpNum < MAX_HELP_NUM) {
                    // A correct answer stores the answer in its own casing, replacing what was
                    // typed.
                    entity.setScore(100);
                    entity.setValue(String.valueOf(editText.getTag()));
                }else {
                    entity.setScore(0);
                }
            }else {
                entity.setScore(0);
            }

            wdList.add(entity);
        }
        this.entity.setResult(wdList);
        return correctNum;
    }

    /**
     * Active blanks get the underline and blanks locked after a correct answer get a transparent
     * background, because TimelyCheck clears their focusability; a null view gives null.
     */
    private Drawable getFoucusableDrawable(View v) {
        if (v != null) {
            if (v.isFocusable()) {
                return getResources().getDrawable(R.drawable.skin_bg_word_bottom_line);
            } else {
                return new ColorDrawable(Color.TRANSPARENT);
            }
        }
        return null;
    }

    /**
     * 每次点帮助按钮，显示当前单词
     */
    public void helpPass() {
        // Nothing happens before the view exists. The popup is built once and reused, and it is
        // not focusable so the blank keeps focus and the keyboard.
        if (rootView != null) {
            if (null == popupWindow) {
                wordHelp = (TextView) View.inflate(context, R.layout.item_notice_word, null);

                popupWindow = new PopupWindow(wordHelp,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(false);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.PopupAnimation);
            }
            // Help only acts when focus is on a blank that is registered in editTextMap; plain
            // word fields are ignored.
            if (context.getCurrentFocus() instanceof EditText && editTextMap.keySet().contains(context.getCurrentFocus())) {
                int currItxt =  editTextMap.get(context.getCurrentFocus());
                wordHelp.setText("" + context.getCurrentFocus().getTag());
                // The drop-down is placed below the anchor, so shifting it by twice the field
                // height moves it up; with a 40px field the offset is -80 and the popup's top sits
                // 40px above the field's top.
                int offsetY = context.getCurrentFocus().getHeight() * -2;
                try {
                    popupWindow.showAsDropDown(context.getCurrentFocus(), 0, offsetY);
                } catch (Exception ignored) {
                }
                // Each reveal raises the help count, which keeps this blank from counting as
                // correct in calculateCorrectNum.
                editTextMap.put((EditText) context.getCurrentFocus(), currItxt + 1);
            }
        }
    }

    private void processData() {
        // Without an entity there is no text to split, so the layout stays as it is.
        if (entity == null) return;
        wordsChinese.setText(StringUtils.getHtmlText(entity.getCn()));
        // The layout and map are emptied because this runs again whenever the cached root view is
        // reused.
        wordsLayout.removeAllViews();
        editTextMap.clear();
        // Only onNext acts; an error leaves the layout empty and the blank map cleared.
        StringUtils.getSplitWords(entity.getEn(), new Observer<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> baseWords) {
                spiltedWords = baseWords;
                dispWords2(baseWords);
                prepareInputEdit(baseWords);
                // dispWords2 has set mSentenceLegal by this point, so the entity records whether
                // the sentence got any blanks.
                entity.setIs_join(mSentenceLegal);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    //设置单词展示，完型填空的掩饰比例限制在10%～100%
    private void dispWords2(List<BaseWord> baseWords) {
        //如果是无效句子，根本不填单词，
        if (baseWords == null) {
            // A null split gives no views at all, and the sentence is marked as not joinable.
            mSentenceLegal = false;
            return;
        }
        //少于word_min_num不填空,多于word_max_num不填空
        if (baseWords.size() < word_min_num || baseWords.size() > word_max_num) {
            // Sentences with fewer than 4 or more than 40 words are shown read-only, with no
            // blanks; for example, a 3-word sentence lands here.
            mSentenceLegal = false;
            for (int i = 0; i < baseWords.size(); i++) {
                EditText textView  = (EditText) View.inflate(context, R.layout.item_et_word, null);
                String itemName = baseWords.get(i).en;
                textView.setId(i);
                textView.setText(itemName);
                textView.setTag(i);
                textView.setFocusable(false);
                textView.setFocusableInTouchMode(false);
                textView.setLongClickable(false);
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setOnClickListener(this);
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                int p = DensityUtil.dip2px(context, 5);
                lp.setMargins(p, p, p, p);
                wordsLayout.addView(textView, lp);
            }
            return;
        } else {
            // The share of words to blank is clamped to 10..100, so 150 becomes 100 and 5 becomes
            // 10.
            int maskProportion = WordBlankDialog.getCavernNum();
            maskProportion = maskProportion > 100 ? 100 : maskProportion;
            maskProportion = maskProportion < 10 ? 10 : maskProportion;
            // At 100%, every word of length 3 or more becomes a blank, with no regard to filter
            // words or capitals.
            if (maskProportion == 100) {
                //如果抠空比例是100%则每个单词都抠空
                int i;
                for (i = 0; i < baseWords.size(); i++) {
                    String word = baseWords.get(i).en;
                    int wordLength = !TextUtils.isEmpty(word) ? word.length() : 0;
                    EditText textView  = (EditText) View.inflate(context, R.layout.item_et_word, null);
                    textView.setId(i);
                    // Ids are word positions, so the next and left focus ids point at the
                    // neighbouring word fields; the first word's left id is -1, and no view has
                    // that id.
                    textView.setNextFocusForwardId(i + 1);
                    textView.setNextFocusLeftId(i - 1);
                    textView.setText(word);
                    textView.setTag(i);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    textView.setOnClickListener(this);
                    textView.setFocusable(false);
                    textView.setFocusableInTouchMode(false);
                    textView.setLongClickable(false);
                    // The length filter caps typing at the answer's length.
                    textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(word.length())});
                    if (wordLength >= word_min_length) {
                        editTextMap.put(textView, 0);
                    }
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    int p = DensityUtil.dip2px(context, 5);
                    lp.setMargins(p, p, p, p);
                    wordsLayout.addView(textView, lp);
                }
            } else {
                //如果抠空比例小于100%，跳过过滤词，并排除不超过三个字母的单词
                //过滤词在句子中的位置
                SparseIntArray filteredWordsPositionSparseIntArray = new SparseIntArray();
                // Records every literal occurrence of each filter word in the English text as
                // start-to-end offsets, so words inside those ranges are never blanked.
                if (!(entity == null || TextUtils.isEmpty(entity.getEn()) || filterWordsList == null)) {
                    for (int i = 0; i < filterWordsList.size(); i++) {
                        String filterWord = filterWordsList.get(i);
                        if (TextUtils.isEmpty(filterWord)) continue;
                        // Each filter word is matched as literal text. Matches are keyed by start
                        // offset, so two matches starting at the same offset keep only the later end.
                        Pattern pattern = Pattern.compile(Pattern.quote(filterWord));
                        Matcher matcher = pattern.matcher(entity.getEn());
                        while (matcher.find()) {
                            filteredWordsPositionSparseIntArray.put(matcher.start(), matcher.end());
                        }
                    }
                }
                List<Integer> specialWords = new ArrayList<>();
                List<Integer> commonWords = new ArrayList<>();
                for (int i = 0; i < baseWords.size(); i++) {
                    BaseWord wordInfo = baseWords.get(i);
                    // Words whose span lies inside a filter match are skipped, as are null
                    // entries.
                    if (wordInfo == null || checkInRange(filteredWordsPositionSparseIntArray, wordInfo)) {
                        continue;
                    }
                    String word = wordInfo.getEn();
                    // Short words (3 letters or fewer) and hyphenated words are never blanked in
                    // this mode.
                    if (TextUtils.isEmpty(word) || word.length() <= word_min_length || word.contains("-")) {
                        continue;
                    }
                    // Capitalised words go to specialWords, which are used only once the common
                    // words run out.
                    if (!isFirstCharUpper(word)) {
                        commonWords.add(i);
                    } else {
                        specialWords.add(i);
                    }
                }
                //随机选取minShouldFill个需要填空的单词下标
                Set<Integer> indexList = new HashSet<>();
                //先从普通单词中随机选取；普通单词不够时全部选取，再从首字母大写的单词中随机补足

                long statBlankN = commonWords.size() + specialWords.size();//实际用来抠空的单词数量
                // For example, 5 common and 2 special words at 30% give round(7 × 0.3) = 2, so
                // stage 1 picks 2 of the common words; at 80%, round(5.6) = 6, so stage 3 takes
                // all 5 common words and 1 special word.
                long minShouldFill  = Math.min(Math.round(statBlankN * 0.01 * maskProportion), statBlankN);
                //Stage 1
                if(minShouldFill < commonWords.size()) {
                    // This ends because fewer blanks are needed than there are common words;
                    // repeated random draws are absorbed by the set.
                    Random random = new Random();
                    while (indexList.size() < minShouldFill) {
                        int index = random.nextInt(commonWords.size());
                        indexList.add(commonWords.get(index));
                    }
                }else if (minShouldFill == commonWords.size()){
                    //Stage 2
                    indexList.addAll(commonWords);
                }else if (minShouldFill > commonWords.size() && minShouldFill < statBlankN){
                    //Stage 3 commonWords + random(specialWords)
                    //from common words
                    indexList.addAll(commonWords);
                    //From special words
                    Random random = new Random();
                    // This ends because minShouldFill is below the total, so enough distinct
                    // special words exist to fill the gap.
                    while (indexList.size() < minShouldFill) {
                        int index = random.nextInt(specialWords.size());
                        indexList.add(specialWords.get(index));
                    }
                }else if( minShouldFill == statBlankN){
                    //Stage 4
                    indexList.addAll(commonWords);
                    indexList.addAll(specialWords);
                }

                //Create EditText view
                int i;
                // Every word gets a field so the sentence reads in order; only positions chosen in
                // indexList are registered as blanks.
                for (i = 0; i < baseWords.size(); i++) {
                    BaseWord wordInfo = baseWords.get(i);
                    // A null entry gets no view, which leaves a gap in the ids that the focus
                    // walks step over.
                    if (wordInfo  == null) continue;
                    String word = wordInfo.en;
                    EditText textView =(EditText) View.inflate(context, R.layout.item_et_word, null);
                    textView.setId(i);
                    textView.setNextFocusForwardId(i + 1);
                    textView.setNextFocusLeftId(i - 1);
                    textView.setText(word);
                    textView.setTag(i);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    textView.setOnClickListener(this);
                    textView.setFocusable(false);
                    textView.setFocusableInTouchMode(false);
                    textView.setLongClickable(false);
                    textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(word.length())});
                    if (indexList.contains(i)) {
                        editTextMap.put(textView, 0);
                    }

                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    int p = DensityUtil.dip2px(context, 5);
                    lp.setMargins(p, p, p, p);
                    wordsLayout.addView(textView, lp);
                }
            }
                // The sentence is joinable only if at least one blank was made; for example, a
                // sentence whose words are all 3 letters or fewer ends up with no blanks here.
                mSentenceLegal = !editTextMap.isEmpty();
        }
    }

    /**
     * A linear scan over the filter matches; it is true when the word's span sits wholly inside
     * one. For example, a match at 10..18 covers a word at 14..18.
     */
    private boolean checkInRange(SparseIntArray sparseIntArray, BaseWord baseWord) {
        if (sparseIntArray == null || baseWord == null) return false;
        for (int i = 0; i < sparseIntArray.size(); i++) {
            int key = sparseIntArray.keyAt(i);
            int value = sparseIntArray.get(key);
            if (baseWord.start >= key && baseWord.end <= value) {
                return true;
            }
        }
        return false;
    }

    private void prepareInputEdit(List<BaseWord> baseWords) {
        Set<EditText> editList = editTextMap.keySet();
        for (EditText editText : editList) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The shown word is moved into the tag as the answer before the text is cleared;
            // reversing these two lines would store an empty answer.
            editText.setTag("" + editText.getText());
            editText.setText("");
            editText.setOnFocusChangeListener(this);
            // This runs after setFocusable(true), so active blanks get the underline.
            editText.setBackgroundDrawable(getFoucusableDrawable(editText));
            // Pressing delete on an already empty blank moves focus to the previous focusable
            // field.
            editText.setOnKeyListener(new View.OnKeyListener() {
                        boolean goLast =false;
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                                        switch (event.getAction()) {
                                            case KeyEvent.ACTION_DOWN:
                                                //按下一剎那可以取出內容，發現是空值
                                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                                break;
                                            case KeyEvent.ACTION_UP:
                                                //放開時發現內容仍是空值，前進到上一個
                                                if (goLast) {
                                                    getLastView(editText);
                                                }
                                                break;
                                        }
                                    }
                                    return false;
                                }
                        // Walks the left ids back, skipping plain words and locked blanks, until a
                        // focusable field is found or no view has that id; the cursor is then put
                        // at the end.
                        private void getLastView(EditText editText) {
                                    EditText editNext = (EditText) rootView.findViewById(editText.getNextFocusLeftId());
                            if (editNext != null) {
                                if (editNext.isFocusable()) {
                                    editNext.requestFocus();
                                    editNext.setSelection(TextUtils.isEmpty(editNext.getText()) ? 0 : editNext.getText().length());
                                    return;
                                } else {
                                    getLastView(editNext);
                                }
                            }
                        }
                    }
            );
            editText.addTextChangedListener(new MyTextWatcher(editText));
            // The width is measured from the answer text, so an empty blank takes about the space
            // of its word.
            editText.setWidth((int) StringUtils.getTextWidPx(context, editText.getPaint(), "" + editText.getTag(), 22));
        }

        // Earlier answers are restored by matching the answer text and the exact start and end, so
        // a word that appears twice in the sentence gets its own value back.
        if (entity != null && entity.getResult() != null) {
            List<WordEntity> result = entity.getResult();
            for (int i = 0; i < result.size(); i++) {
                WordEntity resultEntity = result.get(i);
                if (resultEntity != null) {
                    for (EditText editText : editList) {
                        if (editText == null) continue;
                        if (TextUtils.equals(resultEntity.getEn(), String.valueOf(editText.getTag()))) {
                            BaseWord baseWord = null;
                            try {
                                baseWord = baseWords.get(editText.getId());
                            } catch (Exception ignored) {
                            }
                            if (baseWord != null
                                    && TextUtils.equals(baseWord.getEn(), resultEntity.getEn())
                                    && baseWord.start == resultEntity.start
                                    && baseWord.end == resultEntity.end) {
                                // The text watcher is already attached here, so restored text is
                                // recoloured at once, and a correct answer locks its blank.
                                editText.setText(resultEntity.getValue());
                            }
                        }
                    }
                }
            }
        }
        // The host is told only after the blanks are ready.
        if (onFragmentViewInflateListener != null) {
            onFragmentViewInflateListener.onFragmentViewInflate(this, wordsLayout);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //切换item时统计结果
        try {
            // The result is written into the entity each time the page pauses; any failure is
            // swallowed so the pause still completes.
            calculateCorrectNum();
        } catch (Exception ignored) {
        }
    }


    /*
     * 请求焦点
     * */
    public void requestFirstFocus() {
        // Focus is requested on the word layout, not on a particular blank.
        if (wordsLayout != null) {
            wordsLayout.requestFocus();
        }
    }


    /**
     * whether the first letter of the word is upper case
     */
    public static boolean isFirstCharUpper(String word) {
        // Null or empty words count as not capitalised.
        return !TextUtils.isEmpty(word) && Character.isUpperCase(word.charAt(0));
    }


    /**
     * One watcher per blank, bound to its EditText so it can read the answer from the tag and move
     * focus on from it.
     */
    class MyTextWatcher implements TextWatcher {
        public EditText editText;

        public MyTextWatcher(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only registered blanks react. TimelyCheck runs first, so a completed answer has
            // already moved focus before the space check.
            if (editTextMap != null && editTextMap.containsKey(editText)) {
                TimelyCheck(s, start, before, count);
                checkNext(s, start, count);
            }

        }


        @Override
        public void afterTextChanged(Editable s) {

        }

        /*
         * 输入空格时跳到下一个
         * */
        private void checkNext(CharSequence s, int start, int count) {
            try {
                // start is the first inserted character. On a pure deletion it can be past the
                // end; the exception that follows is swallowed.
                if (s.charAt(start) == ' ') {
                    getNextView(editText);
                }


            } catch (Exception e) {
            }
        }

        private void getNextView(EditText editText) {
            // Follows the forward ids, skipping non-focusable fields; after the last word no view
            // has the next id, so the walk stops.
            EditText editNext = (EditText) rootView.findViewById(editText.getNextFocusForwardId());
            if (editNext != null) {
                if (editNext.isFocusable()) {
                    editNext.requestFocus();
                } else {
                    getNextView(editNext);
                }
            }
        }


        private void TimelyCheck(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder builder;
                if (null != editText.getText()) {
                    // Spans are set on the field's own editable text, so the colours show at once
                    // without calling setText.
                    builder = (SpannableStringBuilder) editText.getText();
                } else {
                    builder = new SpannableStringBuilder(s);
                }
                String valueString = editText.getTag().toString();
                // A full match, ignoring case, turns the word green, moves focus on, and locks the
                // blank by making it non-focusable with a transparent background.
                if (TextUtils.equals(s.toString().toLowerCase(), valueString.toLowerCase())) {
                    builder.setSpan(new ForegroundColorSpan(COLOR_ACTIVATED), 0, builder.length(), 0);
                    getNextView(editText);
                    editText.setFocusable(false);
                    editText.setBackgroundDrawable(getFoucusableDrawable(editText));
                } else {
                    // Otherwise each typed letter is coloured by position: blue where it matches
                    // the answer and red where it differs. For example, answer "house" and typed
                    // "hoise" give blue h, o, s, e and a red i.
                    for (int i = 0; i < Math.min(valueString.length(), s.length()); i++) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(COLOR_SELECTED);
                        if (java.lang.Character.toLowerCase(valueString.charAt(i)) != java.lang.Character.toLowerCase(s.charAt(i))) {
                            colorSpan = new ForegroundColorSpan(COLOR_ERROR);
                        }
                        builder.setSpan(colorSpan, i, i + 1, 0);
                    }
                }
            }

        }

    }

    //字母绿色
    private final static int COLOR_ACTIVATED = 0xFF13C600;
    //字母蓝色
    private final static int COLOR_SELECTED = 0xFF0072FF;
    //字母红色
    private final static int COLOR_ERROR = 0xffff0000;
    //字母橙色
    private final static int COLOR_ERROR_GOOD = 0xFFFFAE00;


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            if (editTextMap.keySet().contains(v) && !TextUtils.isEmpty(editText.getText())) {
                // A trailing space, the character used to jump to the next field, is removed from
                // the answer on any focus change.
                SpannableStringBuilder builder = (SpannableStringBuilder) editText.getText();
                if (null == builder) {
                    builder = new SpannableStringBuilder(editText.getText());
                }
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                    builder.delete(builder.length() - 1, builder.length());
                }
                if (hasFocus) {
                    // On regaining focus, the dash marker added on blur is deleted from the start
                    // of its span to the end, and its spans are removed.
                    ColorStrikethroughSpan[] tostrip = builder.getSpans(0, builder.length(), ColorStrikethroughSpan.class);
                    if (tostrip != null && tostrip.length > 0) {
                        builder.delete(builder.getSpanStart(tostrip[0]), builder.length());
                        for (ColorStrikethroughSpan span : tostrip) {
                            builder.removeSpan(span);
                        }
                    }
                } else {
                    String valueString = v.getTag().toString();
                    String hisString = editText.getText().toString();
                    // On blur, a full match turns green; otherwise a shorter entry that appears
                    // within the answer gets an orange struck marker: "--" when 2 or more letters
                    // are missing, "-" for one. For example, answer "garden" and typed "gar" get
                    // "--", and "garde" gets "-".
                    if (TextUtils.equals(hisString.toLowerCase(), valueString.toLowerCase())) {
                        builder.setSpan(new ForegroundColorSpan(COLOR_ACTIVATED), 0, builder.length(), 0);
                    } else {
                        if (valueString.length() > hisString.length()) {
                            if (valueString.contains(hisString + "")) {
                                String sdtr = (valueString.length() - hisString.length()) >= 2 ? "--" : "-";
                                builder.append(sdtr);
                                builder.setSpan(new ColorStrikethroughSpan(COLOR_ERROR_GOOD), builder.length() - sdtr.length(), builder.length(), 0);
                            }
                        }
                    }
                }
            }
        }
    }

    //单词点击
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // Only word fields placed directly in the word layout react, and only when the shown text
        // equals the tag's string.
        if (v instanceof EditText) {
            if (v.getParent() != null && v.getParent() == wordsLayout) {
                TextView textView = (TextView) v;
                if (TextUtils.equals(textView.getText(), "" +v.getTag())) {
                    String str = textView.getText().toString();
                // The dialog is built on first use and reused after that.
                if (extractWordDialog == null) {
                    extractWordDialog = new ExtractWordDialog(context)
                            .builder();
                }
                        // An empty word dismisses the dialog instead of showing it.
                        if (!"".equals(str))
                            extractWordDialog.show(str);
                    else
                        extractWordDialog.dismiss();
                }
            }
        }
    }

    /**
     * Created lazily in onClick and reused for every later click.
     */
    private ExtractWordDialog extractWordDialog;

}
