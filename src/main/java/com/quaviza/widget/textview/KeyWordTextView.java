/*
 * Lays out an array of words as one line of spaced text and turns each word into a styled,
 * tappable span, colored by a per-word score. render adds keyword spans that report a word's
 * on-screen bounds to an OnKeywordListener. renderWithCover adds dictionary spans that report the
 * tapped sub-word, sentence and explanation to an OnDicListener, and hides low-scoring words under
 * striped boxes drawn in onDraw. onTouchEvent records the touched line and offset on ACTION_DOWN,
 * and the spans' onClick methods read these values when LinkMovementMethod delivers the click. One
 * shared background span marks the current selection. Both render methods read the words, scores,
 * colors and listeners at build time and do nothing while words is null.
 */
package com.quaviza.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.Closeable;

public class KeyWordTextView extends TextView {
    /**
     * The word argument is the explanation text, because applyStyle builds the KeywordSpan from
     * explanations; bound is already shifted by the view's global visible rectangle.
     */
    public interface OnKeywordListener{
        void onKeywordClick(View v, Rect bound, String word);

    }
    /**
     * sentence is non-null only when the entry has an explanation; closing the Closeable, which is
     * the shared selection span, removes the highlight.
     */
    public interface OnDicListener{
        void onDicLookup(String word, String sentence, String explanation, Closeable closeable);
    }
    /**
     * One instance is moved around the text as the selection highlight; on top of the base span it
     * forces its background and, when non-zero, its text color.
     */
    private class SelectBk extends BackgroundColorSpan implements Closeable{
        private int textColor;
        private int backgroundColor;
        public SelectBk(int backgroundColor,int textColor) {
            super(backgroundColor);
            this.textColor = textColor;
            this.backgroundColor =backgroundColor;
        }

        /**
         * Acts only while a selection is recorded; resetting selectedStart makes selectSpan treat
         * the next range as new, while selectedEnd keeps its old value.
         */
        public void deselect() {
            if(selectedStart != -1){
                selectedStart = -1;
                CharSequence text = getText();
                if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
                    ((Spannable)text).removeSpan(SelectBk.this);
                }
            }
        }

