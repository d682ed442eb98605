/*
 * Paints a rounded rectangle of one colour behind each line it spans, sized from the paint's font
 * metrics rather than from the line's top and bottom. The paint's colour is swapped in for the
 * fill and then put back, so text drawn afterwards keeps its own colour.
 */
package com.quaviza.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

public class RoundedBackgroundColorSpan implements LineBackgroundSpan {
    private final int mBackgroundColor;
    private final float mRadius;
    private final float mPadding;

    public RoundedBackgroundColorSpan(int backgroundColor, float radius,float padding) {
        mBackgroundColor = backgroundColor;
        mRadius = radius;
        mPadding = padding;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        final Paint.FontMetrics fm = paint.getFontMetrics();
        final float textHeight = fm.descent - fm.ascent;
        // Ascent is negative and descent is positive, so baseline plus their average is the glyph
        // box's vertical middle. For example, baseline 100, ascent -20 and descent 6 give centerY
        // 93 and textHeight 26.
        final float centerY = baseline + (fm.descent + fm.ascent) / 2;
        final float halfHeight = textHeight / 2;
        // The width is measured over start..end only, so the box hugs the text instead of the full
        // line width, and padding shrinks the box at both top and bottom.
        RectF rect = new RectF(left, centerY - halfHeight + mPadding, left + paint.measureText(text,start, end), centerY + halfHeight - mPadding);
        final int previousColor = paint.getColor();
        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(previousColor);
    }
}
