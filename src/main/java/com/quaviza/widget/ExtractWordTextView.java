package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quaviza.utils.SpannableUtils;
import com.evbedor.lib.entity.PhraseEntity;
import com.evbedor.lib.span.BackgroundColorWithoutLineHeightSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view that makes each Latin-script word tappable, highlights the tapped word or the phrase
 * around it, and draws a dashed underline under every phrase range in phraseList.
 */
public class ExtractWordTextView extends AppCompatTextView {
    private OnClickWordListener mOnClickWordListener;
    private OnClickPhraseListener mOnClickPhraseListener;
    private boolean isEnableClickWord = true;
    private boolean isGlobalBold;//全局文字加粗
    private BackgroundColorWithoutLineHeightSpan mSelectedBackSpan;

    private SpannableString mSpannableString;
    private TextView.BufferType mBufferType;
    private CharSequence sourceText;
    private int mSelectTextFrontColor = Color.WHITE;
    private int mSelectTextBackColor = 0xFF0085FF;
    private String sid;
    private int sentenceSort;
    private Paint mUnderlinePaint;
    private Path mUnderlinePath;
    private List<PhraseEntity> phraseList;

    public ExtractWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Changing the flag does not re-span text that is already shown. It only affects later setText
     * calls and touch handling.
     */
    public void setEnableClickWord(boolean isEnableClickWord) {
        if (this.isEnableClickWord == isEnableClickWord) {
            return;
        }
        this.isEnableClickWord = isEnableClickWord;
        setFocusable(this.isEnableClickWord);
        setClickable(this.isEnableClickWord);
    }

    public ExtractWordTextView(Context context) {
        this(context, null);
        init();
    }

    public ExtractWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so clickable spans get no taps while word clicking is
        // off.
        if (!isEnableClickWord) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public int x, y;
    /**
     * x and y are used as layout coordinates. A phrase that spans several lines is only tested on
     * its segment of the touched line.
     */
    private PhraseEntity checkDashedRangeClick(float x, float y) {
        Layout layout = getLayout();
        if (layout == null || TextUtils.isEmpty(getText()))
            return null;

        int line = layout.getLineForVertical((int) y);
        if (line < 0 || line >= layout.getLineCount()) return null;

        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        // getLineForVertical clamps to the first or last line, so touches above or below the text
        // are dropped here.
        if (y < lineTop || y > lineBottom) {
            return null;
        }

        for (PhraseEntity phrase : phraseList) {
            int start = phrase.start;
            int end = phrase.end;
            if (start >= end || start == -1 || end == -1) continue;

            int startLine = layout.getLineForOffset(start);
            int endLine = layout.getLineForOffset(end);
            if (line < startLine || line > endLine) continue;

            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);

            int segStart = Math.max(start, lineStart);
            int segEnd = Math.min(end, lineEnd);

            if (segStart >= segEnd) continue;

            float startX = layout.getPrimaryHorizontal(segStart);
            float endX = (segEnd == lineEnd)
                    ? layout.getLineRight(line)
                    : layout.getPrimaryHorizontal(segEnd);

            // 关键：虚线在 baseline + 15px 处，点击区域为 ±12px（共24px高）
            float baselineY = layout.getLineBaseline(line) + 15;
            float touchTop = baselineY - 12;
            float touchBottom = baselineY + 12;

            if (x >= startX && x <= endX &&
                    y >= touchTop && y <= touchBottom) {
                return phrase;
            }
        }

