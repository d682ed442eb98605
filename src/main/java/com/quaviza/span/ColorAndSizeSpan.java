/*
 * Applies one text size to both measuring and drawing, so the laid-out width fits the drawn
 * glyphs, and sets the color only when drawing.
 */
package com.quaviza.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class ColorAndSizeSpan extends MetricAffectingSpan {
    private final int color;
    private final int size;

    public ColorAndSizeSpan(int color, int size) {
        this.color = color;
        this.size = size;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTextSize(size);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(this.color);
        tp.setTextSize(size);
    }
}
