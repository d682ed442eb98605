/*
 * Dictation page: the English sentence is split into words, one EditText per word, and the learner
 * types the eligible words from memory. editTextMap holds the inputs that must be typed and how
 * often help was used on each. Each input's tag holds its answer. The text watcher colours letters
 * as they are typed and locks a solved word, focus changes add or strip dash markers, and the help
 * popup shows the answer and counts the use. On pause, calculateCorrectNum writes the scored
 * answers into content. prepareInputEdit restores those answers when the view is built again.
 */
package com.quaviza.activity.course.video.fragment;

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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.span.ColorStrikethroughSpan;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 视频课程听写页：逐词拼写句子
 */


public class VideoDictationFragment extends VideoCourseBaseFragment implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Help count must stay below this for a word to count as correct. With 1, any help use on a
     * word scores it 0 even if it is typed correctly later.
     */
    private final static int MAX_HELP_NUM = 1;//最大Help给答案次数
    /**
     * Static, so one double-tap toggle of the translation carries over to every page.
     * setUserVisibleHint reapplies it when a page is shown.
     */
    protected static boolean SHARED_VARIABLES_HIDE = true;

    /**
     * Set by displayWords and copied into content.setIs_join once the words are built.
     */
    public boolean mSentenceLegal = true;//检测句子是否合法（是否有可拼写的单词）
    FlowLayout mWordsLayout;
    TextView mWordsChinese, mPagePosition;
    TextView wordHelp;
    PopupWindow popupWindow;
    NiftyDialogBuilder noticeBuilder;
    private ExtractWordDialog extractWordDialog;
    /**
     * Keys are only the inputs the learner must type; values start at 0 and count help uses.
     * Inputs for ineligible words never enter the map, stay unfocusable and keep showing the word.
     */
    final HashMap<EditText, Integer> editTextMap = new HashMap<>();
    /**
     * 0 limits spelling to lowercase words of 4 to 20 letters (see isMeetsThe). Any other value
     * makes every non-empty word typeable.
     */
    private int listenerDiff;
    GestureDetector mGestureDetector;
    AbRefreshFragment.OnFragmentViewInflateListener onFragmentViewInflateListener;
    /**
     * Kept so calculateCorrectNum can map an input's id, which is its word index, back to that
     * word's start and end.
     */
    private List<BaseWord> splitWords;

    /**
     * No articleId is put in the Bundle, so the base onCreate leaves articleId null for pages made
     * here.
     */
    public static VideoDictationFragment getInstance(Content content, int position, int totalSize) {
        VideoDictationFragment fragment = new VideoDictationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", content);
        bundle.putInt("position", position);
        bundle.putInt("totalSize", totalSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment creation, so a setting change takes effect only on newly created
        // pages.
        listenerDiff = SPUtil.get("course_listener_diff", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The view is built once and reused. On later calls it is detached from its old parent,
        // because a view that already has a parent cannot be returned again.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_dictation_item, null);
            mWordsChinese = (TextView) rootView.findViewById(R.id.words_chinese);
            mPagePosition = (TextView) rootView.findViewById(R.id.pagePosition);
            mWordsLayout = (FlowLayout) rootView.findViewById(R.id.words_layout);
            rootView.findViewById(R.id.tv_play).setOnClickListener(this);
            rootView.findViewById(R.id.ic_help).setOnClickListener(this);
            rootView.findViewById(R.id.ic_notice).setOnClickListener(this);
            rootView.findViewById(R.id.next).setOnClickListener(this);
            initView();
            processData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    private void initView() {

        // pagePosition is zero-based: position 0 of 10 shows "1/10".
        mPagePosition.setText(String.format(Locale.getDefault(), "%d/%d", pagePosition + 1, totalSize));
        mWordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mWordsChinese != null) {
                    mWordsChinese.setVisibility(mWordsChinese.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // The resulting visibility is saved in the shared static so other pages follow
                    // it.
                    SHARED_VARIABLES_HIDE = mWordsChinese.getVisibility() == View.GONE;
                }
                return super.onDoubleTap(e);
            }
        });
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                // Every touch on the root is consumed so the detector receives whole gesture
                // sequences and can detect the double tap.
                return true;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can be called before onCreateView, so the views may still be null.
            if (mWordsChinese != null) {
                mWordsChinese.setVisibility(SHARED_VARIABLES_HIDE ? View.GONE : View.VISIBLE);
            }
            requestFirstFocus();
        } else {
            // Hiding the page also closes the help popup so it does not float over the next page.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (rootView != null)
                rootView.clearFocus();
        }
    }

    public void requestFirstFocus() {
        if (mWordsLayout != null) {
            mWordsLayout.requestFocus();
        }
    }

    /**
     * 处理数据，显示
     */
    private void processData() {
        // With no content, the page stays empty and content's join flag is never set.
        if (content == null) return;
        mWordsChinese.setText(content.cn);
        mWordsLayout.removeAllViews();
        editTextMap.clear();
        // The split result arrives through a subscriber. displayWords must run first, because
        // prepareInputEdit only works on the inputs that displayWords put into editTextMap.
        StringUtils.getSplitWords(content.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> baseWords) {
                VideoDictationFragment.this.splitWords = baseWords;
                displayWords(baseWords);
                prepareInputEdit(baseWords);
                content.setIs_join(mSentenceLegal);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 显示单词和输入框
     *
     * @param baseWords 单词列表
     */
    private void displayWords(List<BaseWord> baseWords) {
        // A null word list marks the sentence as having nothing to spell, and no inputs are added.
        if (baseWords == null) {
            mSentenceLegal = false;
            return;
        }

        // 5dp margin on each side of every word box.
        final int imgGaso = DensityUtil.dip2px(context, 5);
        String enWord;
        for (int y = 0; y < baseWords.size(); y++) {
            enWord = baseWords.get(y).en;

            EditText editText = inflateEditText(enWord, y, imgGaso);
            // Ids equal the word indexes, so forward (y+1) and left (y-1) form a chain that the
            // focus helpers walk. The first input's left id is -1 (no id) and the last input's
            // forward id is the word count, which no input has, so both ends resolve to null.
            editText.setNextFocusForwardId(y + 1);
            editText.setNextFocusLeftId(y - 1);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Caps input at the answer's length: for "hello", at most 5 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(enWord.length())});

            // Only eligible words enter the map. For example, "I" and "Hello" fail the
            // default-difficulty check, so they remain plain text.
            if (isMeetsThe(enWord)) {
                editTextMap.put(editText, 0);
            }

            mWordsLayout.addView(editText);
        }

        // The sentence is playable only if at least one word needs typing.
        mSentenceLegal = !editTextMap.isEmpty();
    }

    private EditText inflateEditText(String enWord, int y, int imgGaso) {
        EditText editText = (EditText) View.inflate(context, R.layout.item_et_word, null);
        // The id and an Integer tag both hold the index. prepareInputEdit replaces the tag with
        // the answer String for eligible inputs, and onClick tells the two kinds apart by the
        // tag's type.
        editText.setId(y);
        editText.setText(enWord);
        editText.setTag(y);
        // Unfocusable by default. Only eligible inputs are made focusable later.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setLongClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setOnClickListener(this);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(imgGaso, imgGaso, imgGaso, imgGaso);
        editText.setLayoutParams(layoutParams);
        return editText;
    }

    /**
     * 判断单词是否需要拼写（默认难度下只拼写4到20个小写字母的单词）
     */
    private boolean isMeetsThe(String word) {

        if (TextUtils.isEmpty(word))
            return false;
        // matches() needs the whole word to fit, so "hello" passes and "don't" does not.
        if (listenerDiff == 0)
            return Pattern.compile("([a-z]{4,20})").matcher(word).matches();
        else
            return true;
    }

    /**
     * 将需要拼写的单词变为输入框，并恢复之前的作答
     *
     * @param baseWords 单词列表
     */
    private void prepareInputEdit(List<BaseWord> baseWords) {
        // HashMap key order is not sentence order. Navigation therefore relies on the id chain,
        // not on this iteration.
        Set<EditText> keys = editTextMap.keySet();
        for (EditText editText : keys) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The displayed word moves into the tag as the answer, and the box is emptied for
            // typing.
            editText.setTag(editText.getText() + "");
            editText.setText("");

            editText.setOnFocusChangeListener(this);
            editText.setBackgroundResource(getFocusableResource(editText));
            editText.setOnKeyListener(new View.OnKeyListener() {
                // Captured on key-down. Only a delete pressed on an already empty box jumps back:
                // deleting the last letter of "a" leaves goLast false, so the cursor stays put.
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {

                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                //输入框为空，则可以跳回上一个输入框
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getLastView(editText);
                                }
                                break;
                        }
                    }
                    return false;
                }

                private void getLastView(EditText editText) {
                    // Walks left through the id chain, skipping unfocusable (ineligible or solved)
                    // boxes recursively. It stops when the chain reaches null before the first
                    // word.
                    EditText nextEdittext = (EditText) rootView.findViewById(editText.getNextFocusLeftId());
                    if (nextEdittext != null) {
                        if (nextEdittext.isFocusable()) {
                            nextEdittext.requestFocus();
                            //将光标移动到上一个Edittext的最后面
                            nextEdittext.setSelection(TextUtils.isEmpty(nextEdittext.getText()) ? 0 : nextEdittext.getText().length());
                        } else getLastView(nextEdittext);
                    }

                }
            });
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_NEXT:
                            getNextView((EditText) v);
                            return true;
                        default:
                            return false;
                    }
                }

                private void getNextView(EditText editText) {

                    // The same walk forward. Past the last word the soft keyboard is hidden
                    // instead.
                    EditText nextEdittext = (EditText) rootView.findViewById(editText.getNextFocusForwardId());
                    if (nextEdittext != null) {
                        if (nextEdittext.isFocusable()) {
                            nextEdittext.requestFocus();
                            //将光标移动到下一个Edittext的最后面
                            nextEdittext.setSelection(TextUtils.isEmpty(nextEdittext.getText()) ? 0 : nextEdittext.getText().length());
                        } else getNextView(nextEdittext);
                    } else {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                        }
                    }

                }
            });
            editText.addTextChangedListener(new MyTextWatcher(editText));

            // Width is measured from the answer text at size 22, so an empty box is already wide
            // enough for the full word.
            editText.setWidth((int) StringUtils.getTextWidPx(context, editText.getPaint(), editText.getTag() + "", 22));
        }

        // Restores saved answers. A saved entry fills an input only if the answer text matches and
        // the word at that input's index has the same en, start and end. This keeps a word that
        // occurs twice, such as "the", in its own position.
        if (content != null && content.getResult() != null) {
            List<WordEntity> words = content.getResult();
            for (int i = 0; i < words.size(); i++) {
                WordEntity word = words.get(i);
                if (word == null) continue;
                for (EditText edit : keys) {
                    if (edit != null && TextUtils.equals(word.getEn(), String.valueOf(edit.getTag()))) {
                        BaseWord bw = null;
                        try {
                            // An id past the end of baseWords leaves bw null, and that input is
                            // skipped.
                            bw = baseWords.get(edit.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(bw!=null&& TextUtils.equals(bw.getEn(),word.getEn())&&(bw.start==word.start&&bw.end==word.end))
                           edit.setText(word.getValue());
                    }
                }
            }
        }


        // The listener, when set, gets the word layout only after the inputs are ready.
        if (onFragmentViewInflateListener != null) {
            onFragmentViewInflateListener.onFragmentViewInflate(this, mWordsLayout);
        }
        requestFirstFocus();
    }

    /**
     * 单词输入框的背景样式
     *
     * @return 样式
     */
    private int getFocusableResource(View view) {

        // Solved words are made unfocusable and so lose their underline here.
        if (view == null || !view.isFocusable())
            return R.color.transparent;
        return R.drawable.skin_bg_word_bottom_line;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:
                replay();
                break;
            case R.id.ic_help:
                helpPass();
                break;
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.next:
                courseEvent.onNext();
                break;
            default:

                // Tapping a word box in the layout opens the word dialog. Ineligible words
                // (Integer tag) always open it. Typed words (String tag) open it only when the
                // text equals the answer exactly, case included. An empty box closes the dialog.
                if (v instanceof EditText) {
                    if (v.getParent() != null && v.getParent() == mWordsLayout) {
                        EditText editText = (EditText) v;
                        String textval = editText.getText().toString();
                        if (extractWordDialog == null) {
                            extractWordDialog = new ExtractWordDialog(context).builder();
                        }
                        if (!"".equals(textval)) {
                            Object tag = editText.getTag();
                            if (tag instanceof Integer) {
                                extractWordDialog.show(textval);
                            } else if (tag instanceof String && TextUtils.equals(textval, (String) tag)) {
                                extractWordDialog.show(textval);
                            }
                        } else extractWordDialog.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 显示练习说明
     */
    private void showNotice() {
        // The guide dialog is built and styled once. Later taps just show it again.
        if (noticeBuilder == null) {
            this.noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View noticeView = View.inflate(context, R.layout.dialog_course_guide_write, null);
            WindowManager.LayoutParams lp = noticeBuilder.getWindow().getAttributes();
            lp.alpha = 1.0f;// 0.0-1.0
            // A zero dim amount leaves the page behind the guide undarkened.
            lp.dimAmount = 0.0f;
            noticeBuilder.getWindow().setAttributes(lp);

            noticeBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(noticeView, context)
                    .show();
        } else {
            noticeBuilder.show();
        }
    }

    /**
     * 弹出当前输入框的答案提示，并记录求助次数
     */

    public void helpPass() {
        if (rootView == null) {
            return;
        }
        if (popupWindow == null) {
            wordHelp = (TextView) View.inflate(context, R.layout.item_notice_word, null);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(wordHelp, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // 不抢占输入框的焦点
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // 设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }

        // 设置好参数之后再show
        if (getActivity().getCurrentFocus() instanceof EditText) {
            if (editTextMap.keySet().contains(getActivity().getCurrentFocus())) {
                if (wordHelp == null) {
                    return;
                }
                View focus = getActivity().getCurrentFocus();
                if (focus != null) {
                    wordHelp.setText(String.valueOf(focus.getTag()));
                    int h = getActivity().getCurrentFocus().getHeight();

                    try {
                        // showAsDropDown places the popup below its anchor, and -2h lifts it
                        // above. With h=40, its top sits 80px above the anchor's bottom, one box
                        // height above the box.
                        popupWindow.showAsDropDown(getActivity().getCurrentFocus(), 0, -2 * h);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Counts the help use. From then on this word scores 0 in calculateCorrectNum.
                    editTextMap.put((EditText) getActivity().getCurrentFocus(), editTextMap.get(getActivity().getCurrentFocus()) + 1);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            // Only eligible inputs with text are marked. Empty boxes get no marker.
            if (editTextMap.keySet().contains(v) && !TextUtils.isEmpty(editText.getText())) {
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editText.getText();
                if (spannableStringBuilder == null)
                    spannableStringBuilder = new SpannableStringBuilder(editText.getText());

                // A typed space moves focus to the next box (checkNext), and the space itself is
                // removed here.
                if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ')
                    spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());

                if (hasFocus) {
                    //获取 ColorStrikethroughSpan 的数组
                    ColorStrikethroughSpan[] myStrikethroughSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ColorStrikethroughSpan.class);
                    if (myStrikethroughSpans != null && myStrikethroughSpans.length > 0) {
                        // On focus, the dash marker is deleted from the first strike span to the
                        // end, so "hel--" becomes "hel" again for editing.
                        spannableStringBuilder.delete(spannableStringBuilder.getSpanStart(myStrikethroughSpans[0]),
                                spannableStringBuilder.length());
                        for (ColorStrikethroughSpan span : myStrikethroughSpans) {
                            spannableStringBuilder.removeSpan(span);
                        }
                    }
                } else {
                    String editTag = v.getTag().toString();
                    String editValue = editText.getText().toString();
                    // On blur, a case-insensitive full match colours the word green.
                    if (TextUtils.equals(editValue.toLowerCase(), editTag.toLowerCase())) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF0C720B), 0, spannableStringBuilder.length(), 0);
                    } else if (editTag.length() > editValue.length() && editTag.contains(editValue + "")) {

                        String errorMark = "-";
                        if (editTag.length() - editValue.length() >= 2) {
                            errorMark = "--";
                        }
                        spannableStringBuilder.append(errorMark);
                        spannableStringBuilder.setSpan(new ColorStrikethroughSpan(0xFFFFAE00),
                                spannableStringBuilder.length() - errorMark.length(),
                                spannableStringBuilder.length(), 0);
                    }
                }
            }
        }

    }

    @Override
    public int calculateCorrectNum() {
        // Before the view exists there are no inputs, and content is left untouched.
        if (rootView == null) {
            return 0;
        }
        if (content == null) {
            return 0;
        }
        int correctWord = 0;
        //更新单词练习状态

        for (EditText editText : editTextMap.keySet()) {
            // A word counts as correct when it matches the answer case-insensitively and help was
            // never used on it.
            if (editText != null && !TextUtils.isEmpty(editText.getText()) && TextUtils.equals(editText.getText().toString().toLowerCase(), (editText.getTag() + "").toLowerCase()) && editTextMap.get(editText) < MAX_HELP_NUM)
                correctWord += 1;
        }
        List<WordEntity> wordEntities = new ArrayList<>();
        // One result per eligible input. Ineligible words are not recorded, so wordNum counts only
        // typeable words.
        for (EditText editText : editTextMap.keySet()) {
            if(editText==null) continue;
            WordEntity wordEntity = new WordEntity();
            wordEntity.setEn(String.valueOf(editText.getTag()));
            // The dash marker appended on blur is not part of the typed answer.
            wordEntity.setValue(TextUtils.isEmpty(editText.getText()) ? "" : ColorStrikethroughSpan.textBefore(editText.getText()));
            wordEntity.setIs_join(true);
            BaseWord bw = null;
            try {
                // The id is the word index, which gives the start and end that prepareInputEdit
                // later uses to restore this answer to the right position.
                bw = splitWords.get(editText.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(bw!=null){
                wordEntity.setStart(bw.start);
                wordEntity.setEnd(bw.end);
            }

            if (!TextUtils.isEmpty(editText.getText())) {
                int count = editTextMap.get(editText);
                // A correct answer stores the tag's spelling as the value, so "HELLO" is saved as
                // "hello".
                if (TextUtils.equals(editText.getText().toString().toLowerCase(), (editText.getTag() + "").toLowerCase()) && count < MAX_HELP_NUM) {
                    wordEntity.setScore(100);
                    wordEntity.setValue(String.valueOf(editText.getTag()));
                }
                else
                    wordEntity.setScore(0);
            } else {
                wordEntity.setScore(0);
            }

            wordEntities.add(wordEntity);
        }
        // Results go onto content, where the host reads them. The method returns 0.
        content.setCorrect(correctWord);
        content.setWordNum(wordEntities.size());
        content.setResult(wordEntities);

        return 0;
    }


    /**
     * One watcher per eligible input. It gives live feedback and moves focus forward.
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
            // Ineligible inputs are skipped, so setting their text never triggers checks.
            if (editTextMap.containsKey(editText)) {
                TimelyCheck(s);
                checkNext(s, start);
            }
        }

        private void checkNext(CharSequence s, int start) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    // start is where the new text went in. A space typed at the end of "hel" gives
                    // "hel " with ' ' at index 3, and focus jumps on.
                    if (s.length() > start && s.charAt(start) == ' ') {
                        getNextView(editText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //跳到下一个可输入的输入框
        private void getNextView(EditText editText) {
            // Unlike the editor-action version, this walk leaves the cursor position alone and
            // does not hide the keyboard at the end.
            EditText nextEdittext = (EditText) rootView.findViewById(editText.getNextFocusForwardId());
            if (nextEdittext != null) {
                if (nextEdittext.isFocusable()) {
                    nextEdittext.requestFocus();
                } else getNextView(nextEdittext);
            }

        }

        //实时检查输入的字母是否正确并着色

        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s)) return;
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editText.getText();
            if (spannableStringBuilder == null)
                spannableStringBuilder = new SpannableStringBuilder(s);
            String tag = editText.getTag().toString();
            // On a full case-insensitive match, old colour spans are cleared and the whole word
            // turns green. Focus then moves on before this box is made unfocusable, which locks
            // the solved word.
            if (TextUtils.equals(s.toString().toLowerCase(), tag.toLowerCase())) {
                ForegroundColorSpan colorSpanSame = new ForegroundColorSpan(0xFF0C720B);
                ForegroundColorSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class);
                if (spans != null)
                    for (ForegroundColorSpan span : spans) {
                        spannableStringBuilder.removeSpan(span);
                    }
                spannableStringBuilder.setSpan(colorSpanSame, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //自动获取下一个
                getNextView(editText);
                editText.setFocusable(false);
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                // Otherwise each letter up to the shorter length is compared case-insensitively,
                // blue if it matches and red if not. For "hello", typing "hex" colours h and e
                // blue and x red.
                for (int i = 0; i < Math.min(tag.length(), s.length()); i++) {
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF0072FF);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xFFFF0000);
                    int charAt = (int) Character.toLowerCase(tag.charAt(i));
                    // 再提取出输入内容的每个字符
                    int charAt1 = (int) Character.toLowerCase(s.charAt(i));
                    spannableStringBuilder.setSpan(charAt == charAt1 ? colorSpan1 : colorSpan2, i, i + 1, 0);
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
