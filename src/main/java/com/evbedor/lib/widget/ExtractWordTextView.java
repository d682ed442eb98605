/*
 * A text view that makes each word of its text a clickable span, highlights the tapped word or a
 * phrase containing it, and reports the tap to a word or phrase listener. setText finds the words
 * with a regex, locates their offsets and adds a ClickableSpan unless a span of a filtered class
 * already covers the word. A click moves one shared highlight span and calls setText with the same
 * SpannableString, which the identity check recognises, so word spans are not rebuilt. With word
 * clicks off, touches and setText bypass all of this.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.entity.PhraseEntity;
import com.evbedor.lib.span.BackgroundColorWithoutLineHeightSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExtractWordTextView extends AppCompatTextView {
    private SpannableString mSpannableString;
    private CharSequence sourceText;
    private BackgroundColorWithoutLineHeightSpan mSelectedBackSpan;
    private OnClickWordListener mOnClickWordListener;
    private OnClickPhraseListener mOnClickPhraseListener;
    private int sentenceSort;
    private List<PhraseEntity> phraseList;
    private String sid;
    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * When false, touches are refused and setText shows the text as given, without word spans.
     */
    private boolean isEnableClickWord = true;
    private int mSelectTextFrontColor = Color.WHITE;
    /**
     * Default highlight background, fully opaque (alpha 0xff).
     */
    private int mSelectTextBackColor = 0xff0085ff;

    public void setEnableClickWord(boolean enableClickWord) {
        // Returns early when unchanged, so focusable and clickable are only set on a real change.
        if(isEnableClickWord==enableClickWord)return;
        isEnableClickWord = enableClickWord;
        setFocusable(isEnableClickWord);
        setClickable(isEnableClickWord);

    }

    public void setSelectTextFrontColor(int selectTextFrontColor) {
        mSelectTextFrontColor = selectTextFrontColor;
    }

    public void setSelectTextBackColor(int selectTextBackColor) {
        mSelectTextBackColor = selectTextBackColor;
    }

    public ExtractWordTextView(Context context) {
        this(context, null);
    }

    public ExtractWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports the touch as unhandled, so no word span receives it.
        if(!isEnableClickWord)return false;
        return super.onTouchEvent(event);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text clears the view, as in TextView.
        if (text == null) text = "";

        if(isEnableClickWord) {
            // Identity comparison: only the SpannableString built here skips the rebuild; any
            // other object is taken as new text.
            if(text!=mSpannableString) {
                //传入的是已处理过的mSpannableString时不再重复setSpan
                this.sourceText = text;
                mSpannableString = new SpannableString(sourceText);
                // Kept so dismissSelected and setSelectedSpan can re-apply the text with the same
                // buffer type.
                mBufferType = type;
                List<WordInfo> splitWord = getWordInfo();
                for (int i = 0; i < splitWord.size(); i++) {
                    WordInfo wordInfo = splitWord.get(i);

                    Object[] spans = null;

                    // Filtered classes are tried in turn, stopping at the first with a span in the
                    // word's range.
                    if (filterSpans != null && filterSpans.size() > 0) {
                        for (Class span : filterSpans) {
                            spans = mSpannableString.getSpans(wordInfo.start, wordInfo.end, span);
                            if (spans != null && spans.length > 0) {
                                break;
                            }
                        }
                    }

                    //单词所在范围已有需要过滤的span时，不添加点击事件
                    if (spans != null && spans.length > 0) {
                        continue;
                    }

                    mSpannableString.setSpan(getClickableSpan(wordInfo.getStart(), wordInfo.getEnd()), wordInfo.getStart(), wordInfo.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            super.setText(mSpannableString, type);

            // LinkMovementMethod is what routes a tap inside a ClickableSpan to its onClick.
            setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            super.setText(text, type);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // mSpannableString stays null until setText has run with word clicks on, so
        // dismissSelected is skipped before then.
        if (mSpannableString != null) dismissSelected();
        super.setCustomSelectionActionModeCallback(actionModeCallback);
    }

    private BufferType mBufferType;
    public void dismissSelected(){
        mSpannableString.removeSpan(mSelectedBackSpan);
        setText(mSpannableString, mBufferType);
    }


    /**
     *   获取句子里所有的单词，以及单词的位置信息
     *
     * */
    private List<WordInfo> getWordInfo(){
        List<String> words = splitWord();//分解出单词列表
        List<WordInfo> wordList = new ArrayList<>();
        int start = 0, end = 0;
        for(int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            // Searching from the previous word's end keeps repeats apart: in "go and go" the
            // ranges are [0,2), [3,6), [7,9), not [0,2) twice.
            start = sourceText.toString().indexOf(word, end);
            end = start + word.length();
            wordList.add(new WordInfo(start, end));
        }
        return wordList;
    }

    private List<String> splitWord(){

        if (TextUtils.isEmpty(sourceText)) {
            return new ArrayList<>();
        }

        List<String> list = new ArrayList<>();
        // Each run of ASCII letters, apostrophes or the listed accented letters is one word, so
        // "don't" stays whole while spaces, digits and commas split words.
        String regEx = "[a-zA-Z-’'àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ]+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(sourceText);

        while(matcher.find()){
            list.add(matcher.group(0));
        }
        return list;
    }

    private void setSelectedSpan(int selectionStart, int selectionEnd){
        // Created once with the colours set at that moment, so later colour setters do not affect
        // it; afterwards it is moved, keeping at most one highlight.
        if(mSelectedBackSpan==null) {
            float lineSpacingExtra = getLineSpacingExtra();
            mSelectedBackSpan = new BackgroundColorWithoutLineHeightSpan(mSelectTextBackColor, mSelectTextFrontColor, lineSpacingExtra);
        } else {
            mSpannableString.removeSpan(mSelectedBackSpan);
        }
        try {
            mSpannableString.setSpan(mSelectedBackSpan, selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Passing the same SpannableString makes setText skip the rebuild and just redisplay with
        // the highlight.
        setText(mSpannableString, mBufferType);
    }

    public void setSentenceSort(int sentenceSort) {
        this.sentenceSort = sentenceSort;
    }

    public void setPhraseList(List<PhraseEntity> phraseList) {
        this.phraseList = phraseList;
    }

    private ClickableSpan getClickableSpan(int start, int end) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String selectWord = null;
                try{
                    // LinkMovementMethod selects the tapped span's range on touch down, so this
                    // reads the tapped word; on failure selectWord stays null and no phrase
                    // matches.
                    selectWord = getText().subSequence(getSelectionStart(), getSelectionEnd()).toString();
                }catch (Exception e){
                    e.printStackTrace();
                }

                //判断是不是组成了短语
                PhraseEntity commit = phraseOuterWord(ExtractWordTextView.this.phraseList, selectWord, start, end);
                if(commit==null){
                    //没有符合的短句，取消选择，使用单个单词
                    setSelectedSpan(getSelectionStart(), getSelectionEnd());
                } else {
                    //符合的短句，使用拼接的短句
                    setSelectedSpan(commit.start, commit.end);
                }

                // The phrase listener is used when a phrase matched and it is set; otherwise the
                // word listener gets the single word, even if a phrase matched.
                if(commit!=null && mOnClickPhraseListener !=null){
                    mOnClickPhraseListener.onClickPhrase(selectWord, commit, sid, sentenceSort, ExtractWordTextView.this);
                } else if(mOnClickWordListener!=null)
                    mOnClickWordListener.onClickWord(selectWord, ExtractWordTextView.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 不改变文字样式（不显示链接颜色和下划线）
            }
        };
    }

    /**
     * 判断一个单词是否是短句中的其中某个单词，如果是，则返回这个短句， 如果不是则返回null
     * @param phraseList 段落中获取到的所有可以点击的短句
     * @param word  当前点击的单词
     * @param wordStart 当前单词的开始位置
     * @param wordEnd   当前单词的结束位置
     * @return  当前单词是短句中的某个单词，则返回这个短句； 否则返回null
     */
    private PhraseEntity phraseOuterWord(List<PhraseEntity> phraseList, String word, int wordStart, int wordEnd){

        if(phraseList==null || word == null)return null;

        for(PhraseEntity phrase : phraseList){
            // The underlined form wins when non-empty. The test is a substring match plus a range
            // check, e.g. word [4,8) inside phrase [0,12).
            String wordList = TextUtils.isEmpty(phrase.underLineEn) ? phrase.en : phrase.underLineEn;

            if(wordList==null)continue;

            if(wordList.contains(word)){
                if(wordStart >= phrase.start && wordEnd <= phrase.end)
                    return phrase;
            }
        }

        return null;
    }

    /**
     * Span classes that block a click span on words they cover; they only apply to later setText
     * calls.
     */
    private ArrayList<Class> filterSpans;
    public void addFilterSpan(Class span){
        if(filterSpans ==null)
            filterSpans = new ArrayList<>();
        filterSpans.add(span);
    }

    /**
     * Range of one word in sourceText, with start inclusive and end exclusive.
     */
    private static class WordInfo {
        private int start;  //单词位置信息(开始点)
        private int end;    //单词位置信息(结束点)

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public WordInfo(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public void setOnClickWordListener(OnClickWordListener clickListener) {
        this.mOnClickWordListener = clickListener;
    }

    public void setOnClickPhraseListener(OnClickPhraseListener listener) {
        this.mOnClickPhraseListener = listener;
    }

    public interface OnClickWordListener{
        void onClickWord(String word, ExtractWordTextView textView);
    }

    public interface OnClickPhraseListener{
        void onClickPhrase(String word, PhraseEntity phrase, String sid, int sentenceSort, ExtractWordTextView textView);
    }
}
