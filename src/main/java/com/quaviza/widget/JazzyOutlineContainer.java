package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around a page of a {@link JazzyViewPager}: holds the page as its first child and draws
 * an outline round it.
 */
public class JazzyOutlineContainer extends FrameLayout {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JazzyOutlineContainer(Context context) {
        this(context, null);
    }

    public JazzyOutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFFFFFFFF);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = outlinePaint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, outlinePaint);
    }
}
