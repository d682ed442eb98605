/*
 * Draws a rounded speech-bubble background, with a downward arrow, behind the TextView's text.
 * Every constructor chains to the three-argument one, which calls initPath once to fix the sizes
 * and the two paints. onDraw rebuilds the outline on each draw from the current width, height and
 * xArrowOffset, then fills it and strokes it before the text is drawn.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

/**
 * 消息弹出框
 */
public class PopupTextView extends AppCompatTextView {
    /**
     * 箭头大小
     */
    private int arrowSize;
    /**
     * 边框
     */
    private int strokeWidth;
    /**
     * 边角弧度
     */
    private int radio;
    /**
     * 左右额外边距
     */
    private int leftAndRightOffset;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 画笔
     */
    private Paint strokePaint;
    /**
     * 绘制路径
     */
    private Path mPath;
    /**
     * 箭头X轴偏移
     */
    private int xArrowOffset = 0;

    public PopupTextView(Context context) {
        this(context, null);
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    /**
     * Stores the arrow shift without asking for a redraw, so it shows only on the view's next
     * draw.
     */
    public void setXOffset(int xOffset) {
        xArrowOffset = xOffset;
    }

    /**
     * postInvalidate may be called from a non-UI thread.
     */
    public void setXOffsetAndPostInvalidate(int xOffset) {
        xArrowOffset = xOffset;
        this.postInvalidate();
    }

    private void initPath() {
        arrowSize = DensityUtil.dip2px(getContext(), 6);
        strokeWidth = DensityUtil.dip2px(getContext(), 1);
        radio = DensityUtil.dip2px(getContext(), 8);
        int offset = DensityUtil.dip2px(getContext(), 8);
        leftAndRightOffset = offset;
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xff00cc66);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xffedb576);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused and reset on each draw, so size or offset changes take effect.
        mPath.reset();
        // Straight length of the top edge: width 200 with offset 16 and radius 16 gives
        // 200-32-32=136, so the top runs from x=32 to x=168.
        int areaWidth = getWidth() - leftAndRightOffset * 2 - radio * 2;
        int areaHeight = getHeight() - radio * 2 - strokeWidth;

        // Starting half a stroke down keeps the top stroke inside the view.
        mPath.moveTo(leftAndRightOffset + radio, strokeWidth / 2);
        mPath.rLineTo(areaWidth, 0);
        float r = radio;
        // 0.5522848 times the radius is the usual control distance for drawing a quarter circle as
        // one cubic Bézier, and it is used for all four corners.
        float c = 0.5522848f * r;
        mPath.rCubicTo(c, 0, r, r - c, r, r);
        mPath.rLineTo(0, areaHeight - arrowSize);
        mPath.rCubicTo(0, c, -(r - c), r, -r, r);
        // xArrowOffset shortens this segment and lengthens the last bottom segment by the same
        // amount, so the bottom still spans areaWidth. The arrow tip lands at
        // 16+16+68+xArrowOffset = 100+xArrowOffset in the example above.
        mPath.rLineTo(-(areaWidth / 2 - arrowSize) + xArrowOffset, 0);
        mPath.rLineTo(-arrowSize, arrowSize);
        mPath.rLineTo(-arrowSize, -arrowSize);
        mPath.rLineTo(-(areaWidth / 2 - arrowSize) - xArrowOffset, 0);
        mPath.rCubicTo(-c, 0, -r, c - r, -r, -r);
        mPath.rLineTo(0, -(areaHeight - arrowSize));
        mPath.rCubicTo(0, -c, r - c, -r, r, -r);
        mPath.close();

        // Fill comes before the outline so the fill does not cover the stroke.
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath, strokePaint);

        super.onDraw(canvas);
    }
}