        return null;
    }

    private void init() {
        mUnderlinePaint = new Paint();
        // The colour is captured once. A later setTextColor does not change the underline.
        mUnderlinePaint.setColor(getCurrentTextColor()); // 使用当前文字颜色
        mUnderlinePaint.setStyle(Paint.Style.STROKE);
        mUnderlinePaint.setStrokeWidth(2f);
        mUnderlinePaint.setAntiAlias(true);

        // 设置虚线：10px 线段 + 10px 空隙
        mUnderlinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        mUnderlinePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Layout layout = getLayout();
        if (layout == null || phraseList == null || phraseList.isEmpty()) return;

        // The path collects all segments from scratch on every draw. Without the reset, old
        // segments would pile up.
        mUnderlinePath.reset();


        CharSequence text = getText();
        if (text == null) return;

        // 遍历所有词组（每个 entity 可能覆盖多行）
        for (PhraseEntity phrase : phraseList) {
            int start = phrase.start;
            int end = phrase.end;
            if (start >= end || start == -1 || end == -1) continue;

            // 获取该词组占用的行范围
            int startLine = layout.getLineForOffset(start);
            // end is exclusive. When a phrase ends exactly at a wrap, this is the next line, and
            // the segStart >= segEnd check skips that empty segment.
            int endLine = layout.getLineForOffset(end);

            // 遍历每一行，逐行绘制虚线
            for (int line = startLine; line <= endLine; line++) {
                int lineStart = layout.getLineStart(line);
                int lineEnd = layout.getLineEnd(line);

                // 计算当前行内，属于该词组的文本范围
                int segStart = Math.max(start, lineStart);
                int segEnd = Math.min(end, lineEnd);

                if (segStart >= segEnd) continue;

                // 获取该段文本的 X 起止位置
                float startX = layout.getPrimaryHorizontal(segStart);
                // At a wrap, offset lineEnd is measured on the next line, so the line's right edge
                // is used instead.
                float endX = (segEnd == lineEnd)
                        ? layout.getLineRight(line)
                        : layout.getPrimaryHorizontal(segEnd);

                // 获取该行基线（baseline）Y 坐标，虚线画在其下方
                float baselineY = layout.getLineBaseline(line) + 15;


                // 绘制虚线
                mUnderlinePath.moveTo(startX, baselineY);
                mUnderlinePath.lineTo(endX, baselineY);
            }
        }


        // 只绘制一次！
        canvas.drawPath(mUnderlinePath, mUnderlinePaint);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) text = "";
        if (isEnableClickWord) {
            // This is an identity check. setSelectedSpan and dismissSelected pass mSpannableString
            // itself back in here, so the word spans are only rebuilt when a different text
            // arrives, and the current highlight is kept.
            if (text != mSpannableString) {//对相同的文本不复过滤，避免重复调用,提高效率
                sourceText = text;
                if (isGlobalBold) {
                    mSpannableString = SpannableUtils.setTextBold(text, 0, text.length());
                } else
                    mSpannableString = new SpannableString(sourceText);
                mBufferType = type;

                List<WordInfo> wordInfo = getWordInfo();
                for (int i = 0; i < wordInfo.size(); i++) {
                    final WordInfo info = wordInfo.get(i);
                    // Left empty so clickable words keep the normal text colour and get no link
                    // underline.
                    mSpannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {

                        }

                        @Override
                        public void onClick(@NonNull View widget) {

                            String word;//完整单词
                            try {
                                // Offsets come from the text at the time it was set. If the text
                                // fails here, word stays null, which phraseOuterWord treats as "no
                                // phrase", and the word listener then receives null.
                                word = getText().subSequence(info.start, info.end).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                word = null;
                            }
                            // A phrase wins over a word. The highlight covers the whole phrase
                            // range, and the word listener is used when no phrase matches or no
                            // phrase listener is set.
                            PhraseEntity phrase = phraseOuterWord(phraseList, word, info.start, info.end);
                            if (phrase == null) {
                                setSelectedSpan(info.start, info.end);
                            } else {
                                setSelectedSpan(phrase.start, phrase.end);
                            }
                            if (phrase != null && mOnClickPhraseListener != null) {
                                mOnClickPhraseListener.onClickPhrase(word, phrase, sid, sentenceSort, ExtractWordTextView.this);
                            } else if (mOnClickWordListener != null) {
                                mOnClickWordListener.onClickWord(word, ExtractWordTextView.this);
                            }
                        }
                    }, info.start, info.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // This runs even for unchanged text so the buffer type is applied again.
            // LinkMovementMethod is what delivers taps to the ClickableSpans.
            super.setText(mSpannableString, type);
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With word clicks off, no spans are built and mSpannableString is left as it was.
            if (isGlobalBold) {
                super.setText(SpannableUtils.setTextBold(text, 0, text.length()), type);
            } else
                super.setText(text, type);
        }

    }


    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        dismissSelected();
        super.setCustomSelectionActionModeCallback(actionModeCallback);
    }

    public void dismissSelected() {
        if (mSpannableString == null) return;
        mSpannableString.removeSpan(mSelectedBackSpan);
        setText(mSpannableString, mBufferType);
    }

    private static class WordInfo {
        private int start, end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        private String word;

        public WordInfo(String word, int start, int end) {
            this.start = start;
            this.end = end;
            this.word = word;
        }
    }

    /**
     * 获取单词的开始和结束位置
     */
    private List<WordInfo> getWordInfo() {
        List<String> words = splitWord();
        List<WordInfo> wordInfo = new ArrayList<>();
        int from = 0;
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            // The search starts after the previous word, so repeated words map to successive
            // occurrences. For "go, go" this gives [0,2) and [4,6). Each word comes from an
            // in-order match over sourceText, so indexOf never returns -1 here.
            int start = sourceText.toString().indexOf(word, from);
            from = start + word.length();
            wordInfo.add(new WordInfo(word, start, from));
        }
        return wordInfo;
    }

    /**
     * 将每句话分割成单词
     */
    private List<String> splitWord() {
        if (TextUtils.isEmpty(sourceText)) return new ArrayList<>();
        List<String> words = new ArrayList<>();
        // Runs of ASCII letters, straight or curly apostrophes and the listed accented letters
        // make one word. Digits, spaces and other punctuation split words, so "don't" and "déjà"
        // each stay whole.
        Pattern pattern = Pattern.compile("[a-zA-Z-’'àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ]+");
        Matcher matcher = pattern.matcher(sourceText);
        while (matcher.find()) {
            words.add(matcher.group(0));
        }
        return words;
    }


    private void setSelectedSpan(int start, int end) {
        // The span is created once and reused. Removing it before setting it again moves the
        // highlight instead of stacking a second one. The line spacing is read only when the span
        // is first created.
        if (mSelectedBackSpan == null) {
            float lineAddSpace = getLineSpacingExtra();
            mSelectedBackSpan = new BackgroundColorWithoutLineHeightSpan(mSelectTextBackColor, mSelectTextFrontColor, lineAddSpace);
        } else {
            mSpannableString.removeSpan(mSelectedBackSpan);
        }
        try {
            mSpannableString.setSpan(mSelectedBackSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing the same SpannableString redraws the highlight without rebuilding the word
        // spans.
        setText(mSpannableString, mBufferType);
    }

    public void setSentenceSort(int sentenceSort) {
        this.sentenceSort = sentenceSort;
    }

    /**
     * The list is kept by reference and read by onDraw and by click handling. null means no
     * underlines.
     */
    public void setPhraseList(List<PhraseEntity> phraseList) {
        this.phraseList = phraseList;
        invalidate();
    }

    /**
     * Returns the first phrase whose text contains the word and whose range covers the word's
     * range. underLineEn is used when it is non-empty, otherwise en. contains() is a substring
     * test, so only the range check keeps short words from matching unrelated phrases.
     */
    private PhraseEntity phraseOuterWord(@Nullable List<PhraseEntity> phraseList, String word, int wordStart, int wordEnd) {
        if (phraseList == null || word == null) return null;
        for (PhraseEntity phrase : phraseList) {
            String en;
            if (TextUtils.isEmpty(phrase.underLineEn)) {
                en = phrase.en;
            } else en = phrase.underLineEn;
            if (en != null
                    && en.contains(word)
                    && wordStart >= phrase.start && wordEnd <= phrase.end) {
                return phrase;
            }
        }
        return null;
    }

    public void setGlobalBold(boolean isGlobalBold) {
        this.isGlobalBold = isGlobalBold;
    }

    public interface OnClickWordListener {
        void onClickWord(String word, ExtractWordTextView textView);
    }

    public interface OnClickPhraseListener {
        void onClickPhrase(String word, PhraseEntity phrase, String sid, int sentenceSort, ExtractWordTextView etv);
    }

    public void setOnClickWordListener(OnClickWordListener clickListener) {
        mOnClickWordListener = clickListener;
    }

    public void setOnClickPhraseListener(OnClickPhraseListener clickListener) {
        mOnClickPhraseListener = clickListener;
    }

    /**
     * The dash pattern is 20px on and 10px off, drawn at baseline plus descent. width comes from
     * the latest getSize call for this span.
     */
    public static class DottedUnderlineSpan extends ReplacementSpan {
        private final Paint paint = new Paint();
        private final Path path;
        private int width;

        public DottedUnderlineSpan(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
            path = new Path();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            width = (int) paint.measureText(text, start, end);
            return width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // 画文字（不修改原 paint）
            canvas.drawText(text, start, end, x, y, paint);

            // 在 baseline 下方画虚线
            float underlineY = y + paint.descent();
            path.reset();
            path.moveTo(x, underlineY);
            path.lineTo(x + width, y + paint.descent());
            canvas.drawPath(path, this.paint);
        }
    }
}
