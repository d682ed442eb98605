package com.quaviza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Thin buffering bar in the style of the old pull-to-refresh progress: bands of four colours
 * sweep out from the middle while buffering is shown.
 */
public class SwipeBufferView extends View {
    private static final long CYCLE = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color1 = 0xB3000000;
    private int color2 = 0x80000000;
    private int color3 = 0x4D000000;
    private int color4 = 0x1A000000;
    private boolean running;
    private boolean resumeOnAttach;
    private long startTime;

    public SwipeBufferView(Context context) {
        this(context, null);
    }

    public SwipeBufferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** The four colours of the sweep, in order. */
    public void setColorScheme(int color1, int color2, int color3, int color4) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        invalidate();
    }

    /** Shows and runs the bar, or stops and hides it. */
    public void showBuffering(boolean show) {
        if (show == (running || resumeOnAttach)) {
            return;
        }
        resumeOnAttach = false;
        running = show;
        if (show) {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            setVisibility(VISIBLE);
            postInvalidateOnAnimation();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float cx = width / 2f;
        long elapsed = (AnimationUtils.currentAnimationTimeMillis() - startTime) % CYCLE;
        float fraction = elapsed / (float) CYCLE;
        int[] colors = {color1, color2, color3, color4};
        // the colour whose band is growing is drawn last, over the previous one
        int current = (int) (fraction * 4);
        float bandFraction = fraction * 4 - current;
        paint.setColor(colors[(current + 3) % 4]);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(colors[current]);
        float half = cx * bandFraction;
        canvas.drawRect(cx - half, 0, cx + half, height, paint);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        resumeOnAttach = running;
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            running = true;
            postInvalidateOnAnimation();
        }
    }
}