        @Override
        public void close() {
            deselect();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // A text color of 0 keeps whatever color the word's own span set, as with the gray
            // selection created for render.
            if(textColor !=0){
                ds.setColor(textColor);
            }
            ds.bgColor = backgroundColor;
        }
    }
    /**
     * Clickable span for one word entry built by renderWithCover; wordIndex points into words and
     * explanations, and an entry may contain several space-separated sub-words.
     */
    public class DicWordSpan extends ClickableSpan{
        private int wordIndex;
        private int textColor;
        private int startOffset;
        private int endOffset;
        private OnDicListener listener = null;
        private boolean underline = false;
        public DicWordSpan(int wordIndex, int color, int start, int end) {
            this.wordIndex = wordIndex;
            this.textColor = color;
            this.startOffset = start;
            this.endOffset = end;
        }
        public DicWordSpan setColor(int color) {
            this.textColor = color;
            return this;
        }
        public DicWordSpan setRange(int start, int end) {
            this.startOffset = start;
            this.endOffset = end;
            return this;
        }
        public DicWordSpan setListener(OnDicListener listener) {
            this.listener = listener;
            return this;
        }
        public DicWordSpan setUnderline(boolean enabled){
            this.underline = enabled;
            return this;
        }

        @Override
        public void onClick(View widget) {
            // LinkMovementMethod calls this after the touch, so selectedOffset holds the character
            // offset from the preceding ACTION_DOWN.
            if(listener != null && words != null){
                String word = words[wordIndex];
                String explanation = explanations == null?null:explanations[wordIndex];
                String phrase = null;
                String sentence = null;
                // Punctuation is replaced with spaces rather than removed, so indices in cword
                // stay aligned with the span's characters in the text.
                String cword = word.replaceAll("[,.:;?!\"…]", " ");
                int firstSp = cword.indexOf(' ');
                int start = 0;
                int end = firstSp;
                // A space exists, so pick the sub-word under the tap: distance is the tap position
                // inside the entry, and each pass moves start past one space. Example: "hello big
                // world" tapped at distance 7 sees firstSp 5, moves start to 6, finds the next
                // space at 9 and gives "big"; distance 12 also passes 9, finds no space and takes
                // "world" from 10.
                if(end > -1){
                    int selOffset =  selectedOffset;
                    int distance = selOffset - startOffset;
                    while(distance >= firstSp){//用户可能选择的是后面的单词
                        start = firstSp+1;
                        firstSp = cword.indexOf(' ', start);
                        if(firstSp > -1){
                            end = firstSp;
                        }else{
                            end = -1;
                            break;
                        }
                    }
                    if(end > -1){
                        phrase = cword.substring(start, end);
                    }else{
                        phrase = cword.substring(start);
                    }
                    // An empty phrase, as when the tap lands between two adjacent separators,
                    // stops the lookup before anything is selected.
                    if(phrase.length() == 0){
                        return;
                    }
                    sentence = word.replaceAll("[,.:;?!\"…]", "");
                }else{
                    // No space: the whole entry is the phrase, and end stays -1 so selectSpan
                    // highlights the full span.
                    phrase = word.replaceAll("[,.:;?!\"…]", "");
                    if(phrase.length() == 0){
                        return;
                    }
                    sentence = phrase;
                }
                Spannable text = (Spannable)((TextView)widget).getText();
                // start and end are relative to the span: start 0 keeps the span start, and end -1
                // keeps the span end for the last sub-word.
                selectSpan(text, this, start, end);//选中选词范围
                listener.onDicLookup(phrase, explanation == null?null:sentence, explanation, selectionSpan);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Underline only when the entry has an explanation (set by renderWithCover); a color
            // of 0 leaves the paint's color.
            ds.setUnderlineText(this.underline);
            if(textColor != 0){
                ds.setColor(textColor);
            }
        }
    }
    /**
     * Span placed by render on words with a non-empty explanation; startOffset and endOffset must
     * match its place in the text, because onClick measures them in the layout.
     */
    public class KeywordSpan extends ClickableSpan{
        private int textColor = Color.BLACK;
        private int startOffset;
        private int endOffset;
        private String word;
        private boolean underline = true;
        private OnKeywordListener listener = null;
        public KeywordSpan(String word, int start, int end) {
            this.word = word;
            this.startOffset = start;
            this.endOffset = end;
        }
        public KeywordSpan setColor(int color){
            this.textColor = color;
            return this;
        }
        public KeywordSpan setRange(int start, int end){
            this.startOffset = start;
            this.endOffset = end;
            return this;
        }
        public KeywordSpan setListener(OnKeywordListener listener){
            this.listener = listener;
            return this;
        }
        public KeywordSpan setWord(String word){
            this.word = word;
            return this;
        }
        public KeywordSpan setUnderline(boolean enabled){
            this.underline = enabled;
            return this;
        }

        @Override
        public void onClick(View widget) {
            // Bounds are computed in layout coordinates, moved into view coordinates by the
            // padding, then into getGlobalVisibleRect coordinates.
            if(listener != null && this.word != null){
                TextView textView = (TextView)widget;
                Layout layout = textView.getLayout();
                Rect rect = new Rect();
                int start = layout.getLineForOffset(startOffset);
                layout.getLineBounds(start, rect);
                int left = (int)layout.getPrimaryHorizontal(startOffset);
                int right;
                int end = layout.getLineForOffset(endOffset);
                if(start == end){//两端在同一行
                    right = (int)layout.getSecondaryHorizontal(endOffset);
                }else {
                    if(selectedLine == start){
                        right = rect.right;
                    }else {
                        layout.getLineBounds(end, rect);
                        left = rect.left;
                        right = (int)layout.getSecondaryHorizontal(endOffset);
                    }
                }
                // rect still holds the chosen line's bounds, so its top and height give the box's
                // vertical extent.
                int top = rect.top + textView.getTotalPaddingTop();
                int bottom = rect.top+rect.height() + textView.getTotalPaddingTop();
                left += textView.getTotalPaddingLeft();
                right += textView.getTotalPaddingLeft();
                // When the view is clipped, its visible part starts away from local zero; that
                // offset is taken off before the global position of the visible part is added.
                // Example: with its top 30 pixels hidden, local top is 30 and is subtracted first.
                textView.getLocalVisibleRect(rect);
                if(rect.left != 0){
                    left -= rect.left;
                    right -= rect.left;
                }
                if(rect.top != 0){
                    top -= rect.top;
                    bottom -= rect.top;
                }
                textView.getGlobalVisibleRect(rect);
                if(rect.left != 0){
                    left += rect.left;
                    right += rect.left;
                }
                if(rect.top != 0){
                    top += rect.top;
                    bottom += rect.top;
                }
                // rect was allocated in this call, so each click hands the listener its own Rect.
                rect.set(left, top, right, bottom);
                listener.onKeywordClick(textView, rect, this.word);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(this.textColor);
            ds.setUnderlineText(underline);
        }
    }
    protected static final String TAG = "KeyWordTextView";
    /**
     * Zero-alpha marker that getColor returns for words renderWithCover should cover; any
     * configured color equal to this value is treated the same way.
     */
    private static final int WHITE = 0xffffff;
    /**
     * Parallel arrays indexed by word position; scores is bounds-checked, but explanations is read
     * at every word index when non-null.
     */
    private String[] words;
    private String[] explanations;
    private int[] scores;

    /**
     * Chosen by score: above 74 high, 55 to 74 mid, otherwise low.
     */
    private int highColor;
    private int midColor;
    private int lowColor;

    private OnKeywordListener keywordListener = null;
    private OnDicListener dicListener = null;

    /**
     * Cover drawing state, created only by initPaint during renderWithCover(true); textTop and
     * textBottom are glyph extents relative to the baseline.
     */
    private LinearGradient gradient;
    private Paint paint;
    private int textTop;
    private int textBottom;
    private RectF rect;

    private boolean underline = true;
    /**
     * When false, onTouchEvent ignores every touch.
     */
    private boolean touchEnabled = true;
    /**
     * Set by the first enableSelection call; when true, touches leave the highlight in place for
     * the dictionary listener to close.
     */
    private boolean keepSelection = false;
    /**
     * Range of selectionSpan in the current text, -1 when nothing is selected.
     */
    private int selectedStart = -1;
    private int selectedEnd = -1;
    /**
     * Line and offset of the last ACTION_DOWN on a clickable span, read later by the spans'
     * onClick; clearSelection resets selectedLine to -1.
     */
    private int selectedLine = -1;
    private int selectedOffset = 0;
    /**
     * Created once by the first enableSelection call and shared by every span and the dictionary
     * listener.
     */
    private SelectBk selectionSpan = null;

    public KeyWordTextView(Context context) {
        super(context);
    }

    public KeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks covered words so drawCover can find them by type; the boxes drawn afterwards hide its
     * blue text.
     */
    private static class CoverSpan extends ForegroundColorSpan {

        public CoverSpan(int color) {
            super(color);
        }
    }

    /**
     * Runs after the text is drawn; a word wrapped across lines gets a box on its first and last
     * line.
     */
    private void drawCover(Canvas canvas){
        CharSequence text = getText();
        if(TextUtils.isEmpty(text) || !(text instanceof Spannable)){
            return;
        }
        Layout layout = getLayout();
        if(layout == null){
            return;
        }
        Spannable stext = (Spannable) text;
        CoverSpan[] spans = stext.getSpans(0, stext.length(), CoverSpan.class);
        if(spans == null || spans.length == 0){
            return;
        }
        // rect and paint exist here because CoverSpans are only added by renderWithCover(true),
        // which calls initPaint first.
        for(CoverSpan span : spans){
            int start = stext.getSpanStart(span);
            int end = stext.getSpanEnd(span);
            int startLine = layout.getLineForOffset(start);
            int endLine = layout.getLineForOffset(end);
            if(startLine == endLine){
                drawCoverLine(canvas, layout, startLine, start, end);
            }else{//两端不在同一行
                drawCoverLine(canvas, layout, startLine, start, -1);
                drawCoverLine(canvas, layout, endLine, -1, end);
            }
        }
    }

    /**
     * A start or end of -1 extends the box to the line's left or right edge. The height is the
     * baseline plus the measured glyph top and bottom, and inset(-1,-1) grows the box by one pixel
     * on every side.
     */
    private void drawCoverLine(Canvas c, Layout layout, int line, int start, int end){
        if(start > -1){
            rect.left = layout.getPrimaryHorizontal(start);
        }else{
            rect.left = layout.getLineLeft(line);
        }
        if(end > -1){
            rect.right = layout.getSecondaryHorizontal(end);
        }else{
            rect.right = layout.getLineRight(line);
        }
        int baseline = layout.getLineBaseline(line);
        rect.top = baseline+textTop;
        rect.bottom = baseline+textBottom;
        rect.inset(-1,-1);
        c.drawRoundRect(rect, 2, 2, paint);
    }
    /**
     * start and end are offsets inside the span, and values of 0 or less keep the span's own edge.
     * Example: a span at 20..35 with start 6 and end 9 selects 26..29.
     */
    private void selectSpan(Spannable spannable, ClickableSpan span, int start, int end){
        if(selectionSpan == null){
            return;
        }
        int ss = spannable.getSpanStart(span);
        int se = spannable.getSpanEnd(span);
        if(end > 0){
            se = ss + end;
        }
        if(start > 0){
            ss += start;
        }
        // A span not attached to this text reports -1, so nothing is selected.
        if(ss < 0 || se < ss){
            return;
        }
        // Only the start is compared, so a range with the same start and a different end is
        // ignored.
        if(ss == selectedStart){//'同一个选择区域'
            return;
        }
        // The single highlight span is detached first so that only one range is ever selected.
        spannable.removeSpan(selectionSpan);
        selectedStart = ss;
        selectedEnd = se;
        spannable.setSpan(selectionSpan, ss, se,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    /**
     * Returns true when the word received a KeywordSpan. With scores, a missing index counts as 0
     * and gets lowColor; a score of 60 gives midColor. Without scores, only words with an
     * explanation get a span, colored midColor.
     */
    private boolean applyStyle(SpannableStringBuilder ssb, int index, int start, int end){
        int score;
        int color = -1;
        if(this.scores != null){
            score = (index < this.scores.length && index > -1)?this.scores[index]:0;
            if(score > 74){
                color = this.highColor;
            }else if(score > 54){
                color = this.midColor;
            }else{
                color = this.lowColor;
            }
        }
        CharacterStyle span = null;
        boolean keyword = false;
        if(this.explanations != null){
            String exp = this.explanations[index];
            if(exp != null && exp.length() != 0){
                keyword = true;
                span = new KeywordSpan(this.explanations[index], start, end).setColor(this.scores == null?this.midColor:color)
                        .setListener(this.keywordListener)
                        .setUnderline(this.underline);
            }
        }
        if(!keyword){
            if(this.scores != null){
                span = new ForegroundColorSpan(color);
            }
        }
        if(span != null){
            ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return keyword;
    }
    /**
     * The text paint measures glyphs with ascenders and descenders to get the top and bottom
     * bounds, then is copied so the shader never reaches text drawing. The gradient repeats every
     * 6 pixels diagonally: light gray with a dark band from 20/60 to 29/60 of each period,
     * blending over 1/60 at each edge.
     */
    private void initPaint(){
        paint = getPaint();
        rect = new RectF();
        Rect r = new Rect();
        paint.getTextBounds("TgQyYjJ",0,7, r);
        textTop = r.top;
        textBottom = r.bottom;
        paint = new Paint(paint);
        gradient = new LinearGradient(0, 0, 6, 6, new int[]{0xffe6e6e6, 0xffe6e6e6, 0xffacacac, 0xffacacac, 0xffe6e6e6, 0xffe6e6e6}, new float[]{0f, 19f/60f, 2f/6f, 29f/60f,0.5f,1}, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
    }

    /**
     * Same thresholds as applyStyle. With cover, words scoring 54 or less, or every word when
     * scores is null, get WHITE; without cover and scores, 0 means no color.
     */
    public int getColor(int wordIndex, boolean cover){
        int score;

        if(this.scores != null){
            score = (wordIndex < this.scores.length && wordIndex > -1)?this.scores[wordIndex]:0;
            if(score > 74){
                return this.highColor;
            }else if(score > 54){
                return this.midColor;
            }else{
                return cover?WHITE:lowColor;
            }
        }
        return cover?WHITE:0;
    }
    /**
     * Only drops the data; the current text and spans remain until the next render.
     */
    public void reset(){
        this.words = null;
        this.explanations = null;
        this.scores = null;
    }
    public void setColors(int high, int mid, int low){
        this.highColor = high;
        this.midColor = mid;
        this.lowColor = low;
    }
    /**
     * Does nothing unless a clickable span was pressed since the last clear; deselect works on the
     * view's current text.
     */
    public void clearSelection(Spannable spannable){
        if(selectionSpan == null ||selectedLine <= -1){
            return;
        }
        selectedLine = -1;
        if(selectionSpan != null){
            selectionSpan.deselect();
        }
    }
    /**
     * Only the first call takes effect: true gives an orange highlight with white text that
     * touches keep; false gives a gray highlight that touches clear.
     */
    public void enableSelection(boolean enabled){
        if(selectionSpan == null){
            this.keepSelection = enabled;
            selectionSpan =enabled? new SelectBk(0xffff8200,0xffffffff):new SelectBk(0xff888888,0);
        }

    }
    public void setData(String[] words, String[] explanations){
        this.words = words;
        this.explanations = explanations;
    }

    /**
     * Each word is followed by one space, and spans cover only the word: ["a","bc"] gives "a bc "
     * with spans 0..1 and 2..4. The movement method is set only when some keyword exists.
     */
    public void render() {
        if(words == null){
            return;
        }
        enableSelection(false);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        boolean hasKeyword = false;
        int start = 0;
        int end;
        for(int i = 0, len = words.length; i < len; ++i){
            ssb.append(words[i]);
            ssb.append(' ');
            end = ssb.length();
            // applyStyle comes first in the condition so it runs for every word, even after a
            // keyword was found.
            if(applyStyle(ssb, i, start, end-1) || hasKeyword){
                hasKeyword = true;
            }
            start = end;
        }
        setText(ssb);
        setMovementMethod(hasKeyword?LinkMovementMethod.getInstance():null);// 开始响应点击事件
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    /**
     * Any current highlight is removed whichever way touch is switched.
     */
    public void setTouchEnabled(boolean enabled){
        this.touchEnabled = enabled;
        if(selectionSpan != null){
            selectionSpan.deselect();
        }
    }
    public void renderWithCover(boolean cover) {
        if(words == null){
            return;
        }
        // Creates the kept orange selection only if render has not already created the gray one.
        enableSelection(true);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int start = 0;
        int end = 0;

        if(cover && paint == null){
            initPaint();
        }
        for(int i = 0, len = words.length; i < len; ++i){
            ssb.append(words[i]);
            ssb.append(' ');
            end = ssb.length();
            int color = getColor(i, cover);
            if(color == WHITE){//画白的方法
                ssb.setSpan(new CoverSpan(Color.BLUE), start, end-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                ssb.setSpan(new DicWordSpan(i, color, start, end-1)
                                .setUnderline(explanations != null && !TextUtils.isEmpty(explanations[i]))
                                .setListener(this.dicListener),
                        start, end-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end;
        }
        // A previous selection is reattached at the same offsets when it ends before the new
        // text's length, whether or not the words changed; otherwise it is forgotten.
        if(selectedStart != -1){
            if(selectedEnd >= end){
                selectedStart = -1;
                selectedEnd = -1;
            }else{
                ssb.setSpan(selectionSpan, selectedStart, selectedEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//保持用户的选择
            }
        }
        setText(ssb);
        setMovementMethod(LinkMovementMethod.getInstance());// 开始响应点击事件
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers are drawn after the text so they hide the covered glyphs.
        drawCover(canvas);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the view gets no more events of that gesture; true
        // is returned only when a clickable span was hit.
        if(!this.touchEnabled){
            return false;
        }
        Spannable spannable;
        int action = event.getAction();
        boolean res = false;
        switch(action){
            case MotionEvent.ACTION_DOWN:
                CharSequence text = getText();
                if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
                    Layout layout = getLayout();
                    if(layout != null){
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        try{
                            // Removing padding and adding scroll maps the touch into layout
                            // coordinates, matching what the span click code later measures.
                            x -= getTotalPaddingLeft();
                            y -= getTotalPaddingTop();

                            x += getScrollX();
                            y += getScrollY();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        int line = layout.getLineForVertical(y);
                        int offset = layout.getOffsetForHorizontal(line, x);

                        spannable = (Spannable) text;
                        // Only the first span found at the offset is selected.
                        ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);

                        if (spans.length != 0) {
                            selectedLine = line;
                            selectedOffset = offset;
                            if(!keepSelection){
                                selectSpan(spannable,spans[0], -1, -1);//选中选词范围
                            }
                            // super passes the event to LinkMovementMethod, which can select the
                            // link text; that selection is removed so only the SelectBk highlight
                            // shows.
                            super.onTouchEvent(event);//此处进入实际的范围选择
                            Selection.removeSelection(spannable);//实际的范围选择可能会添加一个新的Selection范围
                            return true;
                        } else {
                            super.onTouchEvent(event);
                            Selection.removeSelection(spannable);
                            if(!keepSelection){
                                clearSelection(spannable);//去掉'我们的选择'
                            }
                            return res;
                        }
                    }
                }
                super.onTouchEvent(event);
                return res;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // LinkMovementMethod fires onClick inside this call, so the spans read
                // selectedLine and selectedOffset before clearSelection resets them.
                super.onTouchEvent(event);
                text = getText();
                if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
                    spannable = (Spannable) text;
                    Selection.removeSelection(spannable);// 清掉系统添加的选择
                    if(!keepSelection){
                        clearSelection(spannable);//去掉'我们的选择'
                    }
                }

                return res;
            default:
                super.onTouchEvent(event);
        }
        return res;
    }

    /**
     * The listener is copied into spans when renderWithCover builds them, so it must be set before
     * that call.
     */
    public void setOnDicListener(OnDicListener listener){
        this.dicListener = listener;
    }

    /**
     * Copied into KeywordSpans by render, so it must be set before render runs.
     */
    public void setOnKeywordListener(OnKeywordListener listener){
        this.keywordListener = listener;
    }

    /**
     * Missing entries beyond the array's length count as a score of 0.
     */
    public void setScore(int[] scores) {
        this.scores = scores;
    }

}
