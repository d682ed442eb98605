package com.quaviza.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Hides the covered text and draws a line under its place, like a blank to fill in; the line is
 * drawn with the given paint.
 */
public class MaskLineSpan extends ReplacementSpan {

    private final Paint paint;
    private int measureText;

    public MaskLineSpan(Paint paint) {
        this.paint = paint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measureText = (int) paint.measureText(text, start, end);
        return measureText;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The glyphs are not drawn; a line at the baseline plus the descent marks the blank.
        float lineY = y + paint.getFontMetricsInt().descent;
        canvas.drawLine(x, lineY, x + measureText, lineY, this.paint);
    }
}
