/*
 * Draws a circular progress ring. Attributes or defaults set the colours, the percent and the
 * stroke width. onSizeChanged fits the ring's bounds and builds the gradient shader for them, and
 * onDraw strokes a full grey circle with the coloured arc over it. setPercent stores a new value
 * and redraws.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.R;

/**
 * Ring that fills clockwise from the top to the given percent, the filled arc shaded from the
 * start to the end colour over a grey track.
 */
public class ColorfulRingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;
    private int fgColorStart = 0xFFFFE400;
    private int fgColorEnd = 0xFFFF4800;
    private int bgColor = 0xFFE1E1E1;
    private float strokeWidth;
    private LinearGradient shader;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 3 dp default stroke is replaced by crpvStrokeWidth when that attribute is given.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorfulRingProgressView);
            bgColor = a.getColor(R.styleable.ColorfulRingProgressView_crpvBgColor, bgColor);
            fgColorStart = a.getColor(R.styleable.ColorfulRingProgressView_crpvFgColorStart, fgColorStart);
            fgColorEnd = a.getColor(R.styleable.ColorfulRingProgressView_crpvFgColorEnd, fgColorEnd);
            percent = a.getFloat(R.styleable.ColorfulRingProgressView_crpvPercent, 0);
            strokeWidth = a.getDimension(R.styleable.ColorfulRingProgressView_crpvStrokeWidth, strokeWidth);
            a.recycle();
        }
        paint.setStyle(Paint.Style.STROKE);
        // Round caps give the progress arc rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = strokeWidth / 2f;
        // Insetting by half the stroke keeps the stroke inside the view: a 100 px wide view with
        // no padding and a 6 px stroke gets a ring spanning 3 to 97.
        rect.set(getPaddingLeft() + half, getPaddingTop() + half, w - getPaddingRight() - half, h - getPaddingBottom() - half);
        // The gradient runs from the top to the bottom of the ring, not along the arc. It is built
        // only here, so the colours are those set at construction.
        shader = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, fgColorStart, fgColorEnd, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        // The shader is cleared so the track uses the plain grey colour; it is set again for the
        // arc.
        paint.setShader(null);
        paint.setColor(bgColor);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setShader(shader);
        // The arc starts at -90 degrees, the top of the ring; 25 percent sweeps 90 degrees, to the
        // right-hand side.
        canvas.drawArc(rect, -90, 360 * percent / 100f, false, paint);
    }

    /** Percent filled, 0..100. */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
