/*
 * Draws a progress ring: the full circle in the unfinished colour, then a clockwise round-capped
 * arc from the top for progress/max in the finished colour. Centred text shows the set text, or
 * else the whole-number percentage. Colours, stroke width, text size, max, progress and text come
 * from XML attributes over defaults of a 4dp stroke and 12sp text; setMax, setProgress and setText
 * change them and redraw.
 */
package com.quaviza.widget.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velviria.R;

/**
 * Donut chart of progress/max: an unfinished ring with the finished arc over it and a text in the
 * hole (the percentage unless a text is set).
 */
public class DonutProgress extends View {

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private String text;
    private float strokeWidth;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int finishedColor = 0xFF4DC4FF;
        int unfinishedColor = 0xFFE5E5E5;
        int textColor = 0xFF4DC4FF;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress);
            finishedColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, finishedColor);
            unfinishedColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, unfinishedColor);
            strokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, strokeWidth);
            textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, textColor);
            textSize = a.getDimension(R.styleable.DonutProgress_donut_text_size, textSize);
            max = a.getInt(R.styleable.DonutProgress_donut_max, max);
            progress = a.getInt(R.styleable.DonutProgress_donut_progress, 0);
            text = a.getString(R.styleable.DonutProgress_donut_text);
            a.recycle();
        }
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(finishedColor);
        finishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setColor(unfinishedColor);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side, centred; for example, a 200 by 120 view gets a 120 px
        // circle.
        float size = Math.min(getWidth(), getHeight());
        float half = strokeWidth / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Inset by half the stroke so the stroke's outer edge stays inside that square.
        rect.set(cx - size / 2f + half, cy - size / 2f + half, cx + size / 2f - half, cy + size / 2f - half);
        canvas.drawOval(rect, unfinishedPaint);
        if (max > 0 && progress > 0) {
            // Starts at -90 degrees (twelve o'clock); for example, progress 25 of 100 sweeps 90
            // degrees.
            canvas.drawArc(rect, -90, 360f * progress / max, false, finishedPaint);
        }
        // Integer division truncates: 1 of 3 shows 33%.
        String shown = !TextUtils.isEmpty(text) ? text : (max > 0 ? progress * 100 / max : 0) + "%";
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to centre the glyphs on cy.
        canvas.drawText(shown, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    public void setMax(int max) {
        // Non-positive values are ignored, which keeps the divisions in onDraw away from zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..max using the current max, so call setMax before setProgress when both
        // change; for example, with max 100, 150 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /** Text shown in the hole instead of the percentage. */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
