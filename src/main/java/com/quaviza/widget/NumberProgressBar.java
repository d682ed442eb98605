/*
 * Draws a horizontal progress bar whose look comes from layout attributes, or from defaults when
 * none are given. The constructor converts the dp and sp defaults to pixels, lets the styled
 * attributes override them, and loads the colours and text size into three reusable paints.
 * onMeasure takes the full given width and a height just tall enough for the text or the thicker
 * bar. onDraw splits the padded width into a reached part, the percentage label and an unreached
 * part, drawing each through drawBar and the shared rect. The setters change one field and redraw;
 * changing the text size also re-measures the view.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velviria.R;

/**
 * Flat progress bar: reached part, the percentage, then the unreached part. With text size 0 it
 * is a plain bar; {@link #needRound()} gives it rounded ends.
 */
public class NumberProgressBar extends View {

    private int max = 100;
    private int progress = 0;
    private int reachedBarColor = 0xFF3498DB;
    private int unreachedBarColor = 0xFFCCCCCC;
    private int textColor = 0xFF3498DB;
    /**
     * This field and the next three hold pixels; the constructor fills them from dp or sp defaults
     * before reading attributes.
     */
    private float textSize;
    private float reachedBarHeight;
    private float unreachedBarHeight;
    private float textOffset;
    private boolean textVisible = true;
    private boolean round;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle shared by the drawing code: onDraw sets it just before each drawBar call,
     * and drawBar draws whatever it holds at that moment.
     */
    private final RectF rect = new RectF();

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = sp(10);
        reachedBarHeight = dp(1.5f);
        unreachedBarHeight = dp(1f);
        textOffset = dp(3);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar);
            reachedBarColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, reachedBarColor);
            unreachedBarColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, unreachedBarColor);
            textColor = a.getColor(R.styleable.NumberProgressBar_progress_text_color, textColor);
            textSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, textSize);
            reachedBarHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, reachedBarHeight);
            unreachedBarHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, unreachedBarHeight);
            textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, textOffset);
            // Attribute value 0 means visible; any other value hides the percentage.
            textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
            max = a.getInt(R.styleable.NumberProgressBar_progress_max, max);
            progress = a.getInt(R.styleable.NumberProgressBar_progress_current, progress);
            a.recycle();
        }
        reachedPaint.setColor(reachedBarColor);
        unreachedPaint.setColor(unreachedBarColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the text line height when the text size is positive, or the thicker bar if
        // that is taller, plus vertical padding. For example, 14 px text over a 4 px bar with 2 px
        // padding on each side wants 18 px.
        int wanted = (int) Math.max(textSize > 0 ? textPaint.descent() - textPaint.ascent() : 0,
                Math.max(reachedBarHeight, unreachedBarHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float width = right - left;
        if (width <= 0) {
            return;
        }
        boolean drawText = textVisible && textSize > 0;
        // The percentage uses integer division. Progress 37 of max 200 gives 3700 / 200 = 18,
        // shown as "18%".
        String text = drawText ? (max > 0 ? progress * 100 / max : 0) + "%" : "";
        float textWidth = drawText ? textPaint.measureText(text) : 0;
        float offset = drawText ? textOffset : 0;
        // Scales the progress into the padded width. With width 300, progress 50 and max 200, the
        // reached part ends 75 px from the left edge.
        float reachedEnd = left + (max > 0 ? width * progress / max : 0);
        if (drawText) {
            // Caps the reached part so the label and its gap still fit. With right at 320, text 30
            // px wide and a 6 px offset, the reached part stops at 284 at most.
            reachedEnd = Math.min(reachedEnd, right - textWidth - offset);
        }

        // the unreached track runs under everything so rounded ends meet cleanly
        float unreachedStart = drawText ? reachedEnd + offset * (progress > 0 ? 2 : 1) + textWidth : (round ? left : reachedEnd);
        if (unreachedStart < right) {
            rect.set(unreachedStart, cy - unreachedBarHeight / 2f, right, cy + unreachedBarHeight / 2f);
            drawBar(canvas, unreachedPaint, unreachedBarHeight);
        }
        // Skipped at progress 0, or when the cap above pushes the reached end to the left edge.
        if (progress > 0 && reachedEnd > left) {
            rect.set(left, cy - reachedBarHeight / 2f, reachedEnd, cy + reachedBarHeight / 2f);
            drawBar(canvas, reachedPaint, reachedBarHeight);
        }
        if (drawText) {
            float x = progress > 0 ? reachedEnd + offset : left;
            // Ascent is negative, so subtracting half of descent + ascent puts the text's visual
            // middle on the bar's centre line.
            canvas.drawText(text, x, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }

    private void drawBar(Canvas canvas, Paint paint, float height) {
        if (round) {
            // A corner radius of half the bar height gives fully rounded ends.
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    /** Draws the bars with rounded ends. */
    public void needRound() {
        // Only a redraw is needed, because rounding changes neither width nor height.
        round = true;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored. onDraw still guards against max 0, because the
        // layout attribute can set any value.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values outside 0..max are dropped rather than clamped, so the previous progress stays.
        if (progress <= max && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setProgressTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    /** Text size in px; 0 hides the percentage. */
    public void setProgressTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        // The measured height depends on the text size, so the view must be laid out again, not
        // just redrawn.
        requestLayout();
        invalidate();
    }

    public int getReachedBarColor() {
        return reachedBarColor;
    }

    public void setReachedBarColor(int color) {
        this.reachedBarColor = color;
        reachedPaint.setColor(color);
        invalidate();
    }
}
