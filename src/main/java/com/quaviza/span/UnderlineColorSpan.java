/*
 * Draws the text in a fixed color, then a line of the constructor's color and width along the
 * bottom of the line box, as long as the measured width.
 */
package com.quaviza.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnderlineColorSpan extends ReplacementSpan {

    private final Paint linePaint;
    private  int textSize;
    private int textColor;
    public UnderlineColorSpan(int width, int line_color, @ColorInt int textColor) {
        this.textColor=textColor;
        this.linePaint = new Paint();
        linePaint.setColor(line_color);
        linePaint.setStrokeWidth(width);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        textSize = (int) paint.measureText(text, start, end);
        return textSize;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // This changes the color on the paint passed in, and it stays changed after draw returns.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        // The stroke is centered on bottom, so half its width falls below the line box.
        canvas.drawLine( x,  bottom, x+ textSize, bottom, linePaint);
    }
}
