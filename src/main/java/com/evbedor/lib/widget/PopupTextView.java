/*
 * Paints a filled speech-bubble shape behind the text of a TextView: a rounded rectangle with a
 * small arrow pointing down from its bottom edge. All sizes are converted from dp once, in the
 * constructor. onDraw rebuilds the path from the current width and height on each draw. It then
 * calls super, so the text is drawn on top of the bubble.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

public class PopupTextView extends AppCompatTextView {

    // 箭头的边长
    private int arrowSize;
    // 画笔的宽度
    private int strokeWidth;
    // 圆角的半径
    private int radio;
    // 左右的distance
    private int leftAndRightOffset;

    private Path mPath;
    private Paint mPaint;
    private Paint strokePaint;
    private int xArrowOffset;

    public PopupTextView(Context context) {
        this(context, null);
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPath();

    }

    /**
     * Does not request a redraw, so the change shows only on the next draw. A positive value moves
     * the arrow right of center.
     */
    public void setXOffset(int xOffset) {
        this.xArrowOffset = xOffset;
    }


    public void setXOffsetAndPostInvalidate(int xOffset) {
        this.xArrowOffset = xOffset;
        postInvalidate();
    }

    private void initPath() {

        arrowSize = DensityUtil.dip2px(getContext(), 6);
        strokeWidth = DensityUtil.dip2px(getContext(), 1);
        radio = DensityUtil.dip2px(getContext(), 8);
        leftAndRightOffset = DensityUtil.dip2px(getContext(), 8);

        mPath = new Path();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xff0099ff);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xffedb576);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // 圆角矩形加底部箭头的气泡轮廓，圆角用三次贝塞尔曲线近似
        int lineXLength = getWidth() - leftAndRightOffset * 2 - radio * 2;
        int lineYLength = getHeight() - radio * 2 - strokeWidth;
        mPath.moveTo(radio + leftAndRightOffset, strokeWidth / 2);
        mPath.rLineTo(lineXLength, 0);
        // 0.5522848 is the usual cubic Bézier factor for approximating a quarter circle.
        mPath.rCubicTo(radio * 0.5522848f, 0f, radio, radio - radio * 0.5522848f, radio, radio);
        // The right side is shortened by arrowSize so the body ends above the bottom, leaving room
        // for the arrow tip.
        mPath.rLineTo(0, lineYLength - arrowSize);
        mPath.rCubicTo(0, radio * 0.5522848f, -(radio - radio * 0.5522848f), radio, -radio, radio);
        // Together with the arrow's 2*arrowSize base, the two bottom segments add up to
        // lineXLength. xArrowOffset is added here and subtracted after the arrow, so it moves the
        // arrow without changing the bubble's width.
        mPath.rLineTo(-(lineXLength / 2 - arrowSize) + xArrowOffset, 0);

        // Down to the tip, arrowSize below the bottom edge, then back up.
        mPath.rLineTo(-arrowSize, arrowSize);
        mPath.rLineTo(-arrowSize, -arrowSize);

        mPath.rLineTo(-(lineXLength / 2 - arrowSize) - xArrowOffset, 0);
        mPath.rCubicTo(-radio * 0.5522848f, 0, -radio, radio * 0.5522848f - radio, -radio, -radio);
        mPath.rLineTo(0, -(lineYLength - arrowSize));
        mPath.rCubicTo(0, radio * -0.5522848f, radio - radio * 0.5522848f, -radio, radio, -radio);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

}
