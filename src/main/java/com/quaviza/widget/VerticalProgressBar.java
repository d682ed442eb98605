/*
 * Draws a vertical score bar: a full-height rounded track in the background colour, then a rounded
 * fill in the progress colour rising from the bottom to progress percent of the padded height.
 * Colours come from XML attributes or setProgressColor. setProgressNoRefresh keeps progress within
 * 0..100, and setProgress wraps it with a redraw.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.R;

/**
 * Upright bar filled from the bottom to progress (0..100) of its height, with rounded ends; used
 * for per-sound pronunciation scores.
 */
public class VerticalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progressColor = 0xFF4DC4FF;
    private int backgroundBarColor = 0xFFEEEEEE;
    private int progress;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only when inflated from XML; attributes left unset keep the field defaults.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressBar);
            progressColor = a.getColor(R.styleable.VerticalProgressBar_vpbProgressColor, progressColor);
            backgroundBarColor = a.getColor(R.styleable.VerticalProgressBar_vpbBackgroundColor, backgroundBarColor);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        // Half the width as corner radius makes both ends semicircles.
        float radius = (right - left) / 2f;
        paint.setColor(backgroundBarColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // At 0 only the track is drawn.
        if (progress > 0) {
            paint.setColor(progressColor);
            // Fill top example: with a track from 0 to 200 px and progress 30, the top is 200 - 60
            // = 140.
            rect.set(left, bottom - (bottom - top) * progress / 100f, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    public void setProgress(int progress) {
        setProgressNoRefresh(progress);
        invalidate();
    }

    /** Sets the value without redrawing (a colour change usually follows). */
    public void setProgressNoRefresh(int progress) {
        // Clamped so the fill never leaves the track: 130 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }
}
