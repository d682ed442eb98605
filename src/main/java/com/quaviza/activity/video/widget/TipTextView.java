/*
 * In the constructor it sets padding so the text sits inside the bubble, below the arrow. onDraw
 * rebuilds the outline on every frame from the current canvas size and xArrowOffset, fills it, and
 * only then lets the TextView draw the text on top. The offset is changed through two setters, and
 * only one of them schedules a redraw.
 */
package com.quaviza.activity.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

/**
 * Text drawn over a filled rounded bubble with an upward arrow on its top edge, centred unless
 * shifted by the x offset.
 */
public class TipTextView extends AppCompatTextView {
    private Paint mPaint;
    private Path mPath;
    /**
     * The arrow's height and half-width in pixels, from 5dp. The same amount is reserved above the
     * bubble.
     */
    private int arrowSize;
    /**
     * The corner radius in pixels, from 4dp.
     */
    private int radio;
    private int xArrowOffset;
    private int leftAndRightOffset;

    public TipTextView(Context context) {
        this(context, null);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    public void setXOffset(int xOffset) {
        // This does not redraw, so the new offset appears only on the next draw.
        xArrowOffset = xOffset;
    }

    public void setXOffsetAndPostInvalidate(int xOffset) {
        xArrowOffset = xOffset;
        // postInvalidate can also be called from threads other than the UI thread.
        postInvalidate();
    }

    private void initPath() {
        arrowSize = DensityUtil.dip2px(getContext(), 5);
        radio = DensityUtil.dip2px(getContext(), 4);
        leftAndRightOffset = DensityUtil.dip2px(getContext(), 2);
        // The top padding adds arrowSize so the text starts below the arrow.
        setPadding(leftAndRightOffset,leftAndRightOffset + arrowSize, leftAndRightOffset, leftAndRightOffset);
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFFEDEDF4);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path object is reused, so it must be cleared first or each draw would append to the
        // last outline.
        mPath.reset();
        //画arrow
        int py = arrowSize;
        // pw and ph are the straight edge lengths left after the corners. For example, a width of
        // 100px with a radius of 4 gives pw = 92.
        int pw = canvas.getWidth() - radio * 2;
        int ph = canvas.getHeight() - radio * 2 - arrowSize;
        // Starting at x = radio, the arrow tip lands at radio + pw/2 + xArrowOffset, the horizontal
        // centre shifted by the offset, with y = 0.
        mPath.moveTo(radio, py);
        mPath.rLineTo((pw / 2) - arrowSize + xArrowOffset, 0);
        mPath.rLineTo(arrowSize, -arrowSize);
        mPath.rLineTo(arrowSize, arrowSize);
        // The four horizontal moves add up to pw, so the top edge ends at the right corner
        // whatever the offset. With pw = 92, arrowSize = 5 and offset 0, the moves are 41, 5, 5
        // and 41.
        mPath.rLineTo((pw / 2) - arrowSize - xArrowOffset, 0);
        //画右上角圆角
        mPath.rCubicTo(radio * 0.5522848f, 0, radio, radio - radio * 0.5522848f, radio, radio);
        mPath.rLineTo(0, ph);
        //画右下角圆角
        mPath.rCubicTo(0, radio * 0.5522848f, -(radio - radio * 0.5522848f), radio, -radio, radio);
        mPath.rLineTo(-pw, 0);
        //画左下角圆角
        mPath.rCubicTo(radio * -0.5522848f, 0, -radio, radio * 0.5522848f - radio, -radio, -radio);
        mPath.rLineTo(0, -ph);
        //画最后一个圆角
        mPath.rCubicTo(0, radio * -0.5522848f, radio - radio * 0.5522848f, -radio, radio, -radio);
        mPath.close();

        canvas.drawPath(mPath, mPaint);
        // The text is drawn after the bubble so it sits on top of the fill.
        super.onDraw(canvas);
    }
}
