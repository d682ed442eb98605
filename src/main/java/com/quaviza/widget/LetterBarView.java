/*
 * Vertical index bar that draws labels centred on a rounded background stroke and reports which
 * label a finger is over. setLetters stores the labels, precomputes the total height from their
 * text bounds and creates one hit rectangle per label. onDraw lays out each label and positions
 * its hit rectangle. onTouchEvent looks the touch point up in those rectangles, calls the listener
 * when the label changes, and calls it once more on release; hit rectangles are only positioned in
 * onDraw, so touches before the first draw match nothing.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LetterBarView extends View {

    public interface ILetter {
        String letter();
    }

    private ILetter[] letters;
    /**
     * Last letter passed to onLetterChange, used to skip repeat callbacks while the finger stays
     * on one entry; cleared on release.
     */
    ILetter lastLetter;
    /**
     * Parallel to letters by index; each entry's rect is the touch area computed in onDraw.
     */
    private final List<MyLetter> letterRectList = new ArrayList<>();
    private float viewHeight;
    private final float textVerticalMargin;
    /**
     * Strip on the left of the bar that also accepts touches; the full view width is this plus
     * bgLineWidth, 50dp in total.
     */
    private final float extraTouchAreaWidth = dp2px(20);
    private final float bgLineWidth = dp2px(30);
    private final float stokeWidth = dp2px(15);

    private final Paint paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintTxt;

    public interface OnLetterChangeListener {
        void onLetterChange(ILetter l);

        void onLetterTouchUp();
    }

    private OnLetterChangeListener onLetterChangeListener;

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    public void setLetters(ILetter[] letters) {
        this.letters = letters;
        // Height is one leading margin, plus the summed glyph heights, plus one margin per letter:
        // with 11 letters of 9 px glyphs and an 8 px margin, 8 + 99 + 88 = 195 px. Letters must be
        // non-null, and paintTxt must already have its text size because the glyph heights come
        // from it.
        this.viewHeight = textVerticalMargin + getLettersHeight() + letters.length * textVerticalMargin;
        letterRectList.clear();
        for (ILetter letter : letters)
            letterRectList.add(new MyLetter(letter.letter(), new RectF()));
        invalidate();
        // A new layout is needed because onMeasure reports viewHeight, which changes with the
        // letters.
        requestLayout();
    }

    private float dp2px(int dp) {
        return Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public LetterBarView(Context context) {
        super(context);
        paintBg.setColor(Color.parseColor("#F7F8FB"));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(stokeWidth);
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.BLACK);
        paintTxt.setTextSize(dp2px(9));
        textVerticalMargin = dp2px(8);
        // The margin and text paint must be set before this call, because setLetters measures
        // glyphs with paintTxt and adds textVerticalMargin into viewHeight.
        setLetters(new ILetter[]{
                new MyLetter("A"),
                new MyLetter("B"),
                new MyLetter("C"),
                new MyLetter("D"),
                new MyLetter("E"),
                new MyLetter("F"),
                new MyLetter("G"),
                new MyLetter("H"),
                new MyLetter("I"),
                new MyLetter("J"),
                new MyLetter("K")
        });
    }

    public LetterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintBg.setColor(Color.parseColor("#F7F8FB"));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(stokeWidth);
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.BLACK);
        paintTxt.setTextSize(dp2px(9));
        textVerticalMargin = dp2px(8);
        setLetters(new ILetter[]{
                new MyLetter("A"),
                new MyLetter("B"),
                new MyLetter("C"),
                new MyLetter("D"),
                new MyLetter("E"),
                new MyLetter("F"),
                new MyLetter("G"),
                new MyLetter("H"),
                new MyLetter("I"),
                new MyLetter("J"),
                new MyLetter("K")
        });
    }

    public LetterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintBg.setColor(Color.parseColor("#F7F8FB"));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(stokeWidth);
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.BLACK);
        paintTxt.setTextSize(dp2px(9));
        textVerticalMargin = dp2px(8);
        setLetters(new ILetter[]{
                new MyLetter("A"),
                new MyLetter("B"),
                new MyLetter("C"),
                new MyLetter("D"),
                new MyLetter("E"),
                new MyLetter("F"),
                new MyLetter("G"),
                new MyLetter("H"),
                new MyLetter("I"),
                new MyLetter("J"),
                new MyLetter("K")
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored: the size is always 50dp wide and viewHeight
        // tall, replacing what super.onMeasure set.
        setMeasuredDimension((int) (extraTouchAreaWidth + bgLineWidth), (int) viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The round-capped stroke runs down the centre of the bar, 35dp from the left, and stops
        // half a stroke width inside each end so the caps stay within the view.
        canvas.drawLine(extraTouchAreaWidth + bgLineWidth / 2, stokeWidth / 2, extraTouchAreaWidth + bgLineWidth / 2, viewHeight - stokeWidth / 2, paintBg);
        float sumHeight = 0;
        for (int i = 0; i < letters.length; i++) {
            ILetter l = letters[i];
            Rect r = getTextRect(l.letter());
            sumHeight += r.height();
            float x = (bgLineWidth - r.width()) / 2 + extraTouchAreaWidth;
            // The baseline of letter i comes after the leading margin, the heights of letters 0..i
            // and i margins, matching the viewHeight formula so that the last baseline lands one
            // margin above the bottom.
            float y = textVerticalMargin + sumHeight + textVerticalMargin * i;
            canvas.drawText(l.letter(), 0, l.letter().length(), x, y, paintTxt);
            // The hit band spans the whole width and runs from 1.5 margins above the baseline to
            // 0.5 below it; with 8 px margins and 9 px glyphs, bands are 16 px tall while
            // baselines are 17 px apart.
            letterRectList.get(i).rect.set(0, y - textVerticalMargin - textVerticalMargin / 2, extraTouchAreaWidth + bgLineWidth, y + textVerticalMargin / 2);
        }
    }

    private float getLettersHeight() {
        int height = 0;
        for (ILetter l : letters) {
            Rect r = getTextRect(l.letter());
            height += r.height();
        }
        return height;
    }

    private Rect getTextRect(String txt) {
        Rect out = new Rect();
        this.paintTxt.getTextBounds(txt, 0, txt.length(), out);
        return out;
    }

    /**
     * Returns the first letter whose band contains the point, so the upper band wins where bands
     * overlap; returns null between or outside bands.
     */
    private ILetter touchedLetter(float x, float y) {
        for (int i = 0; i < letterRectList.size(); i++)
            if (letterRectList.get(i).rect.contains(x, y))
                return letters[i];
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ILetter l = touchedLetter(event.getX(), event.getY());
                // A null result in a gap leaves lastLetter as it was, so sliding through a gap
                // back onto the same letter fires no callback.
                if (l != null && !l.equals(lastLetter)) {
                    if (onLetterChangeListener != null)
                        onLetterChangeListener.onLetterChange(l);
                    lastLetter = l;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires on every release or cancel, even if no letter was hit.
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onLetterTouchUp();
                    lastLetter = null;
                }
                break;
        }
        // Consuming every event keeps the gesture's MOVE and UP events coming to this view after
        // DOWN.
        return true;

    }

    /**
     * Serves both as the default label type and as the hit-rect holder in letterRectList; rect
     * stays null for entries built with the one-argument constructor.
     */
    private static class MyLetter implements ILetter {
        private final String letter;
        RectF rect;

        @Override
        public String letter() {
            return letter;
        }

        MyLetter(String txt) {
            this.letter = txt;
        }

        MyLetter(String txt, RectF rectF) {
            this.letter = txt;
            this.rect = rectF;
        }

    }

}
