/*
 * Hides a text run behind a rounded rectangle with 10-pixel corner radii, drawn with the
 * constructor's paint and spanning the measured width from ascent to descent.
 */
package com.quaviza.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class MaskTextSpan extends ReplacementSpan {

    private final Paint paint;
    private int measureText;

    public MaskTextSpan(Paint paint) {
        this.paint = paint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measureText =(int) paint.measureText(text, start, end);
        return measureText;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The field paint draws the shape; the paint parameter only supplies the font metrics.
        canvas.drawRoundRect(new RectF(x, fontMetricsInt.ascent + y, measureText + x, fontMetricsInt.descent + y), 10, 10, this.paint);
    }
}
