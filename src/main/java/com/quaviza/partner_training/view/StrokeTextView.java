/*
 * Draws the text twice to give it an outline: first a stroke-only pass in the outline colour, then
 * the normal fill on top.
 */
package com.quaviza.partner_training.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

public class StrokeTextView extends AppCompatTextView {
    private boolean mHasStroke = true;
    private float mStrokeWidth = 5.0f;
    private int mStrokeColor = Color.WHITE;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The width is in dp and is converted to pixels in onDraw.
     */
    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mHasStroke = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHasStroke) {
            Paint paint = getPaint();
            // Work on a copy so the stroke style and colour do not leak into the paint that
            // super.onDraw uses for the fill.
            final Paint tempPaint = new Paint(paint);
            tempPaint.setStyle(Paint.Style.STROKE);         //设置空心
            tempPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), mStrokeWidth));   //设置描边宽度
            tempPaint.setColor(mStrokeColor);
            String text = getText().toString();
            // The outline is centred horizontally: for a 200px-wide view and 80px of text, x = 100
            // - 40 = 60.
            canvas.drawText(text, getWidth() / 2f - paint.measureText(text) / 2f, getBaseline(), tempPaint);
        }
        // The fill is drawn last so it covers the inner half of the stroke.
        super.onDraw(canvas);
    }

}
