/*
 * Draws a horizontal progress bar itself instead of using the platform drawable. The constructor
 * reads sizes and colours from XML attributes, falling back to dp/sp defaults. onMeasure stores
 * the width between the paddings in realWidth. onDraw uses that width to place the reached line,
 * the percentage text and the unreached line along the view's vertical middle. Because realWidth
 * is set only in onMeasure, drawing relies on a measure pass having run first.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.velviria.R;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part: reached
 * line, "NN%", then the unreached line.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int textColor = 0xFFFC00D1;
    protected int textSize;
    /**
     * Gap around the percentage text; onDraw puts half of it on each side of the text.
     */
    protected int textOffset;
    protected int reachedBarHeight;
    protected int reachedBarColor = 0xFFFC00D1;
    protected int unreachedBarColor = 0xFFD3D6DA;
    protected int unreachedBarHeight;
    /**
     * When false, neither the text nor its gaps are drawn, so the two lines meet at the progress
     * point.
     */
    protected boolean ifDrawText = true;
    /**
     * Content width in px (measured width minus left and right padding); every x position in
     * onDraw is computed from it.
     */
    protected int realWidth;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults are converted to px here; any attributes read below replace them.
        textSize = sp(10);
        textOffset = dp(10);
        reachedBarHeight = dp(2);
        unreachedBarHeight = dp(2);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
            textColor = a.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, textColor);
            textSize = (int) a.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);
            // When no reached colour is set, it takes the text colour read just above.
            reachedBarColor = a.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
            unreachedBarColor = a.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, unreachedBarColor);
            reachedBarHeight = (int) a.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
            unreachedBarHeight = (int) a.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
            textOffset = (int) a.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);
            // The default value 0 shows the text; any other value hides it.
            ifDrawText = a.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, 0) == 0;
            a.recycle();
        }
        // The paint already holds the text size here because measureHeight reads the text height
        // from it.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        // the look is drawn here, not by the platform drawable
        setProgressDrawable(null);
        setIndeterminateDrawable(null);
        setIndeterminate(false);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int sp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Example: measured width 300 with 10 px padding on each side gives realWidth 280.
        realWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        }
        float textHeight = paint.descent() - paint.ascent();
        // The height is the paddings plus the tallest of the two bars and the text line. Example:
        // text 14 px, bars 2 px, padding 4 + 4 gives 22.
        int result = (int) (getPaddingTop() + getPaddingBottom()
                + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));
        if (specMode == MeasureSpec.AT_MOST) {
            // AT_MOST caps the wanted height at the spec size; UNSPECIFIED keeps it as computed.
            result = Math.min(result, specSize);
        }
        return result;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moving the origin to the left padding and the vertical centre lets every line be drawn
        // at y = 0.
        canvas.translate(getPaddingLeft(), getHeight() / 2f);

        boolean noNeedBg = false;
        float radio = getMax() > 0 ? getProgress() * 1.0f / getMax() : 0;
        // Example: realWidth 280 at 50 of 100 puts the text at x 140.
        float progressPosX = (int) (realWidth * radio);
        // Integer percentage: 50 * 100 / 100 gives "50%". Math.max(1, ...) keeps the division away
        // from zero when max is 0.
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        float textWidth = ifDrawText ? paint.measureText(text) : 0;
        // ascent is negative, so this is minus half the text height; drawing at -textHeight
        // centres the text on y = 0.
        float textHeight = (paint.descent() + paint.ascent()) / 2;

        // If the text would run past the right end (e.g. at 100%, 280 + 30 > 280), it is pinned to
        // end at realWidth and the unreached line is dropped.
        if (progressPosX + textWidth > realWidth) {
            progressPosX = realWidth - textWidth;
            noNeedBg = true;
        }
        // The reached line stops half the offset before the text and is skipped when nothing
        // positive is left, e.g. at 0%.
        float endX = progressPosX - (ifDrawText ? textOffset / 2f : 0);
        if (endX > 0) {
            paint.setColor(reachedBarColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }
        if (ifDrawText) {
            paint.setColor(textColor);
            canvas.drawText(text, progressPosX, -textHeight, paint);
        }
        if (!noNeedBg) {
            // Example: text at 140, offset 10 and text width 30 start the unreached line at 175,
            // running to 280.
            float start = progressPosX + (ifDrawText ? textOffset / 2f + textWidth : 0);
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, realWidth, 0, paint);
        }
        canvas.restore();
    }
}
