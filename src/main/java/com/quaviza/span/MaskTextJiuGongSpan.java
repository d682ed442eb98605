/*
 * Hides a text run and draws only a horizontal line at the font's descent below the baseline, as
 * long as the width getSize measured; showType 1 picks currentPaint, any other value strokePaint.
 */
package com.quaviza.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class MaskTextJiuGongSpan extends ReplacementSpan {

    private final Paint currentPaint;
    private final Paint strokePaint;
    private final int showType;
    /**
     * Set by getSize and read by draw, so draw uses the width from the most recent measurement.
     */
    private   int measureTextWidth;

    public MaskTextJiuGongSpan( Paint currentPaint, Paint strokePaint, int showType) {
        this.currentPaint = currentPaint;
        this.strokePaint = strokePaint;
        this.showType = showType;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measureTextWidth = (int) paint.measureText(text, start, end);
        return measureTextWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The text itself is never drawn; only the line appears in its place.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        if (showType!=1){
            canvas.drawLine(x, fontMetricsInt.descent+y, x+measureTextWidth, fontMetricsInt.descent+y, strokePaint);
        }else {
            canvas.drawLine(x, fontMetricsInt.descent+y, x+measureTextWidth, fontMetricsInt.descent+y, currentPaint);
        }
    }
}
