/*
 * Draws the text with the paint it is given, then a colored line of the constructor's stroke width
 * across the measured width, placed 1.5dp below the middle of the line box.
 */
package com.quaviza.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.BaseApplication;

public class StrikethroughColorSpan extends ReplacementSpan {

    /**
     * Computed once, when the class is loaded, from the application instance, which must exist by
     * then.
     */
    private static int dp3= DensityUtil.dip2px(BaseApplication.getInstance(),3);
    private final Paint linePaint;
    private  int textSize;

    public StrikethroughColorSpan(int width, int line_color) {
        this.linePaint = new Paint();
        linePaint.setColor(line_color);
        linePaint.setStrokeWidth(width);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Despite its name this holds the measured width in pixels, which draw uses as the line
        // length.
        textSize = (int) paint.measureText(text, start, end);
        return textSize;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        int height=  bottom-top;
        // The line's y is (line height + 3dp) / 2 below top. Example: top 0, height 60 and
        // dp3 9 give 34.
        canvas.drawLine( x,  top+(height+dp3)/2, x+ textSize, top+(height+dp3)/2, linePaint);

    }
}
