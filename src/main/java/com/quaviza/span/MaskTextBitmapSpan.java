/*
 * Replaces a text run with a bitmap drawn across the run's measured width, from the font's ascent
 * to its descent. getSize stores the width that draw later reads, so it must run first. A bitmap
 * at least as wide as the run is cropped from its left edge. A narrower one is repeated side by
 * side.
 */
package com.quaviza.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class MaskTextBitmapSpan extends ReplacementSpan {

    private final Bitmap bitmap;
    private int measureTextWidth;

    public MaskTextBitmapSpan(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measureTextWidth = (int) paint.measureText(text, start, end);
        return measureTextWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int bitWidth = bitmap.getWidth();
        if (measureTextWidth <= bitWidth){
            RectF dst = new RectF(x, fontMetricsInt.ascent + y, measureTextWidth + x, fontMetricsInt.descent + y);
            // The source rectangle starts at the bitmap's top-left corner and matches the
            // destination's size, so the bitmap is drawn without scaling.
            Rect src = new Rect(0, 0, measureTextWidth,fontMetricsInt.descent-fontMetricsInt.ascent);
            canvas.drawBitmap(bitmap, src, dst, null);
            return;
        }
        // text is wider than the bitmap: tile the bitmap, the last tile takes the remaining width
        float left;
        int src_width;
        int draw_w = bitWidth;
        // Example: a width of 250 and a bitmap 100 wide give n = 2. Tiles then start at x, x+100
        // and x+200, and the last is 50 wide.
        int n = measureTextWidth / draw_w;
        for (int i = 0; i < n + 1; i++) {
            if (i == n) {
                src_width = measureTextWidth%bitWidth;
            } else {
                src_width = bitWidth;
            }
            Rect src = new Rect(0, 0, src_width,fontMetricsInt.descent-fontMetricsInt.ascent);
            left = draw_w * i;
            left = x + left;
            RectF dst = new RectF(left, fontMetricsInt.ascent + y, src_width + left, fontMetricsInt.descent + y);
            canvas.drawBitmap(bitmap, src, dst, null);
        }

    }
}
