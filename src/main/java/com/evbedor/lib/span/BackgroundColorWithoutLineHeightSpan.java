package com.evbedor.lib.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Marks a word with a background colour and its own text colour; the background covers the text
 * only, not the extra line spacing below it.
 */
public class BackgroundColorWithoutLineHeightSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final float lineSpacingExtra;
    private final RectF rect = new RectF();
    private int width;

    public BackgroundColorWithoutLineHeightSpan(int backgroundColor, int textColor, float lineSpacingExtra) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.lineSpacingExtra = lineSpacingExtra;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        width = Math.round(paint.measureText(text, start, end));
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        // the last line of a paragraph has no spacing below it
        float spacing = bottom - top > paint.getFontSpacing() ? lineSpacingExtra : 0;
        rect.set(x, top, x + width, bottom - spacing);
        paint.setColor(backgroundColor);
        canvas.drawRect(rect, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(oldColor);
    }
}
