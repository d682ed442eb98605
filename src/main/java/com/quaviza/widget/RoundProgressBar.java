/*
 * Draws a circular progress indicator over whatever background the view has. The constructor sets
 * density-scaled defaults and then overrides them from styled attributes. onDraw reuses one paint
 * and one oval: it draws the optional base ring and the clockwise arc as strokes, then switches
 * the paint to fill for the optional centred percentage. The synchronized setters clamp or check
 * their input and call postInvalidate, so a redraw is scheduled from whichever thread calls them.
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
 * Ring progress: a full ring in the round colour with an arc in the progress colour from the top,
 * clockwise, over progress/max; the percentage can be shown in the middle. Drawn over the view's
 * background (e.g. a record or play button).
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    private int textColor;
    private float textSize;
    private boolean textIsDisplayable;
    private int max;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A transparent default, so no base ring is drawn unless a colour is set.
        roundColor = 0x00000000;
        roundProgressColor = 0xFF4DC4FF;
        // Ring thickness in pixels: 3 dp scaled by the screen density.
        roundWidth = 3 * density;
        textColor = 0xFF4DC4FF;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        max = 100;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
            roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, roundColor);
            roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, roundProgressColor);
            roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, roundWidth);
            textColor = a.getColor(R.styleable.RoundProgressBar_roundTextColor, textColor);
            textSize = a.getDimension(R.styleable.RoundProgressBar_roundTextSize, textSize);
            textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_roundTextIsDisplayable, false);
            max = a.getInteger(R.styleable.RoundProgressBar_roundMax, max);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the radius, so subtracting half the width keeps it inside the
        // view. A 100x80 view with a 6 px ring gives radius 40 - 3 = 37.
        float center = Math.min(getWidth(), getHeight()) / 2f;
        float radius = center - roundWidth / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        // Colour value 0, fully transparent, skips the base ring.
        if (roundColor != 0) {
            paint.setColor(roundColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        if (max > 0 && progress > 0) {
            paint.setColor(roundProgressColor);
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The arc starts at -90 degrees, the top, and sweeps clockwise. Progress 25 of 100
            // sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
        if (textIsDisplayable && max > 0) {
            // The percentage is truncated: progress 2 of 3 shows "66%".
            int percent = (int) (progress * 100f / max);
            // The shared paint is switched to fill for the text; the stroke settings above reset
            // it on the next draw.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            String text = percent + "%";
            float textWidth = paint.measureText(text);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the text horizontally by its measured width, and vertically by its font
            // metrics, where ascent is negative.
            canvas.drawText(text, cx - textWidth / 2f, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Zero is accepted and hides both the arc and the text.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /** Thread-safe: may be called from a recording or playing thread. */
    public synchronized void setProgress(int progress) {
        // Clamps into 0..max. With max 100, -5 becomes 0 and 130 becomes 100.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        // postInvalidate works from any thread, which the main-thread-only invalidate does not.
        postInvalidate();
    }

    /** Colour of the progress arc. */
    public void setCricleProgressColor(int color) {
        // Uses postInvalidate, so calling this off the main thread also schedules a redraw.
        roundProgressColor = color;
        postInvalidate();
    }
}
